/*
 * Final intro task: it stores CharacterCreation as the game state string in the shared data map,
 * has the game handle that state, and then turns input back on.
 */
package pritavio.video.intro;

import pritavio.game.Struct;
import pritavio.game.component.GameState;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class NavigateToCharacterCreationTask extends WorkerTask {
	
	public NavigateToCharacterCreationTask(GamePanel gp) {
		super(gp, "Intro video done!");
	}
	
	@Override
	public void step(int curStep) {
		L.debug(IntroVideo.class, "Intro video done!");
		done = true;
		gp.mg.data.put("gameState", Struct.gameStateToString(GameState.CharacterCreation));
		gp.mg.handleGameState();
		gp.mg.keys.enabledInput(); // Re-enable input
	}

}
