/*
 * Entity for the accounts table that holds an account's id and username.
 */
package pritavio.entity.account;

import java.sql.ResultSet;
import java.sql.SQLException;

import pritavio.entity.DbEntity;
import pritavio.manager.log.L;

/**
 * Entity class for accounts saved in db
 */
public class AccountEntity extends DbEntity {
    public static final String TABLE_NAME = "accounts";

    private int id;
    private String username;

    @Override
    public boolean fromResult(ResultSet rs) {
        // Reads the current row through the inherited COLUMN_ID and COLUMN_USERNAME names; on
        // SQLException it logs the message and returns false, and id may already have been set by
        // then.
        try {
            this.id = rs.getInt(COLUMN_ID);
            this.username = rs.getString(COLUMN_USERNAME);
            return true;
        } catch (SQLException e) {
            L.error(getClass(), e.getMessage());
            return false;
        }
    }

    /**
     * Lists show the account by its username.
     */
    @Override
    public String toString() {
        return this.username;
    }
}
