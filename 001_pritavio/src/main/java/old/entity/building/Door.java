package old.entity.building;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

/**
 * Extends pritavio.entity.Entity, unlike Building, which extends old.entity.entity.Entity.
 */
public class Door extends Entity {

	public Door(GamePanel gp) {
		super(gp);
	}

}
