/*
 * Sets value1 to 567 in build and checks it against 456 in verify through Assert.notSmallerThen;
 * execute does nothing.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldNotBeSmallerTest extends AUnitTest
{
	private int value1;

	public IntValueShouldNotBeSmallerTest()
	{
		super("Int value should not be smaller test");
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
		String message = "Expected value '567' to be not smaller then '456'!";
		// notSmallerThen throws only when value < compareTo, so 567 passes, 456 itself would also
		// pass, and 455 would throw.
		Assert.notSmallerThen(value1, 456, message);
	}
}
