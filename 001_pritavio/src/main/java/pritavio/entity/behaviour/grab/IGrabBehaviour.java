/*
 * Marker interface grouping grab behaviours under IBehaviour, adding no methods.
 */
package pritavio.entity.behaviour.grab;

import pritavio.entity.behaviour.IBehaviour;

public interface IGrabBehaviour extends IBehaviour {

}
