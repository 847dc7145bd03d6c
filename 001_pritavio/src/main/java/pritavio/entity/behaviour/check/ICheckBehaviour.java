/*
 * Marker subtype of IBehaviour for check behaviours, declaring no methods.
 */
package pritavio.entity.behaviour.check;

import pritavio.entity.behaviour.IBehaviour;

public interface ICheckBehaviour extends IBehaviour {
}
