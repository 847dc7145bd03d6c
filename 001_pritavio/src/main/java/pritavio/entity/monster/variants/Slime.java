/*
 * Defines the Slime monster: its stats come from its Config entry, its defence is replaced with a
 * defendless behaviour, and its sprite holds two walking frames per direction.
 */
package pritavio.entity.monster.variants;

import pritavio.entity.behaviour.combat.EntityDefendlessBehaviour;
import pritavio.entity.monster.Monster;
import pritavio.game.Config;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class Slime extends Monster {

	public Slime(GamePanel gp) {
		super(gp);
	}
	
	@Override
	public void onConstruct () {
		// Config values are applied before the inherited construction step runs, so that step
		// already sees the slime's settings.
		setupByConfig(Config.MONSTERS.SLIME);
		super.onConstruct();
	}

	@Override
	protected void initBehaviour() {
		super.initBehaviour();
		// Overwrites whatever defend behaviour the base set, so it must stay after
		// super.initBehaviour.
		defendBehaviour = new EntityDefendlessBehaviour(gp, this);
	}

	@Override
	protected void loadImages() {
		sprite.clear();
		sprite.addSprite("/monster/slime_up_1", Direction.UP);
		sprite.addSprite("/monster/slime_up_2", Direction.UP);
		sprite.addSprite("/monster/slime_down_1", Direction.DOWN);
		sprite.addSprite("/monster/slime_down_2", Direction.DOWN);
		sprite.addSprite("/monster/slime_left_1", Direction.LEFT);
		sprite.addSprite("/monster/slime_left_2", Direction.LEFT);
		sprite.addSprite("/monster/slime_right_1", Direction.RIGHT);
		sprite.addSprite("/monster/slime_right_2", Direction.RIGHT);
	}
	
}
