/*
 * Implements IHandle as a game component bound to a panel. Handling a list changes nothing, and
 * every query answers false, whatever behaviour is passed.
 */
package unitTest.game.entity.behaviour;

import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.IBehaviour;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

/**
 * Stub handler for {@link Entity} instances that have {@link IBehaviour} instances.
 * All operations are no-ops.
 */
public class EntityHandler extends GameComponent implements IHandle {

    public EntityHandler(GamePanel gp) {
        super(gp);
    }

    /**
     * Since nothing happens here, anything EntityHandlerTest checks afterwards reflects how the
     * entities were built.
     */
    @Override
    public void handleEntities(List<Entity> entities) {
    }

    @Override
    public boolean isBehaviourEnabled(IBehaviour behaviour) {
        return false;
    }

    @Override
    public boolean hasTimestamp(IBehaviour behaviour) {
        return false;
    }

    @Override
    public boolean isCurrentSmallerThenUpdatedTime(IBehaviour behaviour) {
        return false;
    }

    @Override
    public void updateTimestamp(IBehaviour behaviour) {
    }

    @Override
    public void tickBehaviour(IBehaviour behaviour) {
    }
    
    
}
