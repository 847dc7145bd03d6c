/*
 * Offers one static entry point for all checks. Each assertion method adds one to a shared
 * counter, then hands its values to a new type-specific checker such as AssertInt or AssertString,
 * which throws VerificationException on failure. The counter lives in a lazily created single
 * instance reached through getInstance, and count reports it. Wrappers such as isNull and
 * shouldBeTrue funnel into equalsBool, so each call to them is counted once.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

public class Assert
{
	/**
	 * The one instance whose count every static assertion updates; it is created on first use, not
	 * at class load.
	 */
	private static Assert instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static Assert getInstance()
	{
		if (instance == null)
			instance = new Assert();

		return instance;
	}

	/**
	 * Maps a null check onto a boolean check, so a failure carries AssertBool's default message,
	 * Expected 'TRUE' not equals 'FALSE'!
	 */
	public static void isNull(Object obj) throws VerificationException
	{
		shouldBeTrue(obj == null);
	}

	public static void isNull(Object obj, String message) throws VerificationException
	{
		shouldBeTrue(obj == null, message);
	}

	/**
	 * A null obj makes obj == null true, so shouldBeFalse throws; any non-null reference passes.
	 */
	public static void isNotNull(Object obj) throws VerificationException
	{
		shouldBeFalse(obj == null);
	}

	public static void isNotNull(Object obj, String message) throws VerificationException
	{
		shouldBeFalse(obj == null, message);
	}

	public static void shouldBeTrue(boolean actual) throws VerificationException
	{
		equalsBool(true, actual);
	}

	public static void shouldBeTrue(boolean actual, String message) throws VerificationException
	{
		equalsBool(true, actual, message);
	}

	/**
	 * Performs the same check as shouldBeFalse: both compare actual against false.
	 */
	public static void shouldNotBeTrue(boolean actual) throws VerificationException
	{
		equalsBool(false, actual);
	}

	public static void shouldNotBeTrue(boolean actual, String message) throws VerificationException
	{
		equalsBool(false, actual, message);
	}

	public static void shouldBeFalse(boolean actual) throws VerificationException
	{
		equalsBool(false, actual);
	}

	public static void shouldBeFalse(boolean actual, String message) throws VerificationException
	{
		equalsBool(false, actual, message);
	}

	/**
	 * Performs the same check as shouldBeTrue: both compare actual against true.
	 */
	public static void shouldNotBeFalse(boolean actual) throws VerificationException
	{
		equalsBool(true, actual);
	}

	public static void shouldNotBeFalse(boolean actual, String message) throws VerificationException
	{
		equalsBool(true, actual, message);
	}

	/**
	 * The count is raised before the check runs, so a failing assertion still adds to it.
	 */
	public static void equalsBool(boolean expected, boolean actual) throws VerificationException
	{
		increaseCount();
		new AssertBool().equals(expected, actual);
	}

	public static void equalsBool(boolean expected, boolean actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertBool().equals(expected, actual, message);
	}

	public static void notEqualsBool(boolean expected, boolean actual) throws VerificationException
	{
		increaseCount();
		new AssertBool().notEquals(expected, actual);
	}

	public static void notEqualsBool(boolean expected, boolean actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertBool().notEquals(expected, actual, message);
	}

	/**
	 * The int arguments are boxed into Integer for AssertInt, so they are never null on this path.
	 */
	public static void equalsInt(int expected, int actual) throws VerificationException
	{
		increaseCount();
		new AssertInt().equals(expected, actual);
	}

	public static void equalsInt(int expected, int actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().equals(expected, actual, message);
	}

	public static void notEqualsInt(int expected, int actual) throws VerificationException
	{
		increaseCount();
		new AssertInt().notEquals(expected, actual);
	}

	public static void notEqualsInt(int expected, int actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().notEquals(expected, actual, message);
	}

	/**
	 * Passes only when value is strictly below compareTo; smallerThen(5, 5) throws.
	 */
	public static void smallerThen(int value, int compareTo) throws VerificationException
	{
		increaseCount();
		new AssertInt().isSmallerThen(value, compareTo);
	}

	public static void smallerThen(int value, int compareTo, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().isSmallerThen(value, compareTo, message);
	}

	/**
	 * Passes when value >= compareTo, so equal values pass.
	 */
	public static void notSmallerThen(int value, int compareTo) throws VerificationException
	{
		increaseCount();
		new AssertInt().isNotSmallerThen(value, compareTo);
	}

	public static void notSmallerThen(int value, int compareTo, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().isNotSmallerThen(value, compareTo, message);
	}

	/**
	 * Passes only when value is strictly above compareTo; biggerThen(5, 5) throws.
	 */
	public static void biggerThen(int value, int compareTo) throws VerificationException
	{
		increaseCount();
		new AssertInt().isBiggerThen(value, compareTo);
	}

	public static void biggerThen(int value, int compareTo, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().isBiggerThen(value, compareTo, message);
	}

	/**
	 * Passes when value <= compareTo, so equal values pass.
	 */
	public static void notBiggerThen(int value, int compareTo) throws VerificationException
	{
		increaseCount();
		new AssertInt().isNotBiggerThen(value, compareTo);
	}

	public static void notBiggerThen(int value, int compareTo, String message) throws VerificationException
	{
		increaseCount();
		new AssertInt().isNotBiggerThen(value, compareTo, message);
	}

	/**
	 * Primitive longs are boxed into Long, so AssertLong never receives null from here.
	 */
	public static void equalsLong(long expected, long actual) throws VerificationException
	{
		increaseCount();
		new AssertLong().equals(expected, actual);
	}

	public static void equalsLong(long expected, long actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertLong().equals(expected, actual, message);
	}

	public static void notEqualsLong(long expected, long actual) throws VerificationException
	{
		increaseCount();
		new AssertLong().notEquals(expected, actual);
	}

	public static void notEqualsLong(long expected, long actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertLong().notEquals(expected, actual, message);
	}

	/**
	 * Unlike the numeric forms, these string arguments may be null; AssertString treats two nulls
	 * as equal.
	 */
	public static void equalsString(String expected, String actual) throws VerificationException
	{
		increaseCount();
		new AssertString().equals(expected, actual);
	}

	public static void equalsString(String expected, String actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertString().equals(expected, actual, message);
	}

	public static void notEqualsString(String expected, String actual) throws VerificationException
	{
		increaseCount();
		new AssertString().notEquals(expected, actual);
	}

	public static void notEqualsString(String expected, String actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertString().notEquals(expected, actual, message);
	}

	/**
	 * Overload resolution picks this form only when an argument's static type is not Class; two
	 * Class arguments go to the overloads below.
	 */
	public static void equals(Object expected, Object actual) throws VerificationException
	{
		increaseCount();
		new AssertObject().equals(expected, actual);
	}

	public static void equals(Object expected, Object actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertObject().equals(expected, actual, message);
	}

	public static void equals(Class<?> expected, Class<?> actual) throws VerificationException
	{
		increaseCount();
		new AssertClass().equals(expected, actual);
	}

	public static void equals(Class<?> expected, Class<?> actual, String message) throws VerificationException
	{
		increaseCount();
		new AssertClass().equals(expected, actual, message);
	}

	/**
	 * Goes through getInstance, which also creates the instance if this is the first assertion.
	 */
	private static void increaseCount()
	{
		getInstance().setCount(getInstance().getCount() + 1);
	}

	/**
	 * Number of assertion calls since the instance was created or last reset.
	 */
	public static int count()
	{
		return getInstance().getCount();
	}

	/**
	 * Starts at 0, is raised by increaseCount and is set back to 0 by reset.
	 */
	private int count;

	private Assert()
	{
		reset();
	}

	private void setCount(int value)
	{
		this.count = value;
	}

	public int getCount()
	{
		return this.count;
	}

	/**
	 * Callers reach this through getInstance().reset(); there is no static form.
	 */
	public void reset()
	{
		this.count = 0;
	}
}
