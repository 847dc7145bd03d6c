package pritavio.entity.behaviour.move;

import pritavio.entity.behaviour.IBehaviour;

public interface IMoveBehaviour extends IBehaviour {

}
