/*
 * Builds column definition fragments of the form "name TYPE" for a table migration, in the order
 * the calls were made. build copies them into a new array, so clearing afterwards does not change
 * an earlier result.
 */
package pritavio.manager.migration;

import java.util.ArrayList;
import java.util.List;

public class TableMigrationColumnBuilder {

    private List<String> columns;

    public TableMigrationColumnBuilder() {
        this.columns = new ArrayList<>();
    }

    private void add(String column) {
        this.columns.add(column);
    }

    public TableMigrationColumnBuilder bool(String columnName) { add(String.format("%s BOOL", columnName)); return this; }

    public TableMigrationColumnBuilder integer(String columnName) { add(String.format("%s INT", columnName)); return this; }
    
    /**
     * Three string widths are offered: varChar("username") gives "username VARCHAR(50)",
     * varCharLong allows 100 characters and varCharHuge allows 200.
     */
    public TableMigrationColumnBuilder varChar(String columnName) { add(String.format("%s VARCHAR(50)", columnName)); return this; }

    public TableMigrationColumnBuilder varCharLong(String columnName) { add(String.format("%s VARCHAR(100)", columnName)); return this; }

    public TableMigrationColumnBuilder varCharHuge(String columnName) { add(String.format("%s VARCHAR(200)", columnName)); return this; }

    public String[] build() {
        String[] result = new String[this.columns.size()];

        for (int i = 0; i < this.columns.size(); i++) {
            result[i] = this.columns.get(i);
        }

        return result;
    }

    public void clear() {
        this.columns.clear();
    }
    
}
