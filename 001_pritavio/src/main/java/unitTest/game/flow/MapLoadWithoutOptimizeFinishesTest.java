package unitTest.game.flow;

import pritavio.game.Config;
import pritavio.game.component.GameState;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * With OPTIMIZE off a map load plays the transition animation, which the running game loop has to
 * advance, so the load ends in the play state.
 */
public class MapLoadWithoutOptimizeFinishesTest extends AGameFlowTest {

    public MapLoadWithoutOptimizeFinishesTest() {
        super("Map load without optimize finishes test");
    }

    @Override
    public void build() throws BuildingException {
        createGame();
        gp.container.setPlayer();
        game.startThreading();
    }

    @Override
    public void execute() throws ExecutionException {
        Config.OPTIMIZE = false;
        // On its own thread, as the key and respawn threads load maps; a load that never ends is
        // left behind after ten seconds.
        Thread load = new Thread(() -> gp.nav.navigateToHomeTown());
        load.setDaemon(true);
        load.start();
        try {
            load.join(10000);
        } catch (InterruptedException e) {
            throw new ExecutionException(e.getMessage());
        } finally {
            Config.OPTIMIZE = true;
        }
        cache.put("finished", !load.isAlive());
        cache.put("play", gp.gameState == GameState.PlayState);
        closeGame();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "finished");
        assertCacheBool(true, "play");
    }
}
