package unitTest.debug.arena;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import pritavio.debug.game.ui.main_menu.DebugMainMenu;
import pritavio.debug.window.game.DebugPritavioGame;
import pritavio.game.component.GameState;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.logic.io.file.GameJsonConverter;

import rms.output.NoOutput;
import rms.test.test.AUnitTest;

import lansatec.structure.json.JsonObject;

/**
 * Builds the debug game as the launcher does, with an admin save that has no game yet held in
 * memory only, and drives its main menu by key presses. Nothing is shown and the game loop never
 * runs: each key press is followed by one frame drawn into an image, as the screen would.
 */
public abstract class ADebugGameTest extends AUnitTest {

    protected DebugPritavioGame game;

    public ADebugGameTest(String name) {
        super(name);
    }

    protected void createDebugGame() {
        game = new DebugPritavioGame(new NoOutput());
        stopAutoContinue();
        game.generateWindow();
        // What LoadGameFromFileTask leaves for an admin's first start.
        game.gameJson = new JsonObject("{\"saveGame1\":{},\"settings\":{\"admin\":\"true\"}}");
        new GameJsonConverter().convertJsonToGame(game.gameJson, game.gp, 0);
        game.gp.gameState = GameState.MainMenuState;
        draw();
    }

    /**
     * The debug game's option menu, from Continue over to Editor, down to D-Arena, open it.
     */
    protected void openDebugArena() {
        createDebugGame();
        press(KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
    }

    /**
     * The map editor as option 6 opens it, less its file chooser: the blank 20 x 20 map.
     */
    protected EditorPanel openEditor() {
        createDebugGame();
        game.gp.gameState = GameState.EditorState;
        game.gp.ui.editor.initialize();
        draw();
        return game.gp.ui.editor;
    }

    protected DebugMainMenu mainMenu() {
        return (DebugMainMenu) game.gp.ui.mm;
    }

    protected void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            game.keys.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
                    KeyEvent.CHAR_UNDEFINED));
            draw();
        }
    }

    protected void dispose() {
        game.stopThreading();
        game.dispose();
    }

    private void draw() {
        BufferedImage image = new BufferedImage(game.gp.screenWidth(), game.gp.screenHeight(),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        game.gp.draw(g2);
        g2.dispose();
    }

    /**
     * The debug main menu enters the selected option by itself a second after it is built, on a
     * thread of its own. The tests press the keys themselves, so they interrupt that thread while
     * it waits, which skips its steps. It is polled for, as it may not have started running yet.
     */
    private void stopAutoContinue() {
        String prefix = DebugMainMenu.class.getName() + "$";
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement element : thread.getStackTrace()) {
                    if (element.getClassName().startsWith(prefix)) {
                        thread.interrupt();
                        return;
                    }
                }
            }
            Thread.yield();
        }
    }
}
