/*
 * Fails on purpose in its build step by throwing BuildingException with a fixed message. Execute
 * and verify are empty, so build is the only step that can fail.
 */
package rms.test.tests.exception;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class ShouldThrowBuildException extends AUnitTest {
    /**
     * Public, unlike the message constants in the sibling tests, so code outside the class can
     * compare a reported failure message with this text.
     */
    public static final String EXCEPTION_MESSAGE = "Test Build Exception";

    public ShouldThrowBuildException() {
        super("Should throw build exception");
    }

    @Override
    public void build() throws BuildingException {
        throw new BuildingException(EXCEPTION_MESSAGE);
    }

    @Override
    public void execute() throws ExecutionException {

    }

    @Override
    public void verify() throws VerificationException {

    }
}
