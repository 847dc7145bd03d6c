/*
 * Concrete draw behaviour for entities that inherits everything from DrawBehaviour.
 */
package pritavio.entity.behaviour.draw;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityDrawBehaviour extends DrawBehaviour {

	public EntityDrawBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
