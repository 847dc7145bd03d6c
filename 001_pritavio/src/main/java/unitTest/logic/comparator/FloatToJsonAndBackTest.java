/*
 * Checks that a float formatted to two decimals survives a round trip through a JsonObject as a
 * string. The value 3.1415f is formatted and stored under "float-value". The JSON text is logged,
 * and the value is read back to compare with "3.14".
 */
package unitTest.logic.comparator;

import java.util.Locale;

import pritavio.manager.log.L;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

import lansatec.structure.json.JsonObject;

public class FloatToJsonAndBackTest extends AUnitTest {

	private float value;
	
	private String result;
	
	private JsonObject json;

	public FloatToJsonAndBackTest() {
		super("Float to Json and back test");
	}

	@Override
	public void build() throws BuildingException {
		value = 3.1415f;
		
		json = new JsonObject();
	}

	@Override
	public void execute() throws ExecutionException {		
		// %.2f rounds 3.1415 to two places, giving "3.14", with a dot whatever the default locale.
		String floatValue = String.format(Locale.ROOT, "%.2f", value);
		
		L.debug(getClass(), "Float to string value: " + floatValue);
		
		json.addString("float-value", floatValue);
		
		L.debug(getClass(), "Json: " + json.toJsonString());
		
        // The value is stored and read as a string, never as a number, so no float parsing takes
        // part in the round trip.
        result = json.getString("float-value");
	}

	@Override
	public void verify() throws VerificationException {
		Assert.equalsString("3.14", result);
	}

}
