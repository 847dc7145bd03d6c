package pritavio.entity.behaviour.die;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

/**
 * Adds nothing to ADieBehaviour; it only makes the type concrete.
 */
public class EntityDieBehaviour extends ADieBehaviour {

	public EntityDieBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
