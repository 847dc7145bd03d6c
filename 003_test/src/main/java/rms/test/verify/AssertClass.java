/*
 * Supplies the IAssert implementation for Class values that Assert's two equals(Class, Class)
 * overloads create and call, one new instance per call.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertClass extends AssertAbstraction<Class<?>>
{
	@Override
	public void equals(Class<?> expected, Class<?> actual) throws VerificationException
	{

	}

	@Override
	public void equals(Class<?> expected, Class<?> actual, String message) throws VerificationException
	{

	}

	@Override
	public void notEquals(Class<?> expected, Class<?> actual) throws VerificationException
	{

	}

	@Override
	public void notEquals(Class<?> expected, Class<?> actual, String message) throws VerificationException
	{

	}
}
