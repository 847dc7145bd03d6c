/*
 * Checks that Assert.notEqualsInt accepts differing values: build stores 567 and verify compares
 * it with 765.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldNotEqualOtherValueTest extends AUnitTest
{
	private int value1;

	public IntValueShouldNotEqualOtherValueTest()
	{
		super("Int value should not equal other value test");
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
		// AssertInt.notEquals throws only when the two ints match, so 765 against 567 passes.
		Assert.notEqualsInt(765, value1);
	}
}
