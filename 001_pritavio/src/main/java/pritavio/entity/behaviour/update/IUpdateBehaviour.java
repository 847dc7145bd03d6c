/*
 * Marker interface grouping update behaviours under IBehaviour, adding no methods.
 */
package pritavio.entity.behaviour.update;

import pritavio.entity.behaviour.IBehaviour;

public interface IUpdateBehaviour extends IBehaviour {

}
