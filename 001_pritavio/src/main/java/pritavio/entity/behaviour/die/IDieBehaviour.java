/*
 * Marker interface grouping die behaviours under IBehaviour, adding no methods.
 */
package pritavio.entity.behaviour.die;

import pritavio.entity.behaviour.IBehaviour;

public interface IDieBehaviour extends IBehaviour {

}
