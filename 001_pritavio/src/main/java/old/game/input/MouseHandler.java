package old.game.input;

public class MouseHandler {

	// TODO: map inputs (mouse clicks, long clicks...) to actions

}
