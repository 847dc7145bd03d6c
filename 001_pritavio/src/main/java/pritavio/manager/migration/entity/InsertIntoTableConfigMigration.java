/*
 * Seeds the maintenance and app_name settings into configs; each row goes through insertRow with
 * name as the unique column, so a setting already stored is skipped and its value is not
 * overwritten.
 */
package pritavio.manager.migration.entity;

import java.sql.SQLException;

import pritavio.manager.api.Api;
import pritavio.manager.migration.TableMigrationEntity;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Insert default configs.
 */
public class InsertIntoTableConfigMigration extends TableMigrationEntity {

	@Override
	public String getName() {
		return "Insert into table config migration";
	}

	@Override
	public void increase(Api api) throws MigrationFailException {
		insertConfig(rowBuilder
				.varCharVal("name", "maintenance")
				.varCharVal("value","true")
				.build());

		// This row is built only after the first insertRow has cleared rowBuilder, so it holds
		// just its own two values.
		insertConfig(rowBuilder
				.varCharVal("name", "app_name")
				.varCharVal("value","Pritavio")
				.build());
	}

	/**
	 * decrease deletes nothing, so both settings remain after a rollback.
	 */
	@Override
	public void decrease(Api api) throws MigrationFailException {
	}

	private void insertConfig(String[][] propertyValues) throws MigrationFailException {
		try {
			super.insertRow("configs", propertyValues,"name");
		} catch (SQLException e) {
			throwMigrationFailedException(e.getMessage());
		}
	}
}
