/*
 * The whole step is one pause of the standard loader delay, with an interrupt silently ignored.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;

public class DownloadWallpapersFromServer extends LoaderTask {

	public DownloadWallpapersFromServer() {
		super("Download wallpapers from server");
	}
	
	@Override
	public void execute() {
		try {
			this.sleep();
		} catch (InterruptedException e) {}
	}

}
