/*
 * Checks that pixel-position mouse events sent through the game's mouse reach the inventory
 * window. A press and drag on the first slot, then a drag and release one slot to the right, must
 * move the sword. A move, press and release on Next must then turn to page 1.
 */
package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.entity.inventory.Page;
import pritavio.entity.item.Item;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.game.ui.window.inventory.InventoryWindow;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AGameTest;

/**
 * Drags an item to the next slot and releases on the Next button, through the game's mouse.
 */
public class WindowsTakeMouseEventsTest extends AGameTest {

    private GamePanel gp;
    private Item sword;

    public WindowsTakeMouseEventsTest() {
        super("A release on a window button runs its action and a drag moves an item");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(2);
        sword = new WoodenSword(gp);
        gp.container.player.inventory.pages[0].slots[0][0].item = sword;
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        InventoryWindow inventory = gp.ui.inventory;
        // The middle of the first slot, laid out as the window draws its slots.
        int tileWidth = (inventory.width - 30) / 4;
        int x = inventory.posX + 15 + tileWidth / 2;
        // Rows start 50 below the top and share height minus 100 among five. A window 600 high
        // gives rows 100 high, so y is posY + 50 + 50.
        int y = inventory.posY + 50 + (inventory.height - 100) / 5 / 2;
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        mouse(MouseEvent.MOUSE_DRAGGED, x, y);
        // One tileWidth to the right is the middle of the second slot, where the release drops the
        // sword.
        mouse(MouseEvent.MOUSE_DRAGGED, x + tileWidth, y);
        mouse(MouseEvent.MOUSE_RELEASED, x + tileWidth, y);
        Page page = inventory.entity.inventory.pages[0];
        cache.put("dropped", page.slots[0][0].item == null && page.slots[0][1].item == sword);

        x = inventory.nextBtn.posX + inventory.nextBtn.width / 2;
        y = inventory.nextBtn.posY + inventory.nextBtn.height / 2;
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
        cache.put("page", inventory.currentPage);
    }

    @Override
    public void verify() throws VerificationException {
        Assert.shouldBeTrue(cache.getBool("dropped"), "The sword should move from the first to the second slot");
        assertCacheInt(1, "page");
    }
}
