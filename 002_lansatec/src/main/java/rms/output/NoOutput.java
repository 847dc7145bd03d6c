/*
 * An IOutput for callers that must pass one but want silence.
 */
package rms.output;

/**
 * Drops every message.
 */
public class NoOutput implements IOutput {

	@Override
	public void execute(String source, String message) {
	}

}
