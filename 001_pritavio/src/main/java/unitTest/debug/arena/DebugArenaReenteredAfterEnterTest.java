package unitTest.debug.arena;

import java.awt.event.KeyEvent;

import pritavio.game.ui.main_menu.MainMenu;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * D-Arena is left by Escape with its cursor on ENTER and opened again; setting it up again must
 * not throw.
 */
public class DebugArenaReenteredAfterEnterTest extends ADebugGameTest {

    public DebugArenaReenteredAfterEnterTest() {
        super("Debug arena re-entered after ENTER test");
    }

    @Override
    public void build() throws BuildingException {
        openDebugArena();
        // Slime, then down past Weasle to ENTER, and back out.
        press(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ESCAPE);
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // Down to D-Arena, the last option, wherever in the second column the cursor is.
            press(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
            cache.put("menu", mainMenu().menu);
        } catch (RuntimeException e) {
            throw new ExecutionException("Re-entering D-Arena threw " + e);
        } finally {
            dispose();
        }
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(MainMenu.D_ARENA, "menu");
    }

}
