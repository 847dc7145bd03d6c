/*
 * Checks Assert.notEqualsBool with true as the first argument. Passing two equal values must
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
 * assertBoolShouldNotEqualsTrue Test
 * <p>
 * Test the Assert.notEqualsBool function.
 */
public class AssertBoolShouldNotEqualsTrueTest extends AUnitTest {
    public AssertBoolShouldNotEqualsTrueTest() {
        super("Assert bool should not equals true test");
    }

    @Override
    public void build() throws BuildingException {
        // Read before either call in execute, so, for example, a preCount of 0 must give a
        // postCount of 2.
        cache.set("preCount", Assert.count());
        cache.set("value", false);
        cache.set("exception", false);
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // Both arguments are true, so the values are equal and notEqualsBool must throw, which
            // sets the exception flag.
            Assert.notEqualsBool(true, true);
        } catch (VerificationException e) {
            cache.set("exception", true);
        }

        try {
            Assert.notEqualsBool(true, false);
            // Reached only if notEqualsBool accepts the differing values true and false. If it
            // throws, the empty catch leaves value false.
            cache.set("value", true);
        } catch (VerificationException e) {
        }

        cache.set("postCount", Assert.count());
    }

    @Override
    public void verify() throws VerificationException {
        if (!cache.getBool("exception")) {
            throw new VerificationException("Exception should be true");
        }
        if (!cache.getBool("value")) {
            throw new VerificationException("Value should equal true");
        }

        // Requires exactly two counted calls: one more or one fewer than two fails the test with
        // this message.
        if (cache.getInt("preCount") + 2 != cache.getInt("postCount")) {
            throw new VerificationException("Assert count should be two");
        }
    }
}
