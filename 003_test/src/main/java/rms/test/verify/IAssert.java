/*
 * Declares the equality and inequality checks that every type checker implements, each with and
 * without a caller-supplied failure message.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public interface IAssert<T>
{
	public void equals(T expected, T actual) throws VerificationException;

	public void equals(T expected, T actual, String message) throws VerificationException;

	public void notEquals(T expected, T actual) throws VerificationException;

	public void notEquals(T expected, T actual, String message) throws VerificationException;
}
