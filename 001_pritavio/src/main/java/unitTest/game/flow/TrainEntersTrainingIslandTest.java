package unitTest.game.flow;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.npc.GrayNon;
import pritavio.logic.io.file.JsonFile;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import lansatec.structure.json.JsonObject;

/**
 * The minimap's Train, from the home town: the training island's monsters and NPC are in the
 * container, each monster's home is where the map put it, and the island's ground is drawn; back
 * in the home town, its own snapshot comes back.
 */
public class TrainEntersTrainingIslandTest extends AGameFlowTest {

    public TrainEntersTrainingIslandTest() {
        super("Train enters training island test");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.container.setPlayer();
        gp.worker.start();
        gp.nav.navigateToHomeTown();
        waitForGround(40);
    }

    @Override
    public void execute() throws ExecutionException {
        // What the Train button runs
        gp.nav.navigateToTrainingIsland();
        waitForGround(30);
        try {
            List<JsonObject> mapMonsters = new JsonFile().readJsonFromFile(new File(gp.nav.currentMapPath))
                    .getArray("monsters").getJsonObjects();
            boolean homes = mapMonsters.size() == gp.container.monsters.size();
            for (int i = 0; homes && i < mapMonsters.size(); i++) {
                Entity monster = gp.container.monsters.get(i);
                homes = monster.startPosition.x == Float.parseFloat(mapMonsters.get(i).getString("world-x"))
                        && monster.startPosition.y == Float.parseFloat(mapMonsters.get(i).getString("world-y"));
            }
            cache.put("homes", homes);
        } catch (FileNotFoundException e) {
            throw new ExecutionException(e.getMessage());
        }
        cache.put("monsters", gp.container.monsters.size());
        cache.put("non", gp.container.npcs.size() == 1 && gp.container.npcs.get(0) instanceof GrayNon);
        cache.put("ground", gp.tiles.image == null ? 0 : gp.tiles.image.getWidth());
        // Back in the home town, as a respawn takes the player, its own snapshot comes back
        gp.nav.navigateToHomeTown();
        cache.put("back", gp.container.monsters.size());
        closeGame();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(3, "monsters");
        assertCacheBool(true, "non");
        assertCacheBool(true, "homes");
        assertCacheInt(30 * gp.tileSize(), "ground");
        assertCacheInt(0, "back");
    }

    /**
     * Gives the worker up to two seconds to draw the ground of a map with this many columns.
     */
    private void waitForGround(int columns) {
        for (int i = 0; i < 200 && (gp.tiles.image == null || gp.tiles.image.getWidth() != columns * gp.tileSize()); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
