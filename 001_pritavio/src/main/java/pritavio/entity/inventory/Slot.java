/*
 * Data holder for one inventory cell: its position, the item it holds, and flags for equipped,
 * locked and selected. The flags start false and the position starts at 0.
 */
package pritavio.entity.inventory;

import pritavio.entity.item.Item;

public class Slot {
    public int page;
    public int row, column;
    public Item item;
    public boolean equipped;
    public boolean locked;
    public boolean selected;

    public Slot() {
        page = 0;
        row = 0;
        column = 0;
        equipped = false;
        locked = false;
        selected = false;
    }

}
