/*
 * Checks that the option window, opened with Enter on the sword in the first slot, is hidden once
 * the pointer rests on the empty slot beside it and one frame has run.
 */
package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.entity.item.weapon.WoodenSword;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * Opens the sword's option window, then moves the pointer over an empty slot and plays a frame.
 */
public class InventoryOptionLeavesWithItsItemTest extends AGameTest {

    private GamePanel gp;

    public InventoryOptionLeavesWithItsItemTest() {
        super("The option window closes when the pointer leaves its item, and play goes on");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(1);
        gp.container.player.inventory.pages[0].slots[0][0].item = new WoodenSword(gp);
        pressKey(KeyEvent.VK_I);
        pressKey(KeyEvent.VK_ENTER);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        // Column 1 of row 0 has no item, so the pointer is no longer over the item the option
        // window was opened for.
        mouseOnSlot(MouseEvent.MOUSE_MOVED, 1, 0, MouseEvent.NOBUTTON);
        // A frame here is an update followed by a draw. The visibility is read after both, so
        // drawing must also get through with the window's item left behind.
        gp.ui.update();
        drawWindows(gp);
        cache.put("option", gp.ui.inventoryOption.isVisible());
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(false, "option");
    }
}
