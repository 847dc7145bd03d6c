/*
 * Concrete update behaviour for entities that inherits everything from UpdateBehaviour.
 */
package pritavio.entity.behaviour.update;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityUpdateBehaviour extends UpdateBehaviour {

	public EntityUpdateBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
