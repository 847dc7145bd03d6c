/*
 * Checks Assert.isNotNull and Assert.isNull against a non-null object. Execute records in the
 * cache whether each call threw, and verify expects that only the isNull call threw.
 */
package rms.test.tests.verify;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class AssertShouldNotEqualsNullTest extends AUnitTest {

    /**
     * Set in build to a new object, so both null checks in execute see a non-null value.
     */
    private Object obj;

    public AssertShouldNotEqualsNullTest() {
        super("Assert should not equals null test");
    }

    @Override
    public void build() throws BuildingException {
        obj = new Object();
        // Both flags start at false, so a check that does not throw leaves its flag at false.
        super.cache.set("exception1", false);
        super.cache.set("exception2", false);
    }

    @Override
    public void execute() throws ExecutionException {
        // A VerificationException here would mean isNotNull rejected a non-null object. The catch
        // records this in a flag instead of letting execute fail.
        try {
            Assert.isNotNull(obj);
        } catch (VerificationException e) {
            super.cache.set("exception1", true);
        }

        try {
            Assert.isNull(obj);
        } catch (VerificationException e) {
            super.cache.set("exception2", true);
        }
    }

    @Override
    public void verify() throws VerificationException {
        // Also guards the precondition: if build did not run, obj is still null and this line
        // fails before the flags are checked.
        Assert.equalsBool(true, obj != null);
        Assert.equalsBool(false, super.cache.getBool("exception1"), "Exception 1 expected to be FALSE!");
        Assert.equalsBool(true, super.cache.getBool("exception2"), "Exception 2 expected to be TRUE!");
    }
}
