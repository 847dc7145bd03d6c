/*
 * Builds two smoothers, one raising from 8 to 9 and one lowering from 2 to 1, steps each once, and
 * checks their values and which actions fired.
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

/**
 * With the default max 10 and step 2.5, one step passes both the target and the end: raising 8 to
 * 9 and lowering 2 to 1 must stop at the target and fire onTarget, not onMax or onMin.
 */
public class ShouldReachTargetNearMaxAndMinTest extends AUnitTest
{
	private Smoother raising, lowering;
	/**
	 * Collects the names of fired actions in firing order; each action appends its own name.
	 */
	private String reached = "";
	
	public ShouldReachTargetNearMaxAndMinTest()
	{
		super("Should reach target near max and min test.");
	}
	
	@Override
	public void build() throws BuildingException
	{
		raising = smoother(8, 9, true);
		lowering = smoother(2, 1, false);
	}
	
	@Override
	public void execute() throws ExecutionException
	{
		// One update each: 8 + 2.5 = 10.5 passes both 9 and 10, and 2 - 2.5 = -0.5 passes 1.
		raising.update();
		lowering.update();
	}
	
	@Override
	public void verify() throws VerificationException
	{
		Assert.equalsInt(9, raising.currentIntValue, "Raising should stop at the target!");
		Assert.equalsInt(1, lowering.currentIntValue, "Lowering should stop at the target!");
		// Raising updates first, so its name comes first; each name carries its own trailing
		// space.
		Assert.equalsString("target target ", reached, "Both should fire only their target action!");
	}
	
	private Smoother smoother(int start, int target, boolean raise)
	{
		Smoother smoother = new Smoother(start);
		smoother.targetValue = target;
		smoother.increaseValue = raise;
		// Only one direction flag is set, so each smoother moves one way.
		smoother.decreaseValue = !raise;
		smoother.onTargetValueAction = action("target ");
		smoother.onMaxValueAction = action("max ");
		smoother.onMinValueAction = action("min ");
		return smoother;
	}
	
	private Action action(String name)
	{
		return new Action(name) {
			
			@Override
			public void execute(Map<String, String> data) {
				reached += name;
			}
		};
	}
}
