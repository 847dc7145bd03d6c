/*
 * A loader task that fetches the navbar names through the shared Api reader, fails the load with a
 * RuntimeException when the list comes back empty, and otherwise logs each name at debug level.
 */
package pritavio.window.launcher;

import java.util.List;

import pritavio.loader.component.LoaderTask;
import pritavio.manager.api.Api;
import pritavio.manager.log.L;

public class DownloadNavbarsFromServerTask extends LoaderTask {

	
	public DownloadNavbarsFromServerTask() {
		super("Download navbars from server");
	}

	@Override
	public void execute() throws InterruptedException {
		Api api = Api.getInstance();
	
		// Get navbars
		List<String> navBars = api.reader().fetchNavBars();
		
		// We must have at least one navbar!
		if (navBars.isEmpty()) {
			throw new RuntimeException("Could not fetch NAVBARS from Server!");
		}

		// Debug navbars
		for (int i = 0; i < navBars.size(); i++) {
			L.debug(getClass(), "Navbar: " + navBars.get(i));
		}
	}
}
