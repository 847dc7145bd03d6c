package rms.test.verify;

import rms.test.exception.VerificationException;

/**
 * Base for the typed asserters; the shared behaviour is raising VerificationException for a failed
 * check.
 */
public abstract class AssertAbstraction<T> implements IAssert<T>
{
	// Throws a verification exception with the given message.
	protected static void throwVerificationException(String message) throws VerificationException
	{
		throw new VerificationException(message);
	}
}
