package unitTest.game.ui.window;

import java.awt.event.KeyEvent;

import pritavio.entity.inventory.Inventory;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * Moves the inventory selector below the last row onto Next and presses Enter there.
 */
public class InventoryEnterOnNextTurnsPageTest extends AGameTest {

    private GamePanel gp;

    public InventoryEnterOnNextTurnsPageTest() {
        super("Enter on the inventory's Next button shows the next page");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(2);
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        // Five rows down leaves the grid onto Previous, right moves on to Next.
        for (int i = 0; i < Inventory.ROWS; i++)
            pressKey(KeyEvent.VK_DOWN);
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("page", gp.ui.inventory.currentPage);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(1, "page");
    }
}
