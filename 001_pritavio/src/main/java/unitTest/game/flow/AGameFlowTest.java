package unitTest.game.flow;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import pritavio.game.FilePath;
import pritavio.logic.io.file.JsonFile;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;

import rms.output.NoOutput;
import rms.test.exception.BuildingException;
import rms.test.test.AUnitTest;

import lansatec.structure.json.JsonObject;

/**
 * Builds the game as the loader does, with its window generated but not shown, and points its save
 * at a scratch save holding one player, so the game's own save file is never written.
 */
public abstract class AGameFlowTest extends AUnitTest {
    private static final String SAVE = FilePath.SAVE_GAME_LOCATION;

    protected PritavioGame game;
    protected GamePanel gp;
    private File save;

    public AGameFlowTest(String name) {
        super(name);
    }

    protected void createGame() throws BuildingException {
        try {
            save = File.createTempFile("pritavio-save", ".json");
            Files.writeString(save.toPath(), "{\"settings\":{\"admin\":\"false\"},\"saveGame1\":{\"date-time\":\"2026-01-01 00:00:00\",\"player\":{\"level\":\"1\","
                    + "\"money\":\"0\",\"name\":\"Wizard\",\"skill-points\":\"0\",\"position\":{\"world-x\":\"528\",\"world-y\":\"528\","
                    + "\"world-z\":\"10\"},\"exp\":\"0\",\"inventory\":{\"pages\":\"1\",\"items\":[]},"
                    + "\"props\":{\"dexterity\":\"1\",\"speed\":\"4\",\"strength\":\"1\"}}}}");
            FilePath.SAVE_GAME_LOCATION = save.getPath();
            game = new PritavioGame(new NoOutput());
            game.generateWindow();
            game.gameJson = new JsonFile().readJsonFromFile(save);
            gp = game.gp;
        } catch (IOException e) {
            throw new BuildingException(e.getMessage());
        }
    }

    /**
     * Paints one frame off screen, which sets up the current state's screen as the window does.
     */
    protected void draw() {
        gp.draw(new BufferedImage(gp.screenWidth(), gp.screenHeight(), BufferedImage.TYPE_INT_ARGB).createGraphics());
    }

    protected void press(int keyCode) {
        game.keys.keyPressed(new KeyEvent(gp, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Stops the game's threads, closes its window, points the save back at the tracked file and
     * returns what the game wrote to the scratch copy.
     */
    protected JsonObject closeGame() {
        game.stopThreading();
        gp.worker.stop();
        game.dispose();
        FilePath.SAVE_GAME_LOCATION = SAVE;
        try {
            return new JsonFile().readJsonFromFile(save);
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            save.delete();
        }
    }
}
