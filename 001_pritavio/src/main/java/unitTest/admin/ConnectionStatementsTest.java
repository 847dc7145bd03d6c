/*
 * Checks that the Api connection's execute and executeUpdate close the statements they open, by
 * reading the MySQL driver's count of active statements before and after each call.
 */
package unitTest.admin;

import java.sql.SQLException;
import java.sql.Statement;

import pritavio.manager.api.Api;
import pritavio.manager.api.Connection;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class ConnectionStatementsTest extends ADatabaseTest {

	public ConnectionStatementsTest() {
		super("Connection statements test");
	}

	@Override
	public void build() throws BuildingException {
		runConstructiveMigrations();
	}

	@Override
	public void execute() throws ExecutionException {
		Connection connection = Api.getInstance().connection();
		// The probe statement stays open through both calls, so it sits in both counts and cancels
		// out of each difference.
		try (Statement probe = connection.createStatement()) {
			// The driver's connection counts the statements that are still open.
			com.mysql.jdbc.Connection driver = (com.mysql.jdbc.Connection) probe.getConnection();
			int open = driver.getActiveStatementCount();
			connection.execute("SELECT name FROM configs");
			// A difference of 1 would mean the call left its statement open.
			cache.put("execute", driver.getActiveStatementCount() - open);
			open = driver.getActiveStatementCount();
			// Needs the configs table that build's migrations create.
			connection.executeUpdate("UPDATE configs SET value = 'Pritavio' WHERE name = 'app_name'");
			cache.put("executeUpdate", driver.getActiveStatementCount() - open);
		} catch (SQLException e) {
			throw new ExecutionException(e.getMessage());
		}
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheInt(0, "execute");
		assertCacheInt(0, "executeUpdate");
	}

}
