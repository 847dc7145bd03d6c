/*
 * Marker interface grouping draw behaviours under IBehaviour, adding no methods.
 */
package pritavio.entity.behaviour.draw;

import pritavio.entity.behaviour.IBehaviour;

public interface IDrawBehaviour extends IBehaviour {

}
