package pritavio.game.component.achievement.monster;

import pritavio.game.component.achievement.AchievementTarget;
import pritavio.manager.achievement.AchievementId;
import pritavio.window.game.GamePanel;

public class AchievementKillOneMiljoenMonsters extends AchievementTarget {

	/**
	 * Creates an AchievementTarget
	 * @param gp is the GamePanel as source of all settings
	 */
	public AchievementKillOneMiljoenMonsters(GamePanel gp) {
		super(gp);
	}
	
	@Override
	public boolean isTargetReached() {
		return player().killedMonsters >= 1000000;
	}
	
	@Override
	public AchievementId achievementId() {
		// Name, unlock and achieved state are all looked up through this id. A null id reaches
		// Achievement.get unchanged.
		return AchievementId.MONSTER1M;
	}
}
