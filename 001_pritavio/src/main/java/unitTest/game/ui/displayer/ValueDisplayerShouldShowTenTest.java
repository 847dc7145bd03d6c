/*
 * Checks that a ValueDisplayer given the value 10, with no currency set, renders exactly "10".
 * Build creates a fresh displayer, execute sets the value and reads the text back, and verify
 * compares the string.
 */
package unitTest.game.ui.displayer;

import pritavio.game.ui.ValueDisplayer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ValueDisplayerShouldShowTenTest extends AUnitTest {

	private ValueDisplayer displayer;
	
	private String result;
	
	public ValueDisplayerShouldShowTenTest() {
		super("Value displayer should show ten test");
	}

	@Override
	public void build() throws BuildingException {
		displayer = new ValueDisplayer();
	}

	@Override
	public void execute() throws ExecutionException {
		// No currency or side is set, so the expected text is the number alone, with no padding or
		// symbol.
		this.displayer.valueG(10);
		this.result = this.displayer.text();
	}

	@Override
	public void verify() throws VerificationException {
		Assert.equalsString("10", result);
	}

}
