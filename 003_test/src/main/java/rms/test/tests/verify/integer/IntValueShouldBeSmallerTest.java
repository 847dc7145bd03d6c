/*
 * Checks that Assert.smallerThen accepts a value below its bound. Build stores 567 and verify
 * tests it against 765, so execute has no work.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldBeSmallerTest extends AUnitTest
{
	private int value1;

	public IntValueShouldBeSmallerTest()
	{
		super("Int value should be smaller test");
	}

	@Override
	public void build() throws BuildingException
	{
		this.value1 = 567;
	}

	@Override
	public void execute() throws ExecutionException
	{

	}

	@Override
	public void verify() throws VerificationException
	{
		String message = "Expected value '567' to be smaller then '765'!";
		// isSmallerThen rejects value >= compareTo, so comparing against 567 itself would throw
		// while 765 does not.
		Assert.smallerThen(value1, 765, message);
	}
}
