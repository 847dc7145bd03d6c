package rms.test.tests.exception;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

/**
 * Groups tests that each throw from exactly one step: build, execute or verify, and one that
 * checks a runtime exception fails only the test that threw it.
 */
public class ExceptionTests extends ATestClass {
    public ExceptionTests() {
        super("Exception tests");
    }

    @Override
    public void initialize() throws VerificationException {
        super.register(new ShouldThrowBuildException());
        super.register(new ShouldThrowExecutionException());
        super.register(new ShouldThrowVerificationException());
        super.register(new ShouldGoOnAfterRuntimeExceptionTest());
    }
}
