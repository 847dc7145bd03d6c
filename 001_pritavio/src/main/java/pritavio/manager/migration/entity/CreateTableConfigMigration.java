package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Creates the default config table.
 */
public class CreateTableConfigMigration extends TableMigrationEntity {

	/**
	 * decrease() and the config insert migration spell "configs" out, so a rename must change all
	 * three.
	 */
	public static final String TABLE_NAME = "configs";

	@Override
	public String getName() {
		return "Create table config migration";
	}

	@Override
	public void increase(Api api) throws MigrationFailException {
		try {
			// name is the column the config insert migration checks for existing rows.
			createTable(TABLE_NAME, tableBuilder
					.varChar("name")
					.varChar("value")
					.build());
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}

	@Override
	public void decrease(Api api) throws MigrationFailException {
		try {
			deleteTable("configs");
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}
}
