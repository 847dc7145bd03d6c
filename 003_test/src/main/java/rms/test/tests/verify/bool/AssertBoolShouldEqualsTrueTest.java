/*
 * Checks Assert.equalsBool with true as the expected value. A mismatched call must throw, a
 * matching call must return normally, and the two calls together must raise Assert.count() by
 * exactly two. Build stores the starting count and two false flags, execute records the outcomes
 * in the cache, and verify compares them.
 */
package rms.test.tests.verify.bool;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

/**
 * assertBoolShouldEqualsTrue Test
 * <p>
 * Test the Assert.equalsBool function.
 */
public class AssertBoolShouldEqualsTrueTest extends AUnitTest {
    public AssertBoolShouldEqualsTrueTest() {
        super("Assert bool should equals true test");
    }

    @Override
    public void build() throws BuildingException {
        // Taken before either assertion runs, so, for example, a preCount of 5 must give a
        // postCount of 7 in verify.
        cache.set("preCount", Assert.count());
        cache.set("value", false);
        cache.set("exception", false);
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // Expected true but actual false, so this call must throw, which sets the exception
            // flag.
            Assert.equalsBool(true, false);
        } catch (VerificationException e) {
            cache.set("exception", true);
        }

        try {
            Assert.equalsBool(true, true);
            // Set only if the matching call returns. If it throws, the empty catch leaves value
            // false, which verify then reports.
            cache.set("value", true);
        } catch (VerificationException e) {
        }

        cache.set("postCount", Assert.count());
    }

    @Override
    public void verify() throws VerificationException {
        // The exception flag is checked first, then the value flag, then the count, so only the
        // first failure is reported.
        if (!cache.getBool("exception")) {
            throw new VerificationException("Exception should be true");
        }
        if (!cache.getBool("value")) {
            throw new VerificationException("Value should equal true");
        }

        if (cache.getInt("preCount") + 2 != cache.getInt("postCount")) {
            throw new VerificationException("Assert count should be two");
        }
    }
}
