/*
 * Drives a monster's attack on the player each frame. Within range 300 it puts the monster on a
 * path to the player's position, and within 100 it runs the attack cycle. The cycle follows the
 * sprite counter: a wind-up frame, then a stretch where the collision area is pushed half a tile
 * in the facing direction and strikes are tested, then a reset of the area and counter.
 */
package pritavio.entity.monster.skill;

import pritavio.entity.monster.Monster;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class MonsterAttacker extends MonsterGameComponent{

	public MonsterAttacker(GamePanel gp, Monster monster) {
		super(gp, monster);
	}

	@Override
	public void update() {

		if(!monster.withinRange(player(), 300))
			return;

		monster.onPath = true;
		monster.goalX = player().worldX;
		monster.goalY = player().worldY;
		L.debug(getClass(), "Monster attacker...");

		if(!monster.withinRange(player(), 100)) {
			//not close enough yet, keep moving toward the player
			return;
		}

		L.debug(getClass(), "Within range!");

		attacking();
	}

	protected void attacking() {

		// With the maxCounter of 30 set by Monster, counters 0–4 show frame 0, counters 5–24 show
		// frame 1 with the area shifted, and the reset runs once the counter passes 25.
		if(monster.sprite.counter < 5) {

			monster.sprite.number = 0;

		}else if(monster.sprite.counter >= 5 && monster.sprite.counter < monster.sprite.maxCounter - 5) {

			monster.sprite.number = 1;

			if(monster.direction == null)
				return;

			switch (monster.direction) {
			case UP:
				monster.area.y = monster.defaultAreaY - gp.tileSize()/2;
				break;
			case DOWN:
				monster.area.y = monster.defaultAreaY + gp.tileSize()/2;
				break;
			case LEFT:
				monster.area.x = monster.defaultAreaX - gp.tileSize()/2;
				break;
			case RIGHT:
				monster.area.x = monster.defaultAreaX + gp.tileSize()/2;
				break;

			default:
				break;
			}

			// With maxCounter 30, strikes are tested at counters 6 and 24, which gives two hit
			// checks per cycle.
			if(monster.sprite.counter == 6 || monster.sprite.counter == monster.sprite.maxCounter - 6)
				executeAttackStrike();

		}else if(monster.sprite.counter > monster.sprite.maxCounter - 5) {

			monster.attacking = false;
			monster.sprite.counter = 0;

			monster.area.x = monster.defaultAreaX;
			monster.area.y = monster.defaultAreaY;
		}

		monster.drawHelper.collisionRect.setup = false;
	}

	protected void executeAttackStrike() {

		// The collision flag is borrowed for the hit test and then restored, so the monster's own
		// collision state survives the check.
		boolean preCollision = monster.collision;

		monster.collision = false;
		L.debug(getClass(), "Checking player attack collision...");
		gp.collision.checkPlayer(monster);
		L.debug(getClass(), "Collision is: " + (monster.collision?"true":"false"));

		if(monster.collision)
			damagePlayer();

		monster.collision = preCollision;
	}
	public void damagePlayer() {
		L.debug(getClass(), String.format("Player damage by monster %s", monster.name));

		Monster.onGivenDamage(monster, player(), true);
	}

}
