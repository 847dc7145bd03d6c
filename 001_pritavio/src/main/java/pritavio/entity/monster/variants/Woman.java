/*
 * Defines a monster whose stats are set directly in its constructor rather than from Config, and
 * whose direction choice is limited to left or right.
 */
package pritavio.entity.monster.variants;

import java.util.Random;

import pritavio.entity.monster.Monster;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class Woman extends Monster {
	
	public Woman (GamePanel gp) {
		super(gp);
		maxHP = 100;
		hp = maxHP;
		defaultStrength = 0;
		defaultDexterity = 13;
		exp = 1000;
	}

	
	@Override
	public void loadImages() {
		sprite.clear();
		String prefix = "/player/secret/";
		sprite.addSpriteAllDirections(prefix+"%s_1");
		sprite.addSpriteAllDirections(prefix+"%s_2");
		sprite.addSpriteAllDirections(prefix+"%s_3");
	}
	
	
	
	/**
	 * Picks LEFT or RIGHT with equal chance; UP and DOWN are never chosen.
	 */
	public void chooseRandomDirection() {
		Direction[] directions = {Direction.LEFT, Direction.RIGHT};
		Random random = new Random();
        int idx = random.nextInt(directions.length);
		direction = directions[idx];
	}
		
}
