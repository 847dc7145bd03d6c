/*
 * Mirrors the min test for the upper bound: an increasing Smoother starts at 10 with target 35,
 * above maxValue 30. The run is expected to end at the max, running the max action but neither the
 * target action nor the min action. build sets the range and direction and calls reset before
 * attaching the four flag-setting actions. execute runs four updates, and verify checks done and
 * the flags.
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

public class ShouldReachIncreaseMaxTest extends AUnitTest
{
	private Smoother smoother;
	private boolean onStart = false;
	private boolean onTarget = false;
	private boolean onMin = false;
	private boolean onMax = false;
	
	public ShouldReachIncreaseMaxTest()
	{
		super("Should reach increase max test.");
	}
	
	@Override
	public void build() throws BuildingException
	{
		smoother = new Smoother();
		smoother.startValue = 10;
		// The target is set above maxValue 30 on purpose, so it is never reached and onTarget must
		// stay false.
		smoother.targetValue = 35;
		smoother.minValue = 0;
		smoother.maxValue = 30;
		smoother.stepPercentage = 20;
		// Only increasing is enabled, which matches the expectation that the min action never
		// runs.
		smoother.increaseValue = true;
		smoother.decreaseValue = false;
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
		
		smoother.onMinValueAction = new Action("On Min Value Action") {
			
			@Override
			public void execute(Map<String, String> data) {
				onMin = true;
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
		// verify expects the run to be done after exactly these four updates.
		for(int i=0; i<4; i++)
		{
			smoother.update();
		}
	}
	
	@Override
	public void verify() throws VerificationException
	{
		Assert.equalsBool(true, smoother.done, "Should be done!");
		Assert.equalsBool(true, onStart, "Should have executed start action!");
		Assert.equalsBool(false, onTarget, "Should not have reached target value!");
		Assert.equalsBool(false, onMin, "Should not have reached min value!");
		Assert.equalsBool(true, onMax,  "Should have reached max value!");
	}
}
