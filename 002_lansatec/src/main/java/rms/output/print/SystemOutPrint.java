package rms.output.print;

import rms.output.IOutput;

/**
 * Prints one line per message to System.out.
 */
public class SystemOutPrint implements IOutput {

	@Override
	public void execute(String source, String message) {
		System.out.println("[" + source + "] " + message);
	}

}
