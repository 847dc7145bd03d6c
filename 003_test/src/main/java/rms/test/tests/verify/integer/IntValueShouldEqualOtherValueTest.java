/*
 * Checks that Assert.equalsInt accepts matching values: build stores 567 and verify compares it
 * with the literal 567.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueShouldEqualOtherValueTest extends AUnitTest
{
	private int value1;

	public IntValueShouldEqualOtherValueTest()
	{
		super("Int value should equal other value test");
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
		// With no message argument, AssertInt formats its own failure message from both numbers.
		Assert.equalsInt(567, value1);
	}
}
