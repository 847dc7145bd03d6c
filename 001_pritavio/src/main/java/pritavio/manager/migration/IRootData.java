/*
 * Fixed ids, usernames and passwords for two accounts, ids 1 and 2, kept as interface constants
 * that any caller can read.
 */
package pritavio.manager.migration;

public interface IRootData {
    public static final int ACCOUNT_ADMIN_ID = 1;
    public static final String ACCOUNT_ADMIN_USERNAME = "admin";
    public static final String ACCOUNT_ADMIN_PASSWORD = "CHANGE_ME";

    public static final int ACCOUNT_RSUNTJENS_ID = 2;
    public static final String ACCOUNT_RSUNTJENS_USERNAME = "jdoe";
    public static final String ACCOUNT_RSUNTJENS_PASSWORD = "CHANGE_ME";
}
