/*
 * Abstract base for grab behaviours, passing the game panel and entity up to EntityBehaviour.
 */
package pritavio.entity.behaviour.grab;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class GrabBehaviour extends EntityBehaviour implements IGrabBehaviour {

	public GrabBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
