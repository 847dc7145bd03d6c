package rms.output;

/**
 * Receives messages, each with the name of the part that sent it.
 */
public interface IOutput {

	public void execute(String source, String message);

}
