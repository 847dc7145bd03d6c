/*
 * Sets and checks its value inside verify, so the test passes whenever verify is reached. Build
 * and execute are left empty.
 */
package rms.test.tests.build;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class ShouldExecuteVerifyFunctionTest extends AUnitTest {
    /**
     * Starts at 0 and is set only in verify, right before the check, so the assertion sees 1
     * whenever verify runs.
     */
    private int value = 0;

    public ShouldExecuteVerifyFunctionTest() {
        super("Should execute verify function test");
    }

    @Override
    public void build() throws BuildingException {
    }

    @Override
    public void execute() throws ExecutionException {
    }

    @Override
    public void verify() throws VerificationException {
        value = 1;
        Assert.equalsInt(value, 1);
    }
}
