/*
 * Fails on purpose in its verify step by throwing VerificationException with a fixed message.
 * Build and execute do nothing, so a failure from this test can only come from verify.
 */
package rms.test.tests.exception;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class ShouldThrowVerificationException extends AUnitTest {
    private static final String EXCEPTION_MESSAGE = "Test Verification Exception";

    public ShouldThrowVerificationException() {
        super("Should throw verification exception");
    }

    @Override
    public void build() throws BuildingException {
    }

    @Override
    public void execute() throws ExecutionException {

    }

    @Override
    public void verify() throws VerificationException {
        // Thrown without any check, so this test fails every time verify is called, whatever
        // happened in the earlier steps.
        throw new VerificationException(EXCEPTION_MESSAGE);
    }
}
