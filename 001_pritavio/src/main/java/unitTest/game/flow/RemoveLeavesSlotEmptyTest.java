package unitTest.game.flow;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameState;
import pritavio.game.ui.main_menu.MainMenu;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import lansatec.structure.json.JsonObject;

/**
 * Load menu, Remove on Game 1, back in the menu after playing: the save file holds the emptied
 * slot, not the player still in the game.
 */
public class RemoveLeavesSlotEmptyTest extends AGameFlowTest {

    public RemoveLeavesSlotEmptyTest() {
        super("Remove leaves slot empty test");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.container.setPlayer();
        gp.gameState = GameState.MainMenuState;
        gp.ui.mm.menu = MainMenu.LOAD;
        draw();
    }

    @Override
    public void execute() throws ExecutionException {
        // Column 3 of the first row is Remove
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_ENTER);
        JsonObject save = closeGame();
        cache.put("player", save.getObject("saveGame1").containsKey("player"));
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(false, "player");
    }
}
