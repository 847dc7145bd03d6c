/*
 * Marker subtype of ICombatBehaviour for idle behaviours, declaring no methods.
 */
package pritavio.entity.behaviour.combat;

public interface IIdleBehaviour extends ICombatBehaviour {
}
