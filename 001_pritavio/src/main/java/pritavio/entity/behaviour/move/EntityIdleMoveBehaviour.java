/*
 * Move behaviour whose update leaves the entity's position, direction and drawing untouched each
 * tick.
 */
package pritavio.entity.behaviour.move;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityIdleMoveBehaviour extends EntityMoveBehaviour {

	public EntityIdleMoveBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}

	@Override
	public void update() {
		// DO nothing in idle
	}

}
