/*
 * Base whose default fromResult reports failure and whose toResult returns a new MySQL driver
 * ResultSet built with null arguments.
 */
package pritavio.entity;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class DbEntity implements IDatabaseEntity {
	
	public boolean fromResult(ResultSet result) {
		return false;
	}

	public ResultSet toResult() throws SQLException {
		return new com.mysql.jdbc.ResultSet("unknown", null, null, null, null);
	}
}
