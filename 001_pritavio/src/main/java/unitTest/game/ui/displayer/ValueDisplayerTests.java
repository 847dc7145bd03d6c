/*
 * Groups the four ValueDisplayer cases into one test class; initialize registers the zero, ten,
 * left-currency and right-currency cases in that order.
 */
package unitTest.game.ui.displayer;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class ValueDisplayerTests extends ATestClass {

	public ValueDisplayerTests() {
		super("Value Displayer tests");
	}

	@Override
	public void initialize() throws VerificationException {
		register(new ValueDisplayerShouldShowZeroTest());
		register(new ValueDisplayerShouldShowTenTest());
		register(new ValueDisplayerShouldShowTenWithCurrencyLeftTest());
		register(new ValueDisplayerShouldShowTenWithCurrencyRightTest());
	}

}
