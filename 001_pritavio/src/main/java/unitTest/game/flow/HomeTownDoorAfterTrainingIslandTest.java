package unitTest.game.flow;

import pritavio.entity.building.Building;
import pritavio.entity.environment.plant.RaspberryPlantEntity;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import lansatec.structure.json.JsonObject;

/**
 * The home town holds a plant and a door whose name comes from JSON. The training island's fresh
 * world has no plant, and back in the home town the player stands at the door.
 */
public class HomeTownDoorAfterTrainingIslandTest extends AGameFlowTest {

    public HomeTownDoorAfterTrainingIslandTest() {
        super("Home town door after training island test");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.container.setPlayer();
        gp.nav.navigateToHomeTown();
        Building door = new Building(gp);
        door.name = new JsonObject("{\"name\":\"home-door\"}").getString("name");
        door.worldX = 240;
        door.worldY = 240;
        gp.container.addEntity(door);
        gp.container.addEntity(new RaspberryPlantEntity(gp));
    }

    @Override
    public void execute() throws ExecutionException {
        gp.nav.navigateToTrainingIsland();
        cache.put("plants", gp.container.environment.size());
        gp.nav.navigateToHomeTown();
        cache.put("at-door", gp.container.player.worldX == 240);
        closeGame();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(0, "plants");
        assertCacheBool(true, "at-door");
    }
}
