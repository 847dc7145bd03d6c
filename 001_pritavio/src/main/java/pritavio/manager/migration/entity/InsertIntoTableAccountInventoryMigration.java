/*
 * Seeds three inventory rows, two for account 1 and one for account 2. increase first queries for
 * any row with account_id 1 and returns early if one exists; otherwise each row goes through
 * insertIntoTable to insertRow with no unique column, so that early check is all that keeps a
 * rerun from duplicating rows.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.entity.account.IInventoryItem;
import pritavio.manager.api.Api;
import pritavio.manager.log.L;
import pritavio.manager.migration.IRootData;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Inserts the default inventory items.
 */
public class InsertIntoTableAccountInventoryMigration extends TableMigrationEntity implements IRootData,
		IInventoryItem {

	@Override
	public String getName() {
		return "Insert into table account inventory migration";
	}

	@Override
	public void increase(Api api) throws MigrationFailException {
		try {
			// The INT-TYPE entry makes the query compare unquoted, as `account_id` = 1; only
			// account 1 is looked at, so the account 2 row is inserted or skipped together with
			// the others.
			if (rowAlreadyExists("inventory", new String[][]{
					{"account_id", String.format("%d", 1), "INT-TYPE"},
			}, "account_id")) {
				L.debug(getClass(), "Already filled!");
				return;
			}
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}

		// Account 1 item
		insertIntoTable(rowBuilder
				.intVal("account_id", 1)
				.intVal("item_id", 11000)
				.intVal("quantity", 1)
				.boolVal("stackable", false)
				.build());

		// Account 1 item
		insertIntoTable(rowBuilder
				.intVal("account_id", 1)
				.intVal("item_id", 10000)
				.intVal("quantity", 1)
				.boolVal("stackable", false)
				.build());

		// Account 2 item
		insertIntoTable(rowBuilder
				.intVal("account_id", 2)
				.intVal("item_id", 11000)
				.intVal("quantity", 1)
				.boolVal("stackable", false)
				.build());
	}

	@Override
	public void decrease(Api api) throws MigrationFailException {
	}

	@Override
	protected void insertIntoTable(String[][] propertyValues) throws MigrationFailException {
		try {
			super.insertRow("inventory", propertyValues, null);
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}
}
