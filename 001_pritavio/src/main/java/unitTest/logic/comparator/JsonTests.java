/*
 * Test class that registers four Json cases in a fixed order, starting with the float round trip
 * defined alongside it.
 */
package unitTest.logic.comparator;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class JsonTests extends ATestClass {
	
	public JsonTests() {
		super("Json Tests");
	}

	@Override
	public void initialize() throws VerificationException {
		// The Json cases live in the comparator package.
		register(new FloatToJsonAndBackTest());
		register(new JsonParseTest());
		register(new JsonExportLinesTest());
		register(new FloatSaveUnderCommaLocaleTest());
	}

}
