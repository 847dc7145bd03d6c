/*
 * Opens the settings menu in the real game and presses Up and Enter, which the test uses to switch
 * background music off. It then presses Down to move to the next row and paints a frame before
 * reading the switch, which must stay disabled.
 */
package unitTest.game.flow;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameState;
import pritavio.game.ui.main_menu.MainMenu;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * Settings menu: background music switched off stays off when Down moves to the next row.
 */
public class MusicSwitchStaysOffTest extends AGameFlowTest {

    public MusicSwitchStaysOffTest() {
        super("Music switch stays off on the next row");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.gameState = GameState.MainMenuState;
        gp.ui.mm.menu = MainMenu.SETTINGS;
        // A frame in the settings state sets up the menu's screen before the keys arrive.
        draw();
    }

    @Override
    public void execute() throws ExecutionException {
        press(KeyEvent.VK_UP);
        press(KeyEvent.VK_ENTER);
        press(KeyEvent.VK_DOWN);
        // The switch is read after a redraw as well as after the key.
        draw();
        cache.put("music", gp.ui.mm.settingsMenu.backgroundMusicSwitch.isEnabled());
        closeGame();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(false, "music");
    }
}
