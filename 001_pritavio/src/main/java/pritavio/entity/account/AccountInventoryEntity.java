/*
 * Database entity tied to the inventory table; fromResult reads nothing from the row, logs a
 * warning and returns false.
 */
package pritavio.entity.account;

import java.sql.ResultSet;

import pritavio.entity.DbEntity;
import pritavio.manager.log.L;

public class AccountInventoryEntity extends DbEntity {

    public static final String TABLE_NAME = "inventory";

    @Override
    public boolean fromResult(ResultSet rs) {
        L.warning(getClass(), "TODO: Implement Account inventory entity - from result");
        return false;
    }
}
