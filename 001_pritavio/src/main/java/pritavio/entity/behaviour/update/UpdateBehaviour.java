/*
 * Abstract base for update behaviours, passing the game panel and entity up to EntityBehaviour.
 */
package pritavio.entity.behaviour.update;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class UpdateBehaviour extends EntityBehaviour implements IUpdateBehaviour {

	public UpdateBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
