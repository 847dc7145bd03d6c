/*
 * Checks that with currency "V" on the LEFT side the displayer renders the value 10 as "V 10",
 * with the symbol first. Each run starts from a new displayer created in build, and the text is
 * read only after currency, side and value are all set.
 */
package unitTest.game.ui.displayer;

import pritavio.game.ui.ValueDisplayer;
import pritavio.logic.direction.Direction;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ValueDisplayerShouldShowTenWithCurrencyLeftTest extends AUnitTest {

	private ValueDisplayer displayer;
	
	private String result;
	
	public ValueDisplayerShouldShowTenWithCurrencyLeftTest() {
		super("Value displayer should show ten with currency left test");
	}

	@Override
	public void build() throws BuildingException {
		displayer = new ValueDisplayer();
	}

	@Override
	public void execute() throws ExecutionException {
		this.displayer.currency("V");
		this.displayer.currencySide(Direction.LEFT);
		this.displayer.valueG(10);
		
		this.result = this.displayer.text();
	}

	@Override
	public void verify() throws VerificationException {
		// The expected string fixes both the order and the single space between symbol and number.
		Assert.equalsString("V 10", result);
	}

}
