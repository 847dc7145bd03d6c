/*
 * Seeds one character for each of accounts 1 and 2 into characters. increase builds each row with
 * rowBuilder and hands it to the overridden insertIntoTable, which calls insertRow with name as
 * the unique column, so a character whose name is already stored is skipped with a warning rather
 * than inserted twice.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.log.L;
import pritavio.manager.migration.IRootData;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Create the first characters!
 */
public class InsertIntoTableAccountCharacterMigration extends TableMigrationEntity implements IRootData
{

    @Override
    public String getName() {
        return "Insert into table account character migration";
    }

    @Override
    public void increase(Api api) throws MigrationFailException {
        // Character (admin) #1
        insertIntoTable(rowBuilder
                .intVal("account_id", 1)
                .varCharVal("name", "admin")
                .intVal("level", 99)
                .intVal("health", 999)
                .intVal("mana", 999)
                .intVal("experience", 999)
                .intVal("speed", 9)
                .intVal("strength", 999)
                .intVal("dexterity", 999)
                .intVal("skill_points", 9999)
                .build());

        // Character #2
        insertIntoTable(rowBuilder
                .intVal("account_id", 2)
                .varCharVal("name", "rangemaster")
                .intVal("level", 1)
                .intVal("health", 10)
                .intVal("mana", 10)
                .intVal("experience", 0)
                .intVal("speed", 1)
                .intVal("strength", 5)
                .intVal("dexterity", 5)
                .intVal("skill_points", 0)
                .build());
    }

    @Override
    public void decrease(Api api) throws MigrationFailException {
    }

    /**
     * Overrides the base class's empty insertIntoTable; unlike the other insert migrations, an
     * SQLException here is only logged and never passed to throwMigrationFailedException, so a
     * failed first row does not stop the second.
     */
    @Override
    protected void insertIntoTable(String[][] propertyValues)
    {
        try	{
            // The account_id values 1 and 2 match the ids seeded by the admin account migration.
            super.insertRow("characters", propertyValues,"name");
        }
        catch (SQLException e)
        {
            L.error(getClass(),"INSERT INTO Exception: " + e.getMessage());
        }
    }
}
