package pritavio.entity.account;

import java.sql.ResultSet;

import pritavio.entity.DbEntity;

/**
 * Entity class for characters saved in db
 */
public class AccountCharacterEntity extends DbEntity {

    /**
     * Name of the database table holding character rows.
     */
    public static final String TABLE_NAME = "characters";

    @Override
    public boolean fromResult(ResultSet rs) {
        // Adds nothing; the DbEntity implementation reads no fields and returns false.
        return super.fromResult(rs);
    }
}
