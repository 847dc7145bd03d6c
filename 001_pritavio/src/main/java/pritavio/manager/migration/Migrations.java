/*
 * Keeps one ordered list of migrations, which is built and checked for duplicates when the
 * singleton is first created. The list runs forward with increase or backward with decrease. Both
 * passes stop at the first MigrationFailException and rethrow it with the migration's one-based
 * position and name, so steps that already ran stay applied. A new migration must go into
 * gatherAllMigrations at the position its tables require.
 */
package pritavio.manager.migration;

import java.util.ArrayList;
import java.util.List;

import pritavio.manager.api.Api;
import pritavio.manager.log.L;
import pritavio.manager.migration.entity.CreateTableAccountCharacterMigration;
import pritavio.manager.migration.entity.CreateTableAccountInventoryMigration;
import pritavio.manager.migration.entity.CreateTableAccountMigration;
import pritavio.manager.migration.entity.CreateTableConfigMigration;
import pritavio.manager.migration.entity.CreateTableMapMigration;
import pritavio.manager.migration.entity.InsertIntoTableAccountAdminMigration;
import pritavio.manager.migration.entity.InsertIntoTableAccountCharacterMigration;
import pritavio.manager.migration.entity.InsertIntoTableAccountInventoryMigration;
import pritavio.manager.migration.entity.InsertIntoTableConfigMigration;
import pritavio.manager.migration.exception.MigrationFailException;

public class Migrations {

    private static Migrations instance;

    public static Migrations getInstance() {
        if (instance == null) { instance = new Migrations(); }
        return instance;
    }

    private List<MigrationEntity> migrations;

    /**
     * A duplicate found here throws a RuntimeException out of the first getInstance call and no
     * instance is stored, so the next call tries again.
     */
    private Migrations() {
        initialize();
    }

    private void initialize() {
        gatherAllMigrations();
        verifyDuplicateMigrations();
    }

    public void runConstructiveMigrations() throws MigrationFailException {
        L.info(getClass(), "Run constructive migrations...");

        Api api = Api.getInstance();
        // Index order matches gatherAllMigrations, so each table is created before the migration
        // that inserts into it runs.
        for (int i = 0; i < migrations.size(); i++) {
            try {
                migrations.get(i).increase(api);
            } 
            catch (MigrationFailException e) {
                throwMigrationFailedException(i, e.getMessage());
            }
        }

        L.info(getClass(), "Constructive Migrations done");
    }

    public void runDestructiveMigrations() throws MigrationFailException {
        L.info(getClass(), "Run destructive migrations...");

        Api api = Api.getInstance();
        // Runs in the reverse order of the constructive pass, last entry first, so a table is
        // dropped only after the migrations that come after it are undone.
        for (int i = migrations.size() - 1; i >= 0; i--) {
            try {
                migrations.get(i).decrease(api);
            } 
            catch (MigrationFailException e) {
                throwMigrationFailedException(i, e.getMessage());
            }
        }

        L.info(getClass(), "Destructive Migrations done");
    }

    private void throwMigrationFailedException(int migrationIndex, String message) throws MigrationFailException {
        // The position is one-based: a failure at index 2 reports "Migration 3 (name) failed!
        // Reason: ..." with the original message appended.
        throw new MigrationFailException(String.format("Migration %d (%s) failed! Reason: %s", migrationIndex + 1, migrations.get(migrationIndex).getName(), message));
    }

    private void gatherAllMigrations() {
        this.migrations = new ArrayList<>();

        // Each insert sits right after the create of its table; the destructive pass walks this
        // list backwards, so it undoes the insert before undoing the create.
        this.migrations.add(new CreateTableConfigMigration());
        this.migrations.add(new InsertIntoTableConfigMigration());

        this.migrations.add(new CreateTableMapMigration());

        this.migrations.add(new CreateTableAccountMigration());
        this.migrations.add(new InsertIntoTableAccountAdminMigration());

        this.migrations.add(new CreateTableAccountCharacterMigration());
        this.migrations.add(new InsertIntoTableAccountCharacterMigration());

        this.migrations.add(new CreateTableAccountInventoryMigration());
        this.migrations.add(new InsertIntoTableAccountInventoryMigration());
    }

    private void verifyDuplicateMigrations() {
        List<String> names = new ArrayList<>();

        for (MigrationEntity migration : this.migrations) {
            String className = migration.getClass().getSimpleName();
            String name = migration.getName();

            // Class names and migration names share one list, so a migration whose name equals
            // another migration's class simple name also counts as a duplicate. Both checks run
            // before this entry's own values are added, so a name equal to its own class name is
            // allowed.
            if (names.contains(className)) { throw new RuntimeException(String.format("Migration '%s' is duplicated (className)!", className)); }
            if (names.contains(name)) { throw new RuntimeException(String.format("Migration '%s' is duplicated (name)!", name)); }

            names.add(className);
            names.add(name);
        }
    }
    
}
