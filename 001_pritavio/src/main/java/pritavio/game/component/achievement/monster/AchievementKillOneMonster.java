package pritavio.game.component.achievement.monster;

import pritavio.game.component.achievement.AchievementTarget;
import pritavio.manager.achievement.AchievementId;
import pritavio.window.game.GamePanel;

public class AchievementKillOneMonster extends AchievementTarget {

	/**
	 * Creates an AchievementTarget
	 * @param gp is the GamePanel as source of all settings
	 */
	public AchievementKillOneMonster(GamePanel gp) {
		super(gp);
	}
	
	@Override
	public boolean isTargetReached() {
		return player().killedMonsters >= 1;
	}
	
	/**
	 * Receive 15 money on target reached
	 */
	@Override
	public void onTargetReached() {
		// Pays the player 15 money each time this hook is called.
		player().receiveMoney(15);
	}
	
	@Override
	public AchievementId achievementId() {
		// Ties this target to MONSTER1, which also gives its name and parent for unlocking.
		return AchievementId.MONSTER1;
	}
}
