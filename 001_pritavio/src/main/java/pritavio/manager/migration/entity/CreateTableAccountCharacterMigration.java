/*
 * Creates and drops the characters table: increase turns the column definitions from tableBuilder
 * into a CREATE TABLE through createTable, and decrease drops the table by the same name.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Create the character table
 */
public class CreateTableAccountCharacterMigration extends TableMigrationEntity {

    @Override
    public String getName() {
        return "Create table account character migration";
    }

    @Override
    public void increase(Api api) throws MigrationFailException {
        try {
            // CREATE TABLE IF NOT EXISTS means a rerun leaves an existing table and its columns
            // untouched; createTable clears tableBuilder after the statement runs.
            createTable("characters", tableBuilder
                    .integer("account_id")
                    .varChar("name")
                    .integer("level")
                    .integer("health")
                    .integer("mana")
                    .integer("experience")
                    .integer("speed")
                    .integer("strength")
                    .integer("dexterity")
                    .integer("skill_points")
                    .build());
        } catch (SQLException e) {
            // The boolean from createTable is ignored, so only an SQLException reaches this path,
            // and only its message is passed on.
            throwMigrationFailedException(e.getMessage());
        }
    }

    @Override
    public void decrease(Api api) throws MigrationFailException {
        try {
            deleteTable("characters");
        } catch (SQLException e) {
            throwMigrationFailedException(e.getMessage());
        }
    }
}
