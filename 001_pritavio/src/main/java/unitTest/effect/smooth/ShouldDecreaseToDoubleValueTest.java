/*
 * Checks that a decreasing Smoother can be run twice in a row. The first pass goes from 20 toward
 * 10, then a reconfigured pass goes from 10 toward 5 and must end done with its integer value on
 * the second target. build sets the fields and calls reset, execute drives update, and verify
 * reads done and currentIntValue, so each phase works on the state the previous one left.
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

public class ShouldDecreaseToDoubleValueTest extends AUnitTest
{
	private Smoother smoother;
	
	public ShouldDecreaseToDoubleValueTest()
	{
		super("Should decrease to double value test");
	}
	
	@Override
	public void build() throws BuildingException
	{
		smoother = new Smoother();
		smoother.startValue = 20;
		smoother.targetValue = 10;
		smoother.maxValue = 30;
		smoother.stepPercentage = 5;
		smoother.increaseValue = false;
		smoother.decreaseValue = true;
		smoother.continueAtZero = false;
		smoother.reset();
		
		//actions
		smoother.onStartValueAction = new Action("On Start value action") {
			
			@Override
			public void execute(Map<String, String> data) {
			
			}
		};
		
		smoother.onTargetValueAction = new Action("On Target value action") {
			
			@Override
			public void execute(Map<String, String> data) {
				
			}
		};
		
		smoother.onMaxValueAction = new Action("On Max value action") {
			
			@Override
			public void execute(Map<String, String> data) {
				
			}
		};
		
		smoother.onMinValueAction = new Action("On Min value action") {
			
			@Override
			public void execute(Map<String, String> data) {

			}
		};
		
	}
	
	@Override
	public void execute() throws ExecutionException
	{
		// Only two updates; nothing checks where this first pass ends, only that the second run
		// still lands on its own target.
		for(int i=0; i<2; i++)
			smoother.update();
		
		smoother.onTargetValueAction.execute();
		// Start and target change before reset, the same order build uses, so the six updates that
		// follow begin from 10 with target 5.
		smoother.startValue = 10;
		smoother.targetValue = 5;
		smoother.reset();
		
		for(int i=0; i<6; i++)
			smoother.update();
	}
	
	@Override
	public void verify() throws VerificationException
	{
		Assert.equalsBool(true, smoother.done, "Should be done!");
		// targetValue here is the one set in execute, so the expected value is 5, not the 10 from
		// build.
		Assert.equalsInt(smoother.targetValue, smoother.currentIntValue, "Should be same!");
	}
}
