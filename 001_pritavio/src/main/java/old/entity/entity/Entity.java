/*
 * Base entity type whose only state is the public GamePanel reference set at construction.
 */
package old.entity.entity;

import pritavio.window.game.GamePanel;

public class Entity {

	public GamePanel gp;

	public Entity(GamePanel gp) {
		this.gp = gp;
	}
}
