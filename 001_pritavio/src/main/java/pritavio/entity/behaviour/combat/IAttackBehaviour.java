/*
 * Marker subtype of ICombatBehaviour for attack behaviours, declaring no methods.
 */
package pritavio.entity.behaviour.combat;

public interface IAttackBehaviour extends ICombatBehaviour {
}
