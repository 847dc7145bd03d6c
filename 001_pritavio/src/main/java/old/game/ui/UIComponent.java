package old.game.ui;

public class UIComponent {
	
	// TODO: components

}
