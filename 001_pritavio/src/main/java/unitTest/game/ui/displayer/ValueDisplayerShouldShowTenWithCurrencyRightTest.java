/*
 * Checks that with currency "V" on the RIGHT side the displayer renders the value 11 as "11 V",
 * with the number first. It makes the same three calls as the left-side case, changing only the
 * side and the value.
 */
package unitTest.game.ui.displayer;

import pritavio.game.ui.ValueDisplayer;
import pritavio.logic.direction.Direction;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ValueDisplayerShouldShowTenWithCurrencyRightTest extends AUnitTest {

	private ValueDisplayer displayer;
	
	private String result;
	
	public ValueDisplayerShouldShowTenWithCurrencyRightTest() {
		super("Value displayer should show ten with currency right test");
	}

	@Override
	public void build() throws BuildingException {
		displayer = new ValueDisplayer();
	}

	@Override
	public void execute() throws ExecutionException {
		this.displayer.currency("V");
		this.displayer.currencySide(Direction.RIGHT);
		this.displayer.valueG(11);
		
		this.result = this.displayer.text();
	}

	@Override
	public void verify() throws VerificationException {
		// The expected string fixes the single space before the symbol, so the trailing currency
		// is placed right after it.
		Assert.equalsString("11 V", result);
	}

}
