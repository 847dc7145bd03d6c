/*
 * Waits for one standard loader delay and returns; an interrupt during the wait is swallowed.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;

public class DownloadImagesFromServer extends LoaderTask {

	public DownloadImagesFromServer() {
		super("Download images from server");
	}

	@Override
	public void execute() {
		try {
			this.sleep();
		} catch (InterruptedException e) {}
	}
	

}
