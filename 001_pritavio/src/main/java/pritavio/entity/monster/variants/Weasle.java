/*
 * Defines the Weasle monster, configured from its Config entry and drawn with a three-frame
 * animation that is the same for every facing.
 */
package pritavio.entity.monster.variants;

import pritavio.entity.monster.Monster;
import pritavio.game.Config;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class Weasle extends Monster {

	public Weasle (GamePanel gp) {
		super(gp);
	}
	
	@Override
	public void onConstruct () {
		setupByConfig(Config.MONSTERS.WEASLE);
		super.onConstruct();
	}
	
	@Override 
	protected void loadImages() {
		// Clearing first keeps a repeated call from appending frames twice; every direction,
		// including RIGHT, UP and DOWN, gets the same three left-facing images, so the monster is
		// drawn facing left whichever way it moves.
		sprite.clear();
		sprite.addSprite("/monster/weasle_left_1", Direction.LEFT);
		sprite.addSprite("/monster/weasle_left_2", Direction.LEFT);
		sprite.addSprite("/monster/weasle_left_3", Direction.LEFT);
		sprite.addSprite("/monster/weasle_left_1", Direction.RIGHT);
		sprite.addSprite("/monster/weasle_left_2", Direction.RIGHT);
		sprite.addSprite("/monster/weasle_left_3", Direction.RIGHT);
		sprite.addSprite("/monster/weasle_left_1", Direction.UP);
		sprite.addSprite("/monster/weasle_left_2", Direction.UP);
		sprite.addSprite("/monster/weasle_left_3", Direction.UP);
		sprite.addSprite("/monster/weasle_left_1", Direction.DOWN);
		sprite.addSprite("/monster/weasle_left_2", Direction.DOWN);
		sprite.addSprite("/monster/weasle_left_3", Direction.DOWN);
	}
	
	public void update () {
		super.update();
	}

}
