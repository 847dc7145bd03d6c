package unitTest.game.ui.window;

import java.awt.event.KeyEvent;

import pritavio.entity.inventory.Inventory;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * Leaves the selector on Next, closes and opens the inventory, then presses Enter.
 */
public class InventoryReopensOnFirstSlotTest extends AGameTest {

    private GamePanel gp;

    public InventoryReopensOnFirstSlotTest() {
        super("A reopened inventory starts on its first slot");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(2);
        gp.container.player.inventory.pages[0].slots[0][0].item = new WoodenSword(gp);
        pressKey(KeyEvent.VK_I);
        // ROWS presses down take the selector past the last row onto Previous, and the right press
        // that follows reaches Next.
        for (int i = 0; i < Inventory.ROWS; i++)
            pressKey(KeyEvent.VK_DOWN);
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_I);
    }

    @Override
    public void execute() throws ExecutionException {
        pressKey(KeyEvent.VK_I);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("page", gp.ui.inventory.currentPage);
        cache.put("option", gp.ui.inventoryOption.isVisible());
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(0, "page");
        assertCacheBool(true, "option");
    }
}
