/*
 * Checks that the destructive migrations, run after build has created the schema, leave the
 * current database with no tables at all.
 */
package unitTest.admin;

import java.sql.SQLException;

import pritavio.manager.migration.Migrations;
import pritavio.manager.migration.exception.MigrationFailException;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class DestructiveMigrationsTest extends ADatabaseTest {

	public DestructiveMigrationsTest() {
		super("Destructive migrations test");
	}

	@Override
	public void build() throws BuildingException {
		runConstructiveMigrations();
	}

	@Override
	public void execute() throws ExecutionException {
		try {
			Migrations.getInstance().runDestructiveMigrations();
			// information_schema lists every table of the connection's database, not only the
			// migrated ones, so any leftover table fails the test.
			cache.put("tables", count("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE()"));
		} catch (MigrationFailException | SQLException e) {
			throw new ExecutionException(e.getMessage());
		}
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheInt(0, "tables");
	}

}
