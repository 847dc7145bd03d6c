/*
 * Abstract base for die behaviours, tying a game panel and entity to IDieBehaviour.
 */
package pritavio.entity.behaviour.die;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class ADieBehaviour extends EntityBehaviour implements IDieBehaviour {

	public ADieBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
