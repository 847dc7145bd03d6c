/*
 * Drives the real game from play back into its menu. createGame builds the window and a scratch
 * save, then build swaps in an empty JSON so no slot exists, paints one main-menu frame, places
 * the player and enters play. execute presses Esc and Down, reads the option menu's private fields
 * by reflection and closes the game whatever happens.
 */
package unitTest.game.flow;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.List;

import pritavio.game.component.GameState;
import pritavio.game.ui.UIButton;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.game.ui.main_menu.OptionMenu;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import lansatec.structure.json.JsonObject;

/**
 * Starts with no save, plays, and presses Esc: the menu then offers Continue, and Down reaches
 * LOAD.
 */
public class EscapeFromPlayOffersContinueTest extends AGameFlowTest {

    public EscapeFromPlayOffersContinueTest() {
        super("Esc from play offers Continue and LOAD");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        // An empty JsonObject replaces the scratch save that createGame loaded, so the game holds
        // no saved slot.
        game.gameJson = new JsonObject();
        gp.gameState = GameState.MainMenuState;
        // The frame is painted while the state is MainMenuState, so the menu's screen is set up
        // before the state moves to play.
        draw();
        gp.container.setPlayer();
        gp.gameState = GameState.PlayState;
    }

    @Override
    public void execute() throws ExecutionException {
        press(KeyEvent.VK_ESCAPE);
        // This frame sets up the menu that Esc opened before Down moves its selection.
        draw();
        press(KeyEvent.VK_DOWN);
        try {
            // The menu keeps its buttons and selection to itself.
            OptionMenu menu = gp.ui.mm.optionMenu;
            cache.put("first", ((UIButton) ((List<?>) field(menu, "buttons")).get(0)).text);
            cache.put("selected", (int) field(menu, "selectedOption"));
        } catch (ReflectiveOperationException e) {
            throw new ExecutionException(e.getMessage());
        } finally {
            // Closing in finally stops the threads and deletes the scratch save even when a field
            // lookup throws.
            closeGame();
        }
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheString("Continue", "first");
        assertCacheInt(MainMenu.LOAD, "selected");
    }

    /**
     * Looks the field up on OptionMenu itself, so only fields declared there are found, not
     * inherited ones, and setAccessible lets a private field be read.
     */
    private Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = OptionMenu.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
