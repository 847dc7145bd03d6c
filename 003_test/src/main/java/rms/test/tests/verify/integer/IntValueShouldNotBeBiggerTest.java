/*
 * Sets value1 to 567 in build and checks it against 456 in verify through Assert.biggerThen;
 * execute does nothing.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldNotBeBiggerTest extends AUnitTest
{
	private int value1;

	public IntValueShouldNotBeBiggerTest()
	{
		super("Int value should should not be bigger test");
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
		String message = "Expected value '567' to be not bigger then '456'!";
		// biggerThen throws only when value <= compareTo, so 567 against 456 passes, while a value
		// of 456 or less would throw.
		Assert.biggerThen(value1, 456, message);
	}
}
