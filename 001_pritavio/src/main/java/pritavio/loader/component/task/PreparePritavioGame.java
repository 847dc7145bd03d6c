/*
 * Prepares the window of the game object given to the constructor, in one call with no pause and
 * no loader feedback.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.window.game.PritavioGame;

public class PreparePritavioGame extends LoaderTask {

	private PritavioGame game;

	public PreparePritavioGame(PritavioGame game) {
		super("Prepare pritavio game");
		this.game = game;
	}

	@Override
	public void execute() {
		// Only generates the window; LaunchPritavioGame shows it later.
		game.generateWindow();
	}

}
