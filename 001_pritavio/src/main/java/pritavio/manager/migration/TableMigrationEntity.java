package pritavio.manager.migration;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import pritavio.manager.log.L;
import pritavio.manager.migration.exception.MigrationFailException;

/**
 * Base class for table MigrationEntity logic.
 */
public abstract class TableMigrationEntity extends MigrationEntity {

	/**
	 * Both builders are shared by every statement this instance runs. cleanup() calls clear() on
	 * them after each statement, so the next build() starts with no columns.
	 */
	protected TableMigrationColumnBuilder tableBuilder =  new TableMigrationColumnBuilder();
	protected RowMigrationsColumnBuilder rowBuilder =  new RowMigrationsColumnBuilder();

	/**
	 * Does nothing here. Subclasses override it to choose the target table and how failures are
	 * handled.
	 */
	protected void insertIntoTable(String[][] propertyValues) throws MigrationFailException {
	}

	/**
	 * Null or empty properties throw before any SQL is sent. Columns keep their given order, e.g.
	 * {"a INT", "b TEXT"} for table t gives "CREATE TABLE IF NOT EXISTS t (a INT, b TEXT)".
	 */
	protected boolean createTable(String tableName, String[] properties) throws SQLException {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("CREATE TABLE IF NOT EXISTS %s", tableName));
		if (properties != null && properties.length != 0) {
			sb.append(" (");
			for (int i = 0; i <  properties.length; i++) {
				sb.append(properties[i]);
				if (i < properties.length - 1) {
					sb.append(", "); // Add a comma and space behind the property
				}
			}
			sb.append(")");
		} else {
			throw new SQLException("A table must have at least 1 column!");
		}

		String sql = sb.toString();
		int result = getConnection().executeUpdate(sql);

		// Reached only when executeUpdate returns. If it throws, the builders keep their contents.
		cleanup();

		// Returns true when the update reports 0 rows.
		if (result == 0) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean deleteTable(String tableName) throws SQLException {
		StringBuilder sb = new StringBuilder();
		// IF EXISTS makes dropping a missing table succeed, so decrease() can run twice.
		sb.append(String.format("DROP TABLE IF EXISTS %s", tableName));
		String sql = sb.toString();
		int result = getConnection().executeUpdate(sql);

		cleanup();

		if (result == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Fill a table with the defined property data.
	 * @param tableName
	 * @param propertyValues [property][value][type]
	 * @param uniqueColumn column to check for an existing row, or null to skip the check
	 * @return true if the row already exists or the update reported 0 rows, false otherwise
	 * @throws SQLException
	 */
	protected boolean insertRow(String tableName, String[][] propertyValues, String uniqueColumn) throws SQLException {
		// Check if entry already exists
		if (uniqueColumn != null && rowAlreadyExists(tableName, propertyValues, uniqueColumn)) {
			// A matching row counts as success, so rerunning a migration does not insert it twice.
			L.warning(getClass(), "Unique column - value already exists!");
			cleanup();

			return true;
		}

		String sql = createInsertIntoSql(tableName, propertyValues);
		int result = getConnection().executeUpdate(sql);

		cleanup();

		if (result == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check if the row with the defined values exists. Only filter on the UNIQUE COLUMN.
	 * @param tableName
	 * @param propertyValues
	 * @param uniqueColumn
	 * @return
	 */
	protected boolean rowAlreadyExists(String tableName, String[][] propertyValues, String uniqueColumn) throws SQLException {
		// Each entry is {column, value, type}. uniqueColumn must name one entry, because the
		// switch below needs a non-null type.
		String insertValue = null;
		String insertType = null;

		for (int i = 0; i < propertyValues.length; i++) {
			if (propertyValues[i][0].contentEquals(uniqueColumn)) {
				insertValue = propertyValues[i][1];
				insertType = propertyValues[i][2];
				break;
			}
		}

		StringBuilder sb = new StringBuilder();
		// INT-TYPE and BOOL-TYPE values are compared unquoted. Every other type is quoted as a
		// string.
		switch (insertType) {
			case "STRING-TYPE":
				sb.append(String.format("SELECT * FROM `%s` WHERE `%s` = '%s'",
						tableName,
						uniqueColumn,
						insertValue));
				break;
			case "INT-TYPE":
				sb.append(String.format("SELECT * FROM `%s` WHERE `%s` = %s",
						tableName,
						uniqueColumn,
						insertValue));
				break;
			case "BOOL-TYPE":
				sb.append(String.format("SELECT * FROM `%s` WHERE `%s` = %s",
						tableName,
						uniqueColumn,
						insertValue));
				break;
			default: // Treat it as a String
				sb.append(String.format("SELECT * FROM `%s` WHERE `%s` = '%s'",
						tableName,
						uniqueColumn,
						insertValue));
				break;
		}

		String fetchSql = sb.toString();
		// Closing the statement also closes its result set.
		try (Statement statement = getConnection().createStatement()) {
			ResultSet resultSet = getConnection().executeQuery(statement, fetchSql);

			// True when at least one matching row is found
			return resultSet.next();
		}
	}

	/**
	 * Columns and values follow the same array order. For example,
	 * {{"id","1","INT-TYPE"},{"name","admin","STRING-TYPE"}} on accounts gives INSERT INTO
	 * `accounts` (`id`, `name`) VALUES (1, 'admin').
	 */
	private String createInsertIntoSql(String tableName, String[][] propertyValues) {
		StringBuilder sb = new StringBuilder();

		// Default sql
		sb.append(String.format("INSERT INTO `%s` (", tableName)); // Open params brackets
		for (int i = 0; i < propertyValues.length; i++) {
			String propName = propertyValues[i][0];
			sb.append(String.format("`%s`", propName));
			
			if (i < propertyValues.length -1) {
				sb.append(", "); // Add a comma and space behind the property
			}
		}
		sb.append(") VALUES ("); // Close params brackets

		// Values
		for (int i = 0; i < propertyValues.length; i++) {
			String propValue = propertyValues[i][1];
			String propType = propertyValues[i][2];

			// propType must be non-null. Unknown types fall back to quoting.
			switch (propType) {
				case "STRING-TYPE":
					sb.append(String.format("'%s'", propValue));
					break;
				case "INT-TYPE":
					sb.append(propValue);
					break;
				case "BOOL-TYPE":
					sb.append(propValue);
					break;
				default: // Treat it as a String
					sb.append(String.format("'%s'", propValue));
					break;
			}

			if (i < propertyValues.length -1) {
				sb.append(", "); // Add a comma and space behind the value
			}
		}
		sb.append(")"); // Close values brackets

		return sb.toString();
	}

	/**
	 * Cleanup the builders!
	 */
	protected void cleanup() {
		tableBuilder.clear();
		rowBuilder.clear();
	}
}
