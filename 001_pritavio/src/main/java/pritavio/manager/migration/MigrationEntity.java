/*
 * Base type for one reversible schema or data change: subclasses give a name, implement increase
 * and decrease against the Api, and may share a lazily opened database connection. getConnection
 * builds that connection from Config on its first call and caches it in this instance, so later
 * calls return the same connection.
 */
package pritavio.manager.migration;

import java.sql.SQLException;

import pritavio.entity.IDatabaseEntity;
import pritavio.game.Config;
import pritavio.manager.api.Api;
import pritavio.manager.api.Connection;
import pritavio.manager.migration.exception.MigrationFailException;

public abstract class MigrationEntity implements IDatabaseEntity {

    private Connection connection;

    public abstract String getName();

    public abstract void increase(Api api) throws MigrationFailException;

    public abstract void decrease(Api api) throws MigrationFailException;

    public Connection getConnection() throws SQLException {
        if (connection == null) {
            Config config = Config.getInstance();

            connection = Api.getInstance().connection();
            // Tunnel through SSH unless running in a dev environment
            if (!"prod".contains("dev")) {
                // The SSH hop uses the server settings from Config and must happen before connect,
                // which then reaches the database with its own host, port, name and credentials.
                connection.ssh(config.getServer().getHost(), config.getServer().getPort(), config.getServer().getUser(),
                        config.getServer().getPassword());
            }
            connection.connect(config.getDatabase().getHost(), config.getDatabase().getPort(),
                    config.getDatabase().getName(),
                    config.getDatabase().getUser(), config.getDatabase().getPassword());
        }

        return connection;
    }

    protected void throwMigrationFailedException(String message) throws MigrationFailException {
        throw new MigrationFailException(message);
    }
}
