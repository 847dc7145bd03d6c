/*
 * Checks Assert.equalsBool with false as the expected value. A mismatched call must throw, a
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
 * assertBoolShouldEqualsFalse Test
 * <p>
 * Test the Assert.equalsBool function.
 */
public class AssertBoolShouldEqualsFalseTest extends AUnitTest {
    public AssertBoolShouldEqualsFalseTest() {
        super("Assert bool should equals false test");
    }

    @Override
    public void build() throws BuildingException {
        // Read before any assertion in this test, so the difference from postCount covers only the
        // two calls in execute. For example, a preCount of 10 must give a postCount of 12.
        cache.set("preCount", Assert.count());
        cache.set("value", false);
        cache.set("exception", false);
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // Expected false but actual true, so this call must throw, which sets the exception
            // flag.
            Assert.equalsBool(false, true);
        } catch (VerificationException e) {
            cache.set("exception", true);
        }

        try {
            Assert.equalsBool(false, false);
            // Reached only if the matching call returns. If it throws, the catch swallows the
            // exception and leaves value false, which verify then reports.
            cache.set("value", true);
        } catch (VerificationException e) {
        }

        cache.set("postCount", Assert.count());
    }

    @Override
    public void verify() throws VerificationException {
        // The checks run in order, so the first unmet condition decides which message the failure
        // carries.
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
