/*
 * Checks that Assert.equalsInt reports a failure when the values differ. Execute compares 765
 * against the stored 567 and turns the caught VerificationException into a true cache flag, which
 * verify then requires.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueNotEqualsOtherValueExceptionTest extends AUnitTest
{
	private int value1;

	public IntValueNotEqualsOtherValueExceptionTest()
	{
		super("Int value not equals other value exception test");
	}

	@Override
	public void build() throws BuildingException
	{
		this.value1 = 567;

		// Starting the flag at false makes verify fail if execute never sees the exception.
		cache.set("exception", false);
	}

	@Override
	public void execute() throws ExecutionException
	{
		try
		{
			// AssertInt.equals throws here because 765 and 567 differ; the catch keeps the test
			// running.
			Assert.equalsInt(765, value1);
		}
		catch (VerificationException e)
		{
			cache.set("exception", true);
		}
	}

	@Override
	public void verify() throws VerificationException
	{
		String message = "Expected to throw exception when comparing '567' to '765'!";
		Assert.equalsBool(true, cache.getBool("exception"), message);
	}
}
