/*
 * Groups the four build-stage tests under the name "Build tests". Each one passes only if the
 * runner calls build, execute and verify on the same instance and keeps that instance's cache
 * between the calls.
 */
package rms.test.tests.build;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class BuildTests extends ATestClass {
    public BuildTests() {
        super("Build tests");
    }

    @Override
    public void initialize() throws VerificationException {
        super.register(new ShouldExecuteBuildFunctionTest());
        super.register(new ShouldExecuteExecuteFunctionTest());
        super.register(new ShouldExecuteVerifyFunctionTest());
        super.register(new CacheIsAvailableInOtherFunctionTest());
    }
}
