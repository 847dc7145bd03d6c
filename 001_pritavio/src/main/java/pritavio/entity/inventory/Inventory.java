/*
 * Stores items in a set of pages, each a grid of slots, and moves gear between those slots and an
 * entity's equipment fields. addItem fills the first unlocked empty slot, scanning pages, then
 * rows, then columns. equipeItem puts an item into the field that matches its type, and
 * unequipeItem clears a field by identity. refresh sets each slot's equipped flag from the
 * player's weapon and shield, and printInventory writes the grids to the debug log.
 */
package pritavio.entity.inventory;

import pritavio.entity.Entity;
import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.game.component.GameComponent;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class Inventory extends GameComponent {
    public final static int ROWS = 5;
    public final static int COLUMNS = 4;

    /**
     * One Page per requested page, each built with its own index.
     */
    public Page[] pages;

    /**
     * A count of zero gives no pages, so addItem then always returns false; a negative count makes
     * the array allocation throw.
     */
    public Inventory(GamePanel gp, int numberOfPages) {
        super(gp);
        pages = new Page[numberOfPages];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new Page(i);
        }
    }

    /**
     * Sets equipped on slots holding the player's current weapon or shield, comparing by
     * reference, and clears it on empty slots.
     */
    public void refresh() {
        Page page;
        Slot slot;
        for (int i = 0; i < pages.length; i++) {
            page = pages[i];
            for (int r = 0; r < page.slots.length; r++) {
                for (int c = 0; c < page.slots[r].length; c++) {
                    slot = page.slots[r][c];

                    if (slot.item == null) {
                        slot.equipped = false;

                    } else if (slot.item == player().weapon) {
                        slot.equipped = true;

                    } else if (slot.item == player().shield) {
                        slot.equipped = true;

                    }
                }
            }

        }
    }

    /**
     * Returns false when every unlocked slot is occupied. A free slot on page 0 is always used
     * before page 1, and nothing stops the same item from being stored twice.
     */
    public boolean addItem(Item toAdd) {
        Page page;
        Slot slot;
        for (int i = 0; i < pages.length; i++) {
            page = pages[i];
            for (int r = 0; r < page.slots.length; r++) {
                for (int c = 0; c < page.slots[r].length; c++) {
                    slot = page.slots[r][c];
                    if (slot.locked)
                        continue;
                    if (slot.item == null) {
                        slot.item = toAdd;
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Returns the item that was in the matching equipment field, or null if that field was empty.
     * An item type that matches no branch changes nothing and also returns null.
     */
    public Item equipeItem(Entity owner, Item toEquipeItem) {
        Item unequipedItem = null;
        if (toEquipeItem.itemType == ItemType.HELMET) {
            unequipedItem = owner.helmet;
            owner.helmet = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.BODYPLATE) {
            unequipedItem = owner.bodyplate;
            owner.bodyplate = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.SLEVE) {
            unequipedItem = owner.sleves;
            owner.sleves = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.GLOVES) {
            unequipedItem = owner.gloves;
            owner.gloves = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.PANTS) {
            unequipedItem = owner.pants;
            owner.pants = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.BOOTS) {
            unequipedItem = owner.boots;
            owner.boots = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.EARRING) {
            unequipedItem = owner.earrings;
            owner.earrings = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.NECKLESS) {
            unequipedItem = owner.neckless;
            owner.neckless = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.RING && owner.ring1 != null && owner.ring2 == null) {
            unequipedItem = owner.ring2;
            owner.ring2 = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.RING) {
            unequipedItem = owner.ring1;
            owner.ring1 = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.WEAPON) {
            unequipedItem = owner.weapon;
            owner.weapon = toEquipeItem;

        } else if (toEquipeItem.itemType == ItemType.SHIELD) {
            unequipedItem = owner.shield;
            owner.shield = toEquipeItem;

        }

        return unequipedItem;
    }

    /**
     * Compares the item by reference against each field in this order and clears only the first
     * match, returning false if no field holds it. Passing null returns true whenever any field is
     * empty and changes nothing.
     */
    public boolean unequipeItem(Entity player, Item toUnequipeItem) {
        if (player.helmet == toUnequipeItem) {
            player.helmet = null;
        } else if (player.bodyplate == toUnequipeItem) {
            player.bodyplate = null;
        } else if (player.sleves == toUnequipeItem) {
            player.sleves = null;
        } else if (player.gloves == toUnequipeItem) {
            player.gloves = null;
        } else if (player.pants == toUnequipeItem) {
            player.pants = null;
        } else if (player.boots == toUnequipeItem) {
            player.boots = null;
        } else if (player.earrings == toUnequipeItem) {
            player.earrings = null;
        } else if (player.neckless == toUnequipeItem) {
            player.neckless = null;
        } else if (player.ring1 == toUnequipeItem) {
            player.ring1 = null;
        } else if (player.ring2 == toUnequipeItem) {
            player.ring2 = null;
        } else if (player.weapon == toUnequipeItem) {
            player.weapon = null;
        } else if (player.shield == toUnequipeItem) {
            player.shield = null;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Logs one line per page and one per row. Each slot shows as [name*] when equipped and [name-]
     * otherwise, so an empty slot appears as [---].
     */
    public void printInventory() {
        Slot slot;
        for (int i = 0; i < pages.length; i++) {
            L.debug(this.getClass(), String.format("PAGE: %d", i));
            for (int r = 0; r < this.pages[i].slots.length; r++) {
                String rowText = "";
                for (int c = 0; c < this.pages[i].slots[r].length; c++) {
                    slot = pages[i].slots[r][c];

                    rowText += String.format("[%s%s]", (slot.item != null) ? pages[i].slots[r][c].item.name : "--",
                            (slot.equipped) ? "*" : "-");
                }
                L.debug(this.getClass(), String.format("ROW: %s", rowText));
            }
        }
    }

    /**
     * Returns null instead of throwing for an index outside 0 to pages.length - 1.
     */
    public Page getPage(int index) {
        if ((0 <= index) && (index < pages.length)) {
            return pages[index];
        } else {
            return null;
        }

    }
}
