/*
 * Checks a decreasing Smoother whose target of -10 lies below its minValue of 0. The run is
 * expected to end at the min bound, running the min action and not the target action. build sets
 * the range and direction, calls reset, then attaches four actions that only flip the boolean
 * fields. execute performs four updates, and verify reads done and the flags.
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

public class ShouldReachDecreaseMinTest extends AUnitTest
{
	private Smoother smoother;
	private boolean onStart = false;
	private boolean onTarget = false;
	private boolean onMin = false;
	private boolean onMax = false;
	
	public ShouldReachDecreaseMinTest()
	{
		super("Should reach decrease min test.");
	}
	
	@Override
	public void build() throws BuildingException
	{
		smoother = new Smoother();
		smoother.startValue = 20;
		// The target is set below minValue on purpose, so it can never be reached and onTarget
		// must stay false.
		smoother.targetValue = -10;
		smoother.minValue = 0;
		smoother.maxValue = 30;
		smoother.stepPercentage = 20;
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
		Assert.equalsBool(true, onStart, "Should have been started!");
		Assert.equalsBool(false, onTarget, "Should not be on target!");
		// Ending on minValue instead of on the target is the case this test covers.
		Assert.equalsBool(true, onMin, "Should be on min value!");
		Assert.equalsBool(false, onMax, "Should not be on max value!");
	}
}
