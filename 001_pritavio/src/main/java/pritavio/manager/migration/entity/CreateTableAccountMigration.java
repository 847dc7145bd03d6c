/*
 * Creates the accounts table with id, username and password columns, and drops it in decrease.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Creates the accounts table.
 */
public class CreateTableAccountMigration extends TableMigrationEntity {

	@Override
	public String getName() {
		return "Create table accounts migration";
	}

	@Override
	public void increase(Api api) throws MigrationFailException {
		try {
			// The id column is what the admin account insert migration uses as its unique column
			// when checking for existing rows.
			createTable("accounts", tableBuilder
					.integer("id")
					.varChar("username")
					.varChar("password")
					.build());
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}

	@Override
	public void decrease(Api api) throws MigrationFailException {
		try {
			// Dropping the table also removes the seeded admin rows, since that insert migration's
			// decrease deletes nothing.
			deleteTable("accounts");
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}
}
