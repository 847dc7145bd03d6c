/*
 * Checks that the inventory window of a two-page inventory still takes mouse events after
 * gp.ui.update() runs. A move to the centre of Next must set its hover flag, and a release there
 * must turn to page 1. The centre is the button's position plus half its width and half its
 * height.
 */
package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.game.ui.window.inventory.InventoryWindow;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * The game updates its windows between two frames; a hover and a release on Next right after that
 * still reach the window.
 */
public class WindowTakesMouseAfterGameTickTest extends AGameTest {

    private GamePanel gp;

    public WindowTakesMouseAfterGameTickTest() {
        super("A hover and a release on a window register after a game tick");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(2);
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        // One game tick runs between the draw and the mouse events; the hover and the release must
        // still reach the window after it.
        gp.ui.update();
        InventoryWindow inventory = gp.ui.inventory;
        int x = inventory.nextBtn.posX + inventory.nextBtn.width / 2;
        int y = inventory.nextBtn.posY + inventory.nextBtn.height / 2;
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        cache.put("hover", inventory.nextBtn.onHover);
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
        cache.put("page", inventory.currentPage);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "hover");
        assertCacheInt(1, "page");
    }
}
