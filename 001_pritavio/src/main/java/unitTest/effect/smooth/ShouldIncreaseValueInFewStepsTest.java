/*
 * Checks that a Smoother built with Smoother(0) climbs to target 5 under maxValue 10 in a few
 * steps. Unlike the decrease test, build sets no start value, no direction flags and no reset
 * call, and relies on the constructor argument and defaults; the step-1 expectation of 0 depends
 * on that. execute snapshots currentIntValue into the cache around four updates. verify then
 * checks the snapshots, the done flag, and which of the three action flags the callbacks set.
 */
package unitTest.effect.smooth;

import java.util.Map;

import pritavio.logic.action.Action;
import pritavio.logic.smooth.Smoother;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ShouldIncreaseValueInFewStepsTest extends AUnitTest
{
	private Smoother smoother;
	private boolean onStart = false;
	private boolean onTarget = false;
	private boolean onMax = false;
	
	public ShouldIncreaseValueInFewStepsTest()
	{
		super("Should increase value in few steps test");
	}
	
	@Override
	public void build() throws BuildingException
	{
		// step-1 is expected to be 0, matching this argument, because no startValue or reset
		// follows.
		smoother = new Smoother(0);
		smoother.continueAtZero = false;
		smoother.stepPercentage = 20;
		smoother.targetValue = 5;
		smoother.maxValue = 10;
		
		smoother.onStartValueAction = new Action("On Start Value Action") {
			
			@Override
			public void execute(Map<String, String> data) {
				onStart = true;
			}
		};
		
		smoother.onTargetValueAction = new Action("On Target Value Action") {
			
			@Override
			public void execute(Map<String, String> data) {
				onTarget = true;
			}
		};
		
		smoother.onMaxValueAction = new Action("On Max Value Action") {
			
			@Override
			public void execute(Map<String, String> data) {
				onMax = true;
			}
		};
	}
	
	@Override
	public void execute() throws ExecutionException
	{
		cache.put("step-1", smoother.currentIntValue);
		smoother.update();
		cache.put("step-2", smoother.currentIntValue);
		smoother.update();
		cache.put("step-3", smoother.currentIntValue);
		smoother.update();
		cache.put("step-4", smoother.currentIntValue);
		smoother.update();
		cache.put("step-5", smoother.currentIntValue);
	}
	
	@Override
	public void verify() throws VerificationException
	{
		// The message is built before any assertion, from the values the last update left.
		final String message = String.format("Smoother current value is %d and target is %d", smoother.currentIntValue, smoother.targetValue);
		Assert.equalsBool(true, smoother.done, "Smoother is not done yet!");
		
		//TODO check if booth parameters should be no inclusive
		Assert.biggerThen(cache.getInt("step-2"), 0, String.format("Input %d should be bigger then %d", cache.getInt("step-2"), 0));
		
		Assert.equalsInt(0, cache.getInt("step-1"));
		// The expected values 0, 2, 4, 5 rise by 2, which is 20 percent of maxValue 10; the third
		// step is cut to 1 so the value stops at target 5 instead of reaching 6.
		Assert.equalsInt(2, cache.getInt("step-2"));
		Assert.equalsInt(4, cache.getInt("step-3"));
		Assert.equalsInt(5, cache.getInt("step-4"));
		
		Assert.equalsBool(true, onStart);
		Assert.equalsBool(true, onTarget);
		// Target 5 lies below maxValue 10, so the max action must not run.
		Assert.equalsBool(false, onMax);
	}
}
