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
