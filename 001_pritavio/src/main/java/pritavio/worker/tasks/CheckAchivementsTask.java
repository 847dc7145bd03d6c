/*
 * Checks achievement targets, one target per worker step. onConstruct builds the target list and
 * sets maxSteps to its size, so each step number is used as an index into that list. A step skips
 * a target already marked done, and marks done a target whose achievement was already achieved.
 * Otherwise, when the target is unlocked and reached, it awards the achievement, plays the
 * achievement sound and calls the target's onTargetReached hook.
 */
package pritavio.worker.tasks;

import java.util.ArrayList;
import java.util.List;

import pritavio.game.component.achievement.AchievementTarget;
import pritavio.game.component.achievement.monster.AchievementKillOneHundredMonsters;
import pritavio.game.component.achievement.monster.AchievementKillOneMiljoenMonsters;
import pritavio.game.component.achievement.monster.AchievementKillOneMonster;
import pritavio.manager.achievement.Achievement;
import pritavio.manager.log.L;
import pritavio.manager.sound.Sounds;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class CheckAchivementsTask extends WorkerTask {

	List<AchievementTarget> targets;

	public CheckAchivementsTask(GamePanel gp) {
		super(gp, "Checking achievements");
	}
	
	@Override
	public void onConstruct() {
		super.onConstruct();
		// load targets
		targets = new ArrayList<>();
		targets.add(new AchievementKillOneMiljoenMonsters(gp));
		targets.add(new AchievementKillOneHundredMonsters(gp));
		targets.add(new AchievementKillOneMonster(gp));
		
		maxSteps = targets.size();
	}
	
	@Override
	public void step(int step) {
		L.debug(getClass(), "Checking for achievement which has been reached!");
		
		// Step values must lie in 0..size-1; a step outside that range makes get throw
		// IndexOutOfBoundsException.
		AchievementTarget target = targets.get(step);
		
		if(target.isDone()) {
			return;
		}
		// check if target is already reached
		if(target.achieved()) {
			target.done();
			return;
		}
		
		if(target.unlocked() && target.isTargetReached()) {
			Achievement.achieve(gp, target.achievementId());
			Sounds.playSE(Sounds.ACHIEVEMENT);
			target.onTargetReached();
		}
		
	}

}
