/*
 * Marker subtype of IBehaviour that groups combat behaviours and declares no methods.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.behaviour.IBehaviour;

public interface ICombatBehaviour extends IBehaviour {
}
