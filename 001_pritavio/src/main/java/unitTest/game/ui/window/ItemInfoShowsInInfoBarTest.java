package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.entity.item.Item;
import pritavio.entity.item.bodyplate.WoodenBodyplate;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.manager.language.Languages;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * A right click on the sword, then Info in the shirt's option window: the info bar shows each in
 * turn.
 */
public class ItemInfoShowsInInfoBarTest extends AGameTest {

    private GamePanel gp;
    private Item sword, shirt;

    public ItemInfoShowsInInfoBarTest() {
        super("A right click and the option window's Info show the item in the info bar");
    }

    @Override
    public void build() throws BuildingException {
        // The info bar names the rareness in the language the launcher loads.
        Languages.load();
        gp = createPlayingGamePanel(1);
        sword = new WoodenSword(gp);
        shirt = new WoodenBodyplate(gp);
        gp.container.player.inventory.pages[0].slots[0][0].item = sword;
        gp.container.player.inventory.pages[0].slots[0][1].item = shirt;
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        mouseOnSlot(MouseEvent.MOUSE_MOVED, 0, 0, MouseEvent.NOBUTTON);
        mouseOnSlot(MouseEvent.MOUSE_RELEASED, 0, 0, MouseEvent.BUTTON3);
        cache.put("right click", gp.ui.entityInfo.isVisible() && sword.selected);

        // Use, Drop, Info: Unuse is hidden for an item that is not equipped.
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_ENTER);
        drawWindows(gp);
        pressKey(KeyEvent.VK_DOWN);
        pressKey(KeyEvent.VK_DOWN);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("info", shirt.selected && !sword.selected);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "right click");
        assertCacheBool(true, "info");
    }
}
