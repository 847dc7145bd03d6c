package unitTest.game.flow;

import pritavio.entity.item.Item;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * The world setup thread adds entities while the game walks the container. Here the add comes at
 * a fixed point of the walk: an item adds another one when the player's update asks whether it
 * can be grabbed.
 */
public class EntityAddedWhileGameWalksTest extends AGameTest {

    private GamePanel gp;

    public EntityAddedWhileGameWalksTest() {
        super("An entity added while the game walks the container breaks nothing");
    }

    @Override
    public void build() throws BuildingException {
        gp = createPlayingGamePanel();
        testGamePanel(gp);
        gp.container.addEntity(new Item(gp) {
            @Override
            public boolean isGrabable() {
                if (gp.container.items.size() == 1) gp.container.addEntity(new Item(gp));
                return true;
            }
        });
    }

    @Override
    public void execute() throws ExecutionException {
        String error = "none";
        try {
            gp.container.updateEntities(null);
        } catch (RuntimeException e) {
            error = e.toString();
        }
        cache.put("error", error);
        cache.put("items", gp.container.items.size());
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheString("none", "error");
        assertCacheInt(2, "items");
    }
}
