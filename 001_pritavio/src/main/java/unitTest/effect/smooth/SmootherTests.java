/*
 * Groups the smoother unit tests into one test class: initialize runs the base setup first, then
 * registers six tests, with the two-run decrease test last.
 */
package unitTest.effect.smooth;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class SmootherTests extends ATestClass
{
	public SmootherTests()
	{
		super("Smoother tests");
	}
	
	@Override
	public void initialize() throws VerificationException
	{
		super.initialize();
		
		register(new ShouldIncreaseValueInFewStepsTest());
		register(new ShouldDecreaseValueInFewStepsTest());
		register(new ShouldReachIncreaseMaxTest());
		register(new ShouldReachDecreaseMinTest());
		register(new ShouldReachTargetNearMaxAndMinTest());
		
		register(new ShouldDecreaseToDoubleValueTest());
	}
}
