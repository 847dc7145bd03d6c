/*
 * Holds database column names as shared string constants, so any class that implements the
 * interface can use them unqualified, and code that builds queries names each column through one
 * constant. Interface fields are implicitly public, static and final, so each value is a
 * compile-time constant and is inlined where it is used.
 */
package pritavio.entity;

public interface IDatabaseEntity {

    public final static String COLUMN_ID = "id";
    public final static String COLUMN_NAME = "name";
    public final static String COLUMN_VALUE = "value";
    public final static String COLUMN_JSON = "json";
    public final static String COLUMN_USERNAME = "username";
    public final static String COLUMN_PASSWORD = "password";
    public final static String COLUMN_ACCOUNT_ID = "account_id";
    public final static String COLUMN_ITEM_ID = "item_id";
    public final static String COLUMN_ITEM_NAME = "item_name";
    public final static String COLUMN_STACKABLE = "stackable";
    public final static String COLUMN_QUANTITY = "quantity";
    public final static String COLUMN_HEALTH = "health";
    public final static String COLUMN_MANA = "mana";
    public final static String COLUMN_LEVEL = "level";
    public final static String COLUMN_EXPERIENCE = "experience";
    public final static String COLUMN_SPEED = "speed";
    public final static String COLUMN_STRENGTH = "strength";
    public final static String COLUMN_DEXTERITY = "dexterity";
    public final static String COLUMN_SKILL_POINTS = "skill_points";
}
