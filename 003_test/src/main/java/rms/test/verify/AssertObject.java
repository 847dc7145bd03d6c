package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertObject extends AssertAbstraction<Object>
{
	@Override
	public void equals(Object expected, Object actual) throws VerificationException
	{

	}

	@Override
	public void equals(Object expected, Object actual, String message) throws VerificationException
	{

	}

	@Override
	public void notEquals(Object expected, Object actual) throws VerificationException
	{

	}

	@Override
	public void notEquals(Object expected, Object actual, String message) throws VerificationException
	{

	}
}
