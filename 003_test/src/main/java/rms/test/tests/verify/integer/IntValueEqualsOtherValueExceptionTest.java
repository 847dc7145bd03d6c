/*
 * Checks that Assert.notEqualsInt reports a failure when both values match. Execute calls it on
 * 567 and 567 and turns the caught VerificationException into a true flag in the inherited cache,
 * and verify then requires that flag.
 */
package rms.test.tests.verify.integer;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class IntValueEqualsOtherValueExceptionTest extends AUnitTest
{
	private int value1;

	public IntValueEqualsOtherValueExceptionTest()
	{
		super("Int value equals other value exception test");
	}

	@Override
	public void build() throws BuildingException
	{
		this.value1 = 567;

		// Starting the flag at false makes verify fail if the expected exception never arrives
		// during execute.
		cache.set("exception", false);
	}

	@Override
	public void execute() throws ExecutionException
	{
		try
		{
			// AssertInt.notEquals throws here because 567 equals 567; the catch records it instead
			// of letting it escape.
			Assert.notEqualsInt(567, value1);
		}
		catch (VerificationException e)
		{
			cache.set("exception", true);
		}
	}

	@Override
	public void verify() throws VerificationException
	{
		String message = "Expected to throw exception when comparing '567' to '567'!";
		Assert.equalsBool(true, cache.getBool("exception"), message);
	}
}
