/*
 * Seeds two accounts, ids 1 and 2, into accounts; each row is built with rowBuilder and passed to
 * insertRow with id as the unique column, so a rerun skips ids already present instead of adding
 * duplicates.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.IRootData;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Inserts the default administrator accounts.
 */
public class InsertIntoTableAccountAdminMigration extends TableMigrationEntity implements IRootData {

	@Override
	public String getName() {
		return "Insert into table account admin migration";
	}

	/**
	 * The second row is built only after the first insertInto has returned, and insertRow clears
	 * rowBuilder on both its insert and its skip path, so the two chains never mix values.
	 */
	@Override
	public void increase(Api api) throws MigrationFailException {
		// Admin account #1
		insertInto(rowBuilder
				.intVal("id", 1)
				.varCharVal("username","admin")
				.varCharVal("password","admin")
				.build());

		// Admin account #2
		insertInto(rowBuilder
				.intVal("id", 2)
				.varCharVal("username","playerone")
				.varCharVal("password","admin")
				.build());
	}

	/**
	 * decrease deletes nothing, so rolling back leaves both accounts in place.
	 */
	@Override
	public void decrease(Api api) throws MigrationFailException {
	}

	private void insertInto(String[][] propertyValues) throws MigrationFailException {
		try {
			super.insertRow("accounts", propertyValues,"id");
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}
}
