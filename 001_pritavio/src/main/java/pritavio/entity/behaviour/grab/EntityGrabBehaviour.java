/*
 * Concrete grab behaviour for entities that inherits everything from GrabBehaviour.
 */
package pritavio.entity.behaviour.grab;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityGrabBehaviour extends GrabBehaviour {

	public EntityGrabBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
