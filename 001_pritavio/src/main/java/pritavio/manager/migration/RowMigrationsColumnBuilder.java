/*
 * Collects the column values for one row as {column, value, type} triples. Each value is converted
 * to text and tagged with a type constant, so a consumer can tell booleans, integers and strings
 * apart. Calls chain, build returns a new array each time, and clear allows the builder to be
 * reused.
 */
package pritavio.manager.migration;

import java.util.ArrayList;
import java.util.List;

public class RowMigrationsColumnBuilder {

    public static final String BOOL_TYPE = "BOOL-TYPE";
    public static final String INT_TYPE = "INT-TYPE";
    public static final String STRING_TYPE = "STRING-TYPE";

    private List<String[]> columns;

    public RowMigrationsColumnBuilder() {
        this.columns = new ArrayList<>();
    }

    private void add(String key, String value, String type) {
        this.columns.add(new String[] { key, value, type });
    }

    public RowMigrationsColumnBuilder boolVal(String column, boolean value) {
        // Booleans are stored as "1" or "0"; for example, boolVal("active", true).intVal("level",
        // 5).build() yields {{"active","1","BOOL-TYPE"},{"level","5","INT-TYPE"}}.
        add(column, String.format("%d", (value ? 1 : 0)), BOOL_TYPE);
        return this;
    }

    public RowMigrationsColumnBuilder intVal(String column, int value) {
        add(column, String.format("%d", value), INT_TYPE);
        return this;
    }

    public RowMigrationsColumnBuilder varCharVal(String column, String value) {
        add(column, value, STRING_TYPE);
        return this;
    }

    public String[][] build() {
        String[][] result = new String[this.columns.size()][];

        for (int i = 0; i < this.columns.size(); i++) {
            String propName = this.columns.get(i)[0];
            String propValue = this.columns.get(i)[1];
            String propType = this.columns.get(i)[2];

            result[i] = new String[] { propName, propValue, propType };
        }

        return result;
    }

    public void clear() {
        this.columns.clear();
    }
    
}
