/*
 * Checked exception a unit test throws when its execute phase fails.
 */
package rms.test.exception;

public class ExecutionException extends Exception {

	public static final long serialVersionUID = 1L;

	public ExecutionException() {
		super();
	}

	public ExecutionException(String message) {
		super(message);
	}

}
