/*
 * Checks Assert.notEqualsBool with false as the first argument. Passing two equal values must
 * throw, passing different values must return normally, and both calls must raise Assert.count()
 * by exactly two. Build stores the starting count and two false flags, execute records the
 * outcomes in the cache, and verify compares them.
 */
package rms.test.tests.verify.bool;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

/**
 * assertBoolShouldNotEqualsFalse Test
 * <p>
 * Test the Assert.notEqualsBool function.
 */
public class AssertBoolShouldNotEqualsFalseTest extends AUnitTest {
    public AssertBoolShouldNotEqualsFalseTest() {
        super("Assert bool should not equals false test");
    }

    @Override
    public void build() throws BuildingException {
        // Taken before the two calls in execute, so, for example, a preCount of 3 must give a
        // postCount of 5.
        cache.set("preCount", Assert.count());
        cache.set("value", false);
        cache.set("exception", false);
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // Both arguments are false, so the values are equal and notEqualsBool must throw,
            // which sets the exception flag.
            Assert.notEqualsBool(false, false);
        } catch (VerificationException e) {
            cache.set("exception", true);
        }

        try {
            Assert.notEqualsBool(false, true);
            // Reached only if notEqualsBool accepts the differing values false and true. If it
            // throws, the catch leaves value false.
            cache.set("value", true);
        } catch (VerificationException e) {
        }

        cache.set("postCount", Assert.count());
    }

    @Override
    public void verify() throws VerificationException {
        // The checks run in order, so only the first unmet condition is reported as the failure
        // message.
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
