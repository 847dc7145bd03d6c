/*
 * Checks that a Smoother set to decrease from 20 to 10, with a max of 30, moves in a few fixed
 * steps and fires the right actions. execute records currentIntValue in the inherited cache before
 * and after each of four updates, and verify compares those snapshots with exact numbers. The
 * three boolean fields are set only by the anonymous actions attached in build, so they show which
 * callbacks the smoother ran.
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

public class ShouldDecreaseValueInFewStepsTest extends AUnitTest
{
	private Smoother smoother;
	/**
	 * Stays false unless the smoother runs onStartValueAction; verify reads it.
	 */
	private boolean onStart = false;
	private boolean onTarget = false;
	private boolean onMax = false;
	
	public ShouldDecreaseValueInFewStepsTest()
	{
		super("Should decrease value in few steps test");
	}
	
	@Override
	public void build() throws BuildingException
	{
		smoother = new Smoother();
		smoother.startValue = 20;
		smoother.targetValue = 10;
		smoother.maxValue = 30;
		smoother.stepPercentage = 10;
		smoother.increaseValue = false;
		smoother.decreaseValue = true;
		smoother.continueAtZero = false;
		smoother.reset();
		
		//actions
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
		// step-1 is taken before any update, so it holds the value left by reset, which is
		// expected to be the start value 20.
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
		assertCacheInt(20, "step-1");
		Assert.smallerThen(cache.getInt("step-2"), 20);
		// The expected sequence 20, 17, 14, 11, 10 falls by 3 per update, which is 10 percent of
		// maxValue 30; the last step is only 1 because the value must stop at target 10 rather
		// than go on to 8.
		assertCacheInt(17, "step-2");
		assertCacheInt(14, "step-3");
		assertCacheInt(11, "step-4");
		assertCacheInt(10, "step-5");
		
		Assert.equalsBool(true, smoother.done);
		Assert.equalsBool(true, onStart);
		Assert.equalsBool(true, onTarget);
		// Decreasing from 20 to 10 never reaches maxValue 30, so the max action must not run.
		Assert.equalsBool(false, onMax);
	}
}
