/*
 * Checked exception a unit test throws when its build phase fails.
 */
package rms.test.exception;

public class BuildingException extends Exception {

	private static final long serialVersionUID = 1L;

	public BuildingException() {
		super();
	}

	public BuildingException(String message) {
		super(message);
	}

}
