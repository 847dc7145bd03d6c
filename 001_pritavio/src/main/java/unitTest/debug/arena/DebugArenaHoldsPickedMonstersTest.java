package unitTest.debug.arena;

import java.awt.event.KeyEvent;

import pritavio.entity.Entity;
import pritavio.entity.monster.variants.Slime;
import pritavio.entity.monster.variants.Weasle;
import pritavio.game.component.GameState;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * D-Arena: Slime twice and Weasle once, down to ENTER, Enter, Enter. The game's own navigator then
 * holds the arena map, and the arena holds the player on its ground and exactly those monsters.
 */
public class DebugArenaHoldsPickedMonstersTest extends ADebugGameTest {

    public DebugArenaHoldsPickedMonstersTest() {
        super("Debug arena holds the picked monsters test");
    }

    @Override
    public void build() throws BuildingException {
        openDebugArena();
    }

    @Override
    public void execute() throws ExecutionException {
        // Slime twice, Weasle once; then ENTER to the quantity selector and its ENTER to the arena.
        press(KeyEvent.VK_ENTER, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        press(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_ENTER);

        int slimes = 0;
        int weasles = 0;
        for (Entity monster : game.gp.container.monsters) {
            if (monster instanceof Slime) slimes++;
            if (monster instanceof Weasle) weasles++;
        }
        int row = (int) game.gp.container.player.worldY / game.gp.tileSize();
        int col = (int) game.gp.container.player.worldX / game.gp.tileSize();
        boolean onMap = row < game.gp.tiles.rows && col < game.gp.tiles.columns;
        cache.put("map", game.gp.nav.currentMapPath);
        cache.put("play", game.gp.gameState == GameState.PlayState);
        cache.put("monsters", game.gp.container.monsters.size());
        cache.put("slimes", slimes);
        cache.put("weasles", weasles);
        cache.put("ground", onMap ? game.gp.tiles.mapTileNum[row][col] : 0);
        dispose();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheString("./data/map/debug/debug-arena.json", "map");
        assertCacheBool(true, "play");
        assertCacheInt(3, "monsters");
        assertCacheInt(2, "slimes");
        assertCacheInt(1, "weasles");
        // Ground tiles are 1 to 6; the arena's border is water.
        Assert.shouldBeTrue(cache.getInt("ground") >= 1 && cache.getInt("ground") <= 6,
                "Player should stand on the arena's ground!");
    }

}
