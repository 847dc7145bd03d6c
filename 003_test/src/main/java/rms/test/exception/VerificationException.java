/*
 * Checked exception for a failed verify phase, also thrown when registration finds a duplicate.
 */
package rms.test.exception;

public class VerificationException extends Exception {

	public static final long serialVersionUID = 1L;

	public VerificationException() {
		super();
	}

	public VerificationException(String message) {
		super(message);
	}

}
