/*
 * Base unit test holding a name, a Cache for values produced during a test, and helpers that
 * assert a cached value.
 */
package rms.test.test;

import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

public abstract class AUnitTest implements IUnitTest {

	private final String name;
	protected Cache cache;
	/**
	 * Tester prints the stack trace of a failing phase only when this is true; false by default.
	 */
	protected boolean requestStackTrace;

	public AUnitTest(String name) {
		this.name = name;
		this.cache = new Cache();
		this.requestStackTrace = false;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public boolean requestStackTrace() {
		return this.requestStackTrace;
	}

	/**
	 * Each helper reads the value stored under key and hands it, with a message naming key and
	 * expected value, to Assert; a mismatch surfaces as VerificationException.
	 */
	public void assertCacheBool(boolean expected, String key) throws VerificationException {
		Assert.equalsBool(expected, cache.getBool(key),
				String.format("Expected '%s' to be '%s'!", key, (expected ? "true" : "false")));
	}

	public void assertCacheInt(int expected, String key) throws VerificationException {
		Assert.equalsInt(expected, cache.getInt(key),
				String.format("Expected '%s' to be '%d'!", key, expected));
	}

	public void assertCacheString(String expected, String key) throws VerificationException {
		Assert.equalsString(expected, cache.getString(key),
				String.format("Expected '%s' to be '%s'!", key, expected));
	}

}
