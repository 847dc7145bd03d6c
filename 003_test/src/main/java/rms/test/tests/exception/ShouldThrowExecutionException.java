/*
 * Fails on purpose in its execute step by throwing ExecutionException with a fixed message. Build
 * and verify do nothing, so execute is the only step that can fail.
 */
package rms.test.tests.exception;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class ShouldThrowExecutionException extends AUnitTest {
    private static final String EXCEPTION_MESSAGE = "Test Execution Exception";

    public ShouldThrowExecutionException() {
        super("Should throw execution exception");
    }

    @Override
    public void build() throws BuildingException {
    }

    @Override
    public void execute() throws ExecutionException {
        // Thrown unconditionally, so reaching verify afterwards would mean the runner carried on
        // past a failed execute step.
        throw new ExecutionException(EXCEPTION_MESSAGE);
    }

    @Override
    public void verify() throws VerificationException {
    }
}
