package unitTest.debug.arena;

import java.awt.event.KeyEvent;

import pritavio.game.ui.main_menu.MainMenu;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * Escape from D-Arena shows the option menu with its cursor still on D-Arena: one step up is
 * D-Stage. (A cursor moved to Exit would give Continue/New there instead.)
 */
public class DebugArenaEscapeKeepsCursorTest extends ADebugGameTest {

    public DebugArenaEscapeKeepsCursorTest() {
        super("Debug arena escape keeps the option cursor test");
    }

    @Override
    public void build() throws BuildingException {
        openDebugArena();
    }

    @Override
    public void execute() throws ExecutionException {
        press(KeyEvent.VK_ESCAPE);
        cache.put("menu-after-escape", mainMenu().menu);
        press(KeyEvent.VK_UP, KeyEvent.VK_ENTER);
        cache.put("menu", mainMenu().menu);
        dispose();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(MainMenu.OPTION, "menu-after-escape");
        assertCacheInt(MainMenu.D_STAGE, "menu");
    }

}
