/*
 * Gives database tests two helpers: building the schema with the constructive migrations, and
 * reading a single count through the Api's shared connection.
 */
package unitTest.admin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.Migrations;
import pritavio.manager.migration.exception.MigrationFailException;

import rms.test.exception.BuildingException;
import rms.test.test.AUnitTest;

public abstract class ADatabaseTest extends AUnitTest {

	public ADatabaseTest(String name) {
		super(name);
	}

	protected void runConstructiveMigrations() throws BuildingException {
		try {
			Migrations.getInstance().runConstructiveMigrations();
		} catch (MigrationFailException e) {
			// Rewraps the failure so that a migration error fails the test's build step.
			throw new BuildingException(e.getMessage());
		}
	}

	/**
	 * Runs a COUNT query on the connection the migrations opened.
	 */
	protected int count(String sql) throws SQLException {
		try (PreparedStatement statement = Api.getInstance().connection().prepareStatement(sql)) {
			ResultSet result = statement.executeQuery();
			// Reads the first column of the first row, which a COUNT query always returns.
			result.next();
			return result.getInt(1);
		}
	}
}
