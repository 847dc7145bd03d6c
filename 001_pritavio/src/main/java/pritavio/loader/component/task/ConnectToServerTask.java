/*
 * Opens the database connection with the host, port, name, user and password from the config, and
 * does nothing if a connection is already open.
 */
package pritavio.loader.component.task;

import java.sql.SQLException;

import pritavio.game.Config;
import pritavio.loader.component.LoaderTask;
import pritavio.manager.api.Api;
import pritavio.manager.api.Connection;
import pritavio.manager.log.L;

public class ConnectToServerTask extends LoaderTask {

	public ConnectToServerTask() {
		super("Connect to server");
	}

	@Override
	public void execute() throws InterruptedException {
		Api api = Api.getInstance();
		if (api.connection().isConnected()) {
			return;
		}
		
		try {
			Config config = Config.getInstance();
			Connection connection = api.connection();
			connection.connect(
				config.getDatabase().getHost(),
				config.getDatabase().getPort(),
				config.getDatabase().getName(),
				config.getDatabase().getUser(),
				config.getDatabase().getPassword()
			);
		}
		catch (SQLException e) {
			L.error(getClass(), String.format("CONNECTION EXCEPTION: %s", e.getMessage()));
		}
		
		// A failed connect is only logged above; this check turns any case where no connection
		// ended up open into a RuntimeException that ends the task.
		if (!api.connection().isConnected()) {
			throw new RuntimeException("Connection could not be established!");
		}
	}

}
