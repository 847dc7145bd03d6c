/*
 * Marker subtype of ICombatBehaviour for defend behaviours, declaring no methods.
 */
package pritavio.entity.behaviour.combat;

public interface IDefendBehaviour extends ICombatBehaviour {

}
