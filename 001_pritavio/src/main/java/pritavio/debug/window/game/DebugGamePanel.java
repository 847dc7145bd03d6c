/*
 * Game panel that replaces the UI and navigator fields with debug versions once the base
 * constructor has run; setup only defers to the parent.
 */
package pritavio.debug.window.game;

import pritavio.debug.game.component.DebugGameUI;
import pritavio.manager.navigation.DebugNavigator;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;

public class DebugGamePanel extends GamePanel {

	private static final long serialVersionUID = 1L;

	public DebugGamePanel(PritavioGame mg) {
		super(mg);
		
		ui = new DebugGameUI(this);
		nav = new DebugNavigator(this);
	}
	
	@Override
	public void setup() {
		super.setup();
	}
}
