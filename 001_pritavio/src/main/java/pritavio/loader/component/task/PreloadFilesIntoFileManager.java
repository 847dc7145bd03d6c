/*
 * Pauses once for the standard loader delay (100 ms when optimizing, otherwise 500 ms) and
 * swallows an interrupt.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;

public class PreloadFilesIntoFileManager extends LoaderTask {

	public PreloadFilesIntoFileManager() {
		super("Preload files into file manager");
	}

	@Override
	public void execute() {
		try {
			this.sleep();
		} catch (InterruptedException e) {}
	}

}
