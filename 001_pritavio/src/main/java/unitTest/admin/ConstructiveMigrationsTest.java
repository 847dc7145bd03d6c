/*
 * Checks that the constructive migrations build every listed table from an empty database and that
 * running them twice seeds no row twice, by counting each table's rows.
 */
package unitTest.admin;

import java.sql.SQLException;

import pritavio.manager.migration.Migrations;
import pritavio.manager.migration.exception.MigrationFailException;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class ConstructiveMigrationsTest extends ADatabaseTest {

	private static final String[] TABLES = new String[] { "configs", "map", "accounts", "characters", "inventory" };

	public ConstructiveMigrationsTest() {
		super("Constructive migrations test");
	}

	@Override
	public void build() throws BuildingException {
		try {
			// Dropping everything first means the first run starts from no tables.
			Migrations.getInstance().runDestructiveMigrations();
		} catch (MigrationFailException e) {
			throw new BuildingException(e.getMessage());
		}
	}

	@Override
	public void execute() throws ExecutionException {
		try {
			// The second run finds every seed row and must add none.
			Migrations.getInstance().runConstructiveMigrations();
			Migrations.getInstance().runConstructiveMigrations();
			for (String table : TABLES) {
				// Table names come only from TABLES, joined into the query text.
				cache.put(table, count("SELECT COUNT(*) FROM " + table));
			}
		} catch (MigrationFailException | SQLException e) {
			throw new ExecutionException(e.getMessage());
		}
	}

	@Override
	public void verify() throws VerificationException {
		// Counts are what one run seeds; a second run that added its rows again would make configs
		// 4, not 2.
		assertCacheInt(2, "configs");
		assertCacheInt(0, "map");
		assertCacheInt(2, "accounts");
		assertCacheInt(2, "characters");
		assertCacheInt(3, "inventory");
	}

}
