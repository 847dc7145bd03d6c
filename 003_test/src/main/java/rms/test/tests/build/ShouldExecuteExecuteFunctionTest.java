/*
 * Passes only if execute runs before verify on the same instance, because execute is the one step
 * that moves value from 0 to 1.
 */
package rms.test.tests.build;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ShouldExecuteExecuteFunctionTest extends AUnitTest {
    /**
     * Starts at 0, so if execute is skipped the value stays unequal to 1 and verify fails.
     */
    private int value = 0;

    public ShouldExecuteExecuteFunctionTest() {
        super("Should execute execute function test");
    }

    @Override
    public void build() throws BuildingException {
    }

    @Override
    public void execute() throws ExecutionException {
        value = 1;
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsInt(value, 1);
    }
}
