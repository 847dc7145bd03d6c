/*
 * Declares what a handler of behaviour-bearing entities offers: handling a list of entities,
 * per-behaviour checks, timestamp updates and ticking.
 */
package unitTest.game.entity.behaviour;

import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.IBehaviour;

public interface IHandle {

    public void handleEntities(List<Entity> entities);

    public boolean isBehaviourEnabled(IBehaviour behaviour);

    public boolean hasTimestamp(IBehaviour behaviour);

    public boolean isCurrentSmallerThenUpdatedTime(IBehaviour behaviour);

    public void updateTimestamp(IBehaviour behaviour);

    public void tickBehaviour(IBehaviour behaviour);
}
