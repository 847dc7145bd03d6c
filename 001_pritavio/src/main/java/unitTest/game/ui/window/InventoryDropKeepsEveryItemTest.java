/*
 * Checks, by simulated mouse drags along slots[0][column] of page 0, that a drop never merges two
 * kinds and never loses an item. Each drag is lift, a move then a drag at a column, followed by
 * drop, a drag then a release at another column. The second and third scenarios replace the
 * player's inventory with a new one first. The last scenario reuses the full page left by the
 * third. Verify expects all four cache keys true.
 */
package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.entity.inventory.Inventory;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.entity.item.shield.WoodenShield;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * Drops by mouse on an empty page each: a stack on a stack of another kind, an item that a locked
 * slot sent back to the mouse before the next drag, and a swap and a stack on a page that a grab
 * (G) filled during the drag.
 */
public class InventoryDropKeepsEveryItemTest extends AGameTest {

    private GamePanel gp;

    public InventoryDropKeepsEveryItemTest() {
        super("A drop by mouse neither merges two kinds nor loses an item");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(1);
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        Item sword = put(0, new WoodenSword(gp)), shield = put(1, new WoodenShield(gp));
        sword.stackable = shield.stackable = true;
        lift(0);
        drop(1);
        // Two stackable items of different kinds must swap rather than merge: the sword lifted
        // from column 0 and dropped on the shield ends in column 1, and the shield in column 0.
        cache.put("kinds", slot(0).item == shield && slot(1).item == sword);

        gp.container.player.inventory = new Inventory(gp, 1);
        sword = put(0, new WoodenSword(gp));
        shield = put(1, new WoodenShield(gp));
        slot(2).locked = true;
        lift(0);
        // Column 2 is locked, so this drop must leave the sword on the mouse. The next lift from
        // column 1 and drop on column 3 must then place the sword in column 3, with the shield
        // still in column 1.
        drop(2);
        lift(1);
        drop(3);
        cache.put("held", slot(1).item == shield && slot(3).item == sword);

        gp.container.player.inventory = new Inventory(gp, 1);
        for (int i = 0; i < Inventory.ROWS * Inventory.COLUMNS; i++)
            gp.container.player.inventory.addItem(new WoodenSword(gp));
        sword = slot(0).item;
        Item other = slot(1).item;
        lift(0);
        // This sword is added while the first one is held, which refills the page. The swap on
        // column 1 must then push the displaced item into the container's items and leave the
        // mouse empty.
        gp.container.player.inventory.addItem(new WoodenSword(gp));
        drop(1);
        cache.put("full", slot(1).item == sword && gp.container.items.contains(other) && gp.mg.mouse.item == null);
        // The same on a full stack of the same kind
        sword.stackable = slot(2).item.stackable = true;
        // A maxStack of 1 makes column 2 a full stack, so the held sword cannot join it. With the
        // page refilled, the sword must land among the container's items.
        slot(2).item.maxStack = 1;
        lift(1);
        gp.container.player.inventory.addItem(new WoodenSword(gp));
        drop(2);
        cache.put("stack", gp.container.items.contains(sword));
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "kinds");
        assertCacheBool(true, "held");
        assertCacheBool(true, "full");
        assertCacheBool(true, "stack");
    }

    private Slot slot(int column) {
        return gp.container.player.inventory.pages[0].slots[0][column];
    }

    private Item put(int column, Item item) {
        return slot(column).item = item;
    }

    private void lift(int column) {
        mouseOnSlot(MouseEvent.MOUSE_MOVED, column, 0, MouseEvent.NOBUTTON);
        mouseOnSlot(MouseEvent.MOUSE_DRAGGED, column, 0, MouseEvent.BUTTON1);
    }

    private void drop(int column) {
        mouseOnSlot(MouseEvent.MOUSE_DRAGGED, column, 0, MouseEvent.BUTTON1);
        mouseOnSlot(MouseEvent.MOUSE_RELEASED, column, 0, MouseEvent.BUTTON1);
    }
}
