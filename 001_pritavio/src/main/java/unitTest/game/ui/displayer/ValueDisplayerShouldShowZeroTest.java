/*
 * Checks that a displayer given 0 renders "0", so a zero value is expected to produce its digit
 * rather than an empty text. Build creates the displayer, execute stores the text, and verify
 * compares it.
 */
package unitTest.game.ui.displayer;

import pritavio.game.ui.ValueDisplayer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ValueDisplayerShouldShowZeroTest extends AUnitTest {

	private ValueDisplayer displayer;

	private String result;

	public ValueDisplayerShouldShowZeroTest() {
		super("Value displayer should show zero test");
	}

	@Override
	public void build() throws BuildingException {
		displayer = new ValueDisplayer();
	}

	@Override
	public void execute() throws ExecutionException {
		displayer.valueG(0);

		result = displayer.text();
	}

	@Override
	public void verify() throws VerificationException {
		Assert.equalsString("0", result);
	}

}
