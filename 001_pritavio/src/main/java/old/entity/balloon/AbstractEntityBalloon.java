package old.entity.balloon;

/**
 * Abstract, so only subclasses such as SpeakBalloon or ThinkingBalloon can be instantiated.
 */
public abstract class AbstractEntityBalloon {

	// TODO: think out how to work with entity balloons
	
}
