/*
 * Checks Integer values for equality and ordering and raises VerificationException through the
 * inherited helper when a check fails. Each two-argument method formats a default message and
 * passes it to its three-argument overload, which holds the actual comparison. Assert creates a
 * new instance for every call, so no state carries over between checks.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertInt extends AssertAbstraction<Integer> implements INumberAssert<Integer>
{
	@Override
	public void equals(Integer expected, Integer actual) throws VerificationException
	{
		// Because != is symmetric, passing actual and expected in swapped order gives the same
		// outcome. The message keeps expected first: equals(567, 765) formats Expected '567' but
		// actually got '765'!
		equals(actual,
				expected,
				String.format("Expected '%d' but actually got '%d'!", expected, actual));
	}

	@Override
	public void equals(Integer expected, Integer actual, String message) throws VerificationException
	{
		// Compares int values rather than Integer references, so equal numbers outside the small
		// Integer cache still match.
		if (expected.intValue() != actual.intValue())
			throwVerificationException(message);
	}

	@Override
	public void notEquals(Integer expected, Integer actual) throws VerificationException
	{
		notEquals(actual,
				expected,
				String.format("Expected '%d' but actually got '%d'!", expected, actual));
	}

	@Override
	public void notEquals(Integer expected, Integer actual, String message) throws VerificationException
	{
		// Throws only when both ints match, so notEquals(765, 567) passes.
		if (actual.intValue() == expected.intValue())
			throwVerificationException(message);
	}

	@Override
	public void isBiggerThen(Integer value, Integer compareTo) throws VerificationException
	{
		isBiggerThen(value, compareTo, String.format("Expected '%d' to be bigger then '%d'!", value, compareTo));
	}

	@Override
	public void isBiggerThen(Integer value, Integer compareTo, String message) throws VerificationException
	{
		// The relational operator unboxes both Integers. Equal values fail, so 456 against 456
		// throws.
		if (value <= compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isNotBiggerThen(Integer value, Integer compareTo) throws VerificationException
	{
		isNotBiggerThen(value, compareTo, String.format("Expected '%d to be not bigger then '%d'!", compareTo, value));
	}

	@Override
	public void isNotBiggerThen(Integer value, Integer compareTo, String message) throws VerificationException
	{
		// Only value > compareTo throws; 456 against 456 passes.
		if (value > compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isSmallerThen(Integer value, Integer compareTo) throws VerificationException
	{
		isSmallerThen(value, compareTo, String.format("Expected '%d' to be smaller then '%d'!", value, compareTo));
	}

	@Override
	public void isSmallerThen(Integer value, Integer compareTo, String message) throws VerificationException
	{
		// Throws unless value < compareTo; 567 against 765 passes.
		if (value >= compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isNotSmallerThen(Integer value, Integer compareTo) throws VerificationException
	{
		isNotSmallerThen(value, compareTo, String.format("Expected '%d' to be not smaller then '%d'!", compareTo, value));
	}

	@Override
	public void isNotSmallerThen(Integer value, Integer compareTo, String message) throws VerificationException
	{
		// Only value < compareTo throws; 456 against 456 passes and 455 against 456 throws.
		if (value < compareTo)
			throwVerificationException(message);
	}
}
