/*
 * Builds one inventory page as an Inventory.ROWS by Inventory.COLUMNS grid of new slots, each
 * stamped with this page's index and its own row and column.
 */
package pritavio.entity.inventory;

public class Page {
    public Slot[][] slots;

    public Page(int index) {
        slots = new Slot[Inventory.ROWS][Inventory.COLUMNS];
        for (int r = 0; r < slots.length; r++) {
            for (int c = 0; c < slots[r].length; c++) {
                Slot slot = new Slot();
                slot.page = index;
                slot.row = r;
                slot.column = c;
                slots[r][c] = slot;
            }
        }
    }

}
