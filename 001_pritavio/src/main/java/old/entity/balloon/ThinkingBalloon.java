package old.entity.balloon;

public class ThinkingBalloon extends AbstractEntityBalloon {
	
	// TODO: thinking balloon...
	
}
