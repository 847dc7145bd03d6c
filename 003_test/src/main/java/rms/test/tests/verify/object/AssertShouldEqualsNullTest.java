/*
 * Runs Assert.isNull and Assert.isNotNull on a null field and records in two cache flags whether
 * each threw. Verify then expects only the isNotNull call to have thrown.
 */
package rms.test.tests.verify.object;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class AssertShouldEqualsNullTest extends AUnitTest
{
	private Object obj;

	public AssertShouldEqualsNullTest()
	{
		super("Assert should equals null test");
	}

	@Override
	public void build() throws BuildingException
	{
		this.obj = null;

		// Both flags start false, so a flag ends up true only if its check threw during execute.
		cache.set("exception1", false);
		cache.set("exception2", false);
	}

	@Override
	public void execute() throws ExecutionException
	{
		try
		{
			Assert.isNull(obj);
		}
		catch (VerificationException e)
		{
			cache.set("exception1", true);
		}

		// A separate try lets this second check run even if the first one threw.
		try
		{
			Assert.isNotNull(obj);
		}
		catch (VerificationException e)
		{
			cache.set("exception2", true);
		}
	}

	@Override
	public void verify() throws VerificationException
	{
		// Confirms the field is still null, so the two flags describe results for a null input.
		Assert.equalsBool(true, obj == null);
		Assert.equalsBool(false, cache.getBool("exception1"), "Exception 1 expected to be FALSE!");
		Assert.equalsBool(true, cache.getBool("exception2"), "Exception 2 expected to be TRUE!");
	}
}
