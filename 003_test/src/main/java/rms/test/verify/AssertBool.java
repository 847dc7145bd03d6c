/*
 * Compares two Boolean values and throws VerificationException through the inherited helper when
 * equals or notEquals fails. The two-argument forms only build a TRUE/FALSE message and delegate
 * to the three-argument forms.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertBool extends AssertAbstraction<Boolean>
{
	@Override
	public void equals(Boolean expected, Boolean actual) throws VerificationException
	{
		// The Boolean arguments unbox for boolToString; equals(true, false) yields Expected 'TRUE'
		// not equals 'FALSE'!
		String message = String.format("Expected '%s' not equals '%s'!", boolToString(expected), boolToString(actual));
		equals(expected, actual, message);
	}

	@Override
	public void equals(Boolean expected, Boolean actual, String message) throws VerificationException
	{
		// Compares the unboxed primitives; a null argument would throw NullPointerException here
		// rather than VerificationException.
		if (expected.booleanValue() != actual.booleanValue())
			throwVerificationException(message);
	}

	@Override
	public void notEquals(Boolean expected, Boolean actual) throws VerificationException
	{
		String message = String.format("Expected '%s' equals '%s'!", boolToString(expected), boolToString(actual));
		notEquals(expected, actual, message);
	}

	@Override
	public void notEquals(Boolean expected, Boolean actual, String message) throws VerificationException
	{
		// Throws when both values are the same, so notEquals(true, true) fails and notEquals(true,
		// false) passes.
		if (expected.booleanValue() == actual.booleanValue())
			throwVerificationException(message);
	}

	private String boolToString(boolean value)
	{
		return value ? "TRUE" : "FALSE";
	}
}
