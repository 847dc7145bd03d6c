/*
 * Starts the real game in character creation, picks a character with Right and Enter, and checks
 * where the player landed. The tile column and row come from the world position divided by the
 * tile size, and that tile must be nonzero and free of collision. closeGame then returns the
 * scratch save, whose saveGame1 player name must be Villager.
 */
package unitTest.game.flow;

import java.awt.event.KeyEvent;

import pritavio.entity.player.Player;
import pritavio.game.component.GameState;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import lansatec.structure.json.JsonObject;

/**
 * New, after the intro: choosing a character on the creator loads the home town, places the
 * character on its ground at tile (11, 11) and writes the save.
 */
public class NewGameEntersHomeTownTest extends AGameFlowTest {

    public NewGameEntersHomeTownTest() {
        super("New game enters home town test");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.gameState = GameState.CharacterCreation;
        // The frame sets up the creator's screen, so the keys below reach it.
        draw();
    }

    @Override
    public void execute() throws ExecutionException {
        // The Villager, since the tracked save already holds the default Wizard
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_ENTER);
        Player player = gp.container.player;
        // Integer division gives the tile index: with 48-pixel tiles, a world x of 540 gives
        // column 11.
        int col = (int) player.worldX / gp.tileSize();
        int row = (int) player.worldY / gp.tileSize();
        // mapTileNum is indexed row first, then column.
        int tile = gp.tiles.mapTileNum[row][col];
        cache.put("play", gp.gameState == GameState.PlayState);
        cache.put("columns", gp.maxWorldCol());
        cache.put("in-container", gp.container.players.contains(player));
        cache.put("col", col);
        cache.put("row", row);
        // The test treats tile number 0 as no ground, and a tile with collision set could not be
        // stood on.
        cache.put("on-ground", tile != 0 && !gp.tiles.tiles[tile].collision);
        // closeGame reads the save before it deletes the scratch file.
        JsonObject save = closeGame();
        cache.put("saved", save.getObject("saveGame1").getObject("player").getString("name"));
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "play");
        assertCacheInt(40, "columns");
        assertCacheBool(true, "in-container");
        assertCacheInt(11, "col");
        assertCacheInt(11, "row");
        assertCacheBool(true, "on-ground");
        assertCacheString("Villager", "saved");
    }
}
