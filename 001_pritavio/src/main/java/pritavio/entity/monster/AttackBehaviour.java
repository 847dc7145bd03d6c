/*
 * Three named reactions a monster can have to being attacked.
 */
package pritavio.entity.monster;

public enum AttackBehaviour {
	FIGHT_ON_ATTACK,
	FREEZE_ON_ATTACK,
	RUN_ON_ATTACK,
}
