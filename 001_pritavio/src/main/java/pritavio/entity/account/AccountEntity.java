package pritavio.entity.account;

import java.sql.ResultSet;

import pritavio.entity.DbEntity;
import pritavio.manager.log.L;

/**
 * Entity class for accounts saved in db
 */
public class AccountEntity extends DbEntity {
    /**
     * Name of the database table holding account rows.
     */
    public static final String TABLE_NAME = "accounts";

    @Override
    public boolean fromResult(ResultSet rs) {
        L.warning(getClass(),"AccountEntity - Implement import from result function!");
        return false;
    }
}
