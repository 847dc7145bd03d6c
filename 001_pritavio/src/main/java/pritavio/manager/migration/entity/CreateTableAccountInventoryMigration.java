/*
 * Creates the inventory table with account, item, name, quantity and stackable columns, and drops
 * it again in decrease.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

public class CreateTableAccountInventoryMigration extends TableMigrationEntity {

    @Override
    public String getName() {
        return "Create table account inventory migration";
    }

    @Override
    public void increase(Api api) throws MigrationFailException {
        try {
            // If the builder produced no columns, createTable would throw "A table must have at
            // least 1 column!" before any SQL runs.
            createTable("inventory", tableBuilder
                    .integer("account_id")
                    .integer("item_id")
                    .varChar("item_name")
                    .integer("quantity")
                    .bool("stackable")
                    .build());
        } catch (SQLException e) {
            throwMigrationFailedException(e.getMessage());
        }
    }

    @Override
    public void decrease(Api api) throws MigrationFailException {
        try {
            // DROP TABLE IF EXISTS makes this a no-op when the table was never created, so
            // decrease also succeeds on a fresh database.
            deleteTable("inventory");
        } catch (SQLException e) {
            throwMigrationFailedException(e.getMessage());
        }
    }
}
