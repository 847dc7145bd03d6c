package unitTest.game.ui.window;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.entity.player.Player;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * By keys: Unequipe and then Drop the first of two rings, and Unequipe a sword equipped since the
 * last frame; by mouse: drag the equipped sword out of the inventory window into the world.
 */
public class EquipmentFollowsChosenItemTest extends AGameTest {

    private GamePanel gp;
    private Player player;
    private Item ring1, ring2, sword;

    public EquipmentFollowsChosenItemTest() {
        super("Unequip and a drop in the world take off the chosen item");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel(1);
        player = gp.container.player;
        ring1 = player.ring1 = player.inventory.pages[0].slots[0][0].item = new Item(gp);
        ring2 = player.ring2 = player.inventory.pages[0].slots[0][1].item = new Item(gp);
        ring1.itemType = ring2.itemType = ItemType.RING;
        sword = player.inventory.pages[0].slots[0][2].item = new WoodenSword(gp);
        pressKey(KeyEvent.VK_I);
        drawWindows(gp);
    }

    @Override
    public void execute() throws ExecutionException {
        // Unequipe the first ring
        pressKey(KeyEvent.VK_ENTER);
        drawWindows(gp);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("rings", player.ring1 == null && player.ring2 == ring2);
        // Equipe it again, then Drop it
        for (int i = 0; i < 2; i++) {
            drawWindows(gp);
            pressKey(KeyEvent.VK_ENTER);
            drawWindows(gp);
            if (i == 1)
                pressKey(KeyEvent.VK_DOWN);
            pressKey(KeyEvent.VK_ENTER);
        }
        cache.put("ring dropped", player.ring1 == null && player.ring2 == ring2 && gp.container.items.contains(ring1));

        // The sword's slot is marked as equipped only at the next frame
        player.weapon = sword;
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_ENTER);
        drawWindows(gp);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("unequip", player.weapon == null);

        player.weapon = sword;
        // 10, 10 lies outside the window
        mouseOnSlot(MouseEvent.MOUSE_MOVED, 2, 0, MouseEvent.NOBUTTON);
        mouseOnSlot(MouseEvent.MOUSE_DRAGGED, 2, 0, MouseEvent.BUTTON1);
        mouse(MouseEvent.MOUSE_DRAGGED, 10, 10);
        mouse(MouseEvent.MOUSE_RELEASED, 10, 10);
        cache.put("drop", gp.container.items.contains(sword) && player.weapon == null);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "rings");
        assertCacheBool(true, "ring dropped");
        assertCacheBool(true, "unequip");
        assertCacheBool(true, "drop");
    }
}
