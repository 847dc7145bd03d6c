/*
 * Mirrors AssertInt for Long values. The two-argument methods build a default message and delegate
 * to their three-argument overloads, which compare the unboxed longs and throw
 * VerificationException through the inherited helper on failure.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class AssertLong extends AssertAbstraction<Long> implements INumberAssert<Long>
{
	@Override
	public void equals(Long expected, Long actual) throws VerificationException
	{
		// Equality is symmetric, so handing actual in first does not change the outcome.
		equals(actual,
				expected,
				String.format("Expected '%d' but actually got '%d'!", expected, actual));
	}

	@Override
	public void equals(Long expected, Long actual, String message) throws VerificationException
	{
		// Comparing longValue instead of Long references keeps equal numbers equal even when they
		// are held in different Long objects.
		if (expected.longValue() != actual.longValue())
			throwVerificationException(message);
	}

	@Override
	public void notEquals(Long expected, Long actual) throws VerificationException
	{
		notEquals(actual,
				expected,
				String.format("Expected '%d' but actually got '%d'!", expected, actual));
	}

	@Override
	public void notEquals(Long expected, Long actual, String message) throws VerificationException
	{
		// Throws only when both longs match, so 5L against 6L passes.
		if (actual.longValue() == expected.longValue())
			throwVerificationException(message);
	}

	@Override
	public void isBiggerThen(Long value, Long compareTo) throws VerificationException
	{
		isBiggerThen(value, compareTo, String.format("Expected '%d' to be bigger then '%d'!", value, compareTo));
	}

	@Override
	public void isBiggerThen(Long value, Long compareTo, String message) throws VerificationException
	{
		// Both sides unbox; 10L against 10L throws, since equal does not count as bigger.
		if (value <= compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isNotBiggerThen(Long value, Long compareTo) throws VerificationException
	{
		isNotBiggerThen(value, compareTo, String.format("Expected '%d to be not bigger then '%d'!", compareTo, value));
	}

	@Override
	public void isNotBiggerThen(Long value, Long compareTo, String message) throws VerificationException
	{
		// Only value > compareTo throws; equal values pass.
		if (value > compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isSmallerThen(Long value, Long compareTo) throws VerificationException
	{
		isSmallerThen(value, compareTo, String.format("Expected '%d' to be smaller then '%d'!", compareTo, value));
	}

	@Override
	public void isSmallerThen(Long value, Long compareTo, String message) throws VerificationException
	{
		// Throws unless value < compareTo.
		if (value >= compareTo)
			throwVerificationException(message);
	}

	@Override
	public void isNotSmallerThen(Long value, Long compareTo) throws VerificationException
	{
		isNotSmallerThen(value, compareTo, String.format("Expected '%d' to be not smaller then '%d'!", compareTo, value));
	}

	@Override
	public void isNotSmallerThen(Long value, Long compareTo, String message) throws VerificationException
	{
		// Only value < compareTo throws; 9L against 10L throws, and 10L against 10L passes.
		if (value < compareTo)
			throwVerificationException(message);
	}
}
