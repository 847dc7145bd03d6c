/*
 * Player entity that passes its GamePanel up to Entity and adds nothing else.
 */
package old.entity.entity;

import pritavio.window.game.GamePanel;

public class Player extends Entity {

	public Player(GamePanel gp) {
		super(gp);
	}
}
