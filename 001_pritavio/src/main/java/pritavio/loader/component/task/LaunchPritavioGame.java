/*
 * Shows the game window, then runs the game on the calling thread, so execute returns only when
 * run does.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.window.game.PritavioGame;

public class LaunchPritavioGame extends LoaderTask {
	
	private PritavioGame game;

	public LaunchPritavioGame(PritavioGame game) {
		super("Launch pritavio game");
		this.game = game;
	}

	@Override
	public void execute() {
		game.showWindow();
		game.run();
	}

}
