/*
 * Checks that Assert.biggerThen accepts a value above its bound. Build stores 567 and verify tests
 * the field directly, so execute has no work.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldBeBiggerTest extends AUnitTest
{
	private int value1;

	public IntValueShouldBeBiggerTest()
	{
		super("Int value should be bigger test");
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
		String message = "Expected value '567' to be smaller then '456'!";
		// biggerThen throws only when value <= compareTo, so 567 against 456 passes.
		Assert.biggerThen(value1, 456, message);
	}
}
