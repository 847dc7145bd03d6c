/*
 * Passes a player, a slime and a weasle to the stub EntityHandler and then checks behaviour flags
 * on the first two. verify expects all seven listed player behaviours to be enabled and the
 * player's check behaviour to use a timestamp. It also expects the slime's defend behaviour to be
 * disabled. The list must not be empty.
 */
package unitTest.game.entity.behaviour;

import java.util.ArrayList;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.IBehaviour;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AEntityTest;

public class EntityHandlerTest extends AEntityTest {

    /**
     * These indexes follow the order in which build adds the entities.
     */
    private final static int PLAYER_INDEX = 0;
    private final static int SLIME_INDEX = 1;
    private EntityHandler handler;
    private List<Entity> entities;

    public EntityHandlerTest() {
        super("Entity Handler Test");
    }

    @Override
    public void build() throws BuildingException {
        handler = new EntityHandler(gamePanel());
        entities = new ArrayList<>();
        entities.add(player());
        // Added before weasle() replaces the shared monster slot, so index 1 keeps the slime
        // object even though the slot then holds a weasle.
        entities.add(slime());
        entities.add(weasle());
    }

    @Override
    public void execute() throws ExecutionException {
        handler.handleEntities(this.entities);
    }

    @Override
    public void verify() throws VerificationException {
        Assert.notEqualsInt(0, entities.size(), "Expected entities count to be bigger then zero!");
        Entity entity = entities.get(PLAYER_INDEX);
        for (IBehaviour behaviour : getAllBehaviours(entity)) {
            Assert.equalsBool(true, behaviour.isEnabled(), String.format("Expected player %s to be enabled!", behaviour.getClass().getSimpleName()));
        }
        Assert.equalsBool(true, entity.checkBehaviour.usesTimestamp(), "Expected player check to use timestamp!");
        entity = entities.get(SLIME_INDEX);
        Assert.equalsBool(false, entity.defendBehaviour.isEnabled(), String.format("Expected slime %s to be disabled!", entity.defendBehaviour.getClass().getSimpleName()));
    }

    /**
     * Only the behaviours named here are checked for being enabled.
     */
    private IBehaviour[] getAllBehaviours(Entity entity) {
        return new IBehaviour[]{
            entity.dieBehaviour,
            entity.updateBehaviour,
            entity.drawBehaviour,
            entity.checkBehaviour,
            entity.attackBehaviour,
            entity.defendBehaviour,
            entity.idleBehaviour
        };
    }
}
