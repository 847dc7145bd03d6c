/*
 * Compares String values by content and treats null as a value of its own: two nulls count as
 * equal, and one null counts as different. The two-argument forms print null as NULL in the
 * default message and delegate to the three-argument forms.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertString extends AssertAbstraction<String>
{
	@Override
	public void equals(String expected, String actual) throws VerificationException
	{
		String message = String.format("Expected '%s' but actually got '%s'!",
				(expected != null) ? expected : "NULL",
				(actual != null) ? actual : "NULL");

		equals(actual, expected, message);
	}

	@Override
	public void equals(String expected, String actual, String message) throws VerificationException
	{
		// Exactly one null argument fails at once, while two nulls fall through and pass.
		if (expected == null && actual != null)
			throwVerificationException(message);
		else if (expected != null && actual == null)
			throwVerificationException(message);

		// Expected is non-null here, so actual is too, because the one-null case above has already
		// thrown. For example, "abc" against "abd" throws.
		if (expected != null && !expected.contentEquals(actual))
			throwVerificationException(message);
	}

	@Override
	public void notEquals(String expected, String actual) throws VerificationException
	{
		String message = String.format("Expected '%s' but actually got '%s'!",
				(expected != null) ? expected : "NULL",
				(actual != null) ? actual : "NULL");

		notEquals(expected, actual, message);
	}

	@Override
	public void notEquals(String expected, String actual, String message) throws VerificationException
	{
		// Two nulls count as equal, so notEquals fails for them.
		if (expected == null && actual == null)
			throwVerificationException(message);

		// One null and one non-null string pass as different; two non-null strings fail only when
		// their content matches.
		if (expected != null && actual != null && expected.contentEquals(actual))
			throwVerificationException(message);
	}
}
