/*
 * Hands the whole step to the static Achievement.loadAchievements(); the task itself holds no
 * state and shows no feedback.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.manager.achievement.Achievement;

public class PreloadAchievements extends LoaderTask {

	public PreloadAchievements() {
		super("Preload achievements");
	}

	@Override
	public void execute() throws InterruptedException {
		/** 
		 * Load achievement json file into Achievement manager.
		 */
		Achievement.loadAchievements();
	}

}
