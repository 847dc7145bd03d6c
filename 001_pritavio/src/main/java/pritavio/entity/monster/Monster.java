/*
 * Base hostile entity that hands each frame to three helpers sharing it: a death handler, a mover
 * and an attacker. While hp is at or below zero only the death handler runs. Otherwise the entity
 * update runs first, then movement, then attack, so onPath set by the attacker reaches the mover
 * on the next frame. The two static methods apply a hit in either direction, turning attack minus
 * defence into damage and handing out experience and drops on a kill.
 */
package pritavio.entity.monster;

import pritavio.entity.Entity;
import pritavio.entity.EntityRareness;
import pritavio.entity.EntityType;
import pritavio.entity.inventory.Inventory;
import pritavio.entity.monster.skill.MonsterAttacker;
import pritavio.entity.monster.skill.MonsterDied;
import pritavio.entity.monster.skill.MonsterMover;
import pritavio.window.game.GamePanel;

public class Monster extends Entity{

	public MonsterAttacker attacker;
	public MonsterDied died;
	public MonsterMover move;

	public Monster(GamePanel gp) {
		super(gp);

		type = EntityType.MONSTER;
		rareness = EntityRareness.NORMAL;
		defaultSpeed = 2f;
		name = "Monster";
		sprite.maxCounter = 30;
		inventory = new Inventory(gp, 1);
		attacker = new MonsterAttacker(gp, this);
		died = new MonsterDied(gp, this);
		move = new MonsterMover(gp, this);

		showCollisionRect = false;
	}

	@Override
	public void update() {

		// A dead monster skips movement and attack; only the death helper updates.
		if(died.isDead()) {
			died.update();
			return;
		}

		super.update();
		move.update();
		attacker.update();

	}

	/**
	 * The monster is hit by other. Damage is attack minus defence, floored at 0, so attack 3
	 * against defence 5 gives 0. If the hit kills it, other gets its exp and counts the kill, and its
	 * inventory drops.
	 */
	public static void onReceiveDamage(Entity monster, Entity other, boolean showInfo) {

		if(showInfo)
			monster.showSelectedEntityInfo();

		int damage = other.getAttack() - monster.getDefence();

		if(damage < 0)
			damage = 0;

		monster.receiveDamage(damage);
		if(monster.dying) {
			other.receiveExperience(monster.exp);
			other.killedMonsters++;
			monster.throwInventoryInTheWorld();
		}
	}

	/**
	 * Reverse of onReceiveDamage, where the monster hits other: for example, attack 4 against
	 * defence 1 deals 3. If other dies, the monster gains its exp and other's inventory drops, but
	 * no kill is counted here.
	 */
	public static void onGivenDamage(Entity monster, Entity other, boolean showInfo) {

		if(showInfo)
			monster.showSelectedEntityInfo();

		int damage = monster.getAttack() - other.getDefence();

		if(damage < 0)
			damage = 0;

		other.receiveDamage(damage);
		if(other.dying) {
			monster.receiveExperience(other.exp);
			other.throwInventoryInTheWorld();
		}
	}
}
