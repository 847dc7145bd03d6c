/*
 * Creates the map table holding an id, a name and a large text json column, and drops it in
 * decrease.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

public class CreateTableMapMigration extends TableMigrationEntity {

    public static final String TABLE_NAME = "map";

    @Override
    public String getName() {
        return "Create table map migration";
    }

    @Override
    public void increase(Api api) throws MigrationFailException {
        try {
            // increase uses TABLE_NAME while decrease spells "map" out, so renaming the table
            // means changing both.
            createTable(TABLE_NAME, tableBuilder
                    .integer("id")
                    .varChar("name")
                    .varCharHuge("json")
                    .build());
        } catch (SQLException e) {
            throwMigrationFailedException(e.getMessage());
        }
    }

    @Override
    public void decrease(Api api) throws MigrationFailException {
        try {
            deleteTable("map");
        } catch (SQLException e) {
            throwMigrationFailedException(e.getMessage());
        }
    }
}
