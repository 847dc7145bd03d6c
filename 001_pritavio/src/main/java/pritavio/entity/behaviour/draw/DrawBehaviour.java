/*
 * Abstract base for draw behaviours, passing the game panel and entity up to EntityBehaviour.
 */
package pritavio.entity.behaviour.draw;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class DrawBehaviour extends EntityBehaviour implements IDrawBehaviour {

	public DrawBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}
}
