package pritavio.game.component.achievement;

import pritavio.game.component.GameComponent;
import pritavio.manager.achievement.Achievement;
import pritavio.manager.achievement.AchievementId;
import pritavio.manager.achievement.AchievementItem;
import pritavio.window.game.GamePanel;

/**
 * Base for one achievement goal. Subclasses supply the id and the check. The local done flag is
 * kept apart from the stored achieved state.
 */
public class AchievementTarget extends GameComponent {
	
	/** the AchievementTarget is done */
	private boolean done = false;
	
	/**
	 * Creates an AchievementTarget
	 * @param gp is the GamePanel as source of all settings
	 */
	public AchievementTarget(GamePanel gp) {
		super(gp);
	}
	
	/**
	 * @return true if the target has been reached
	 */
	public boolean isTargetReached() {
		return false;
	}
	
	/**
	 * Action on target reached
	 */
	public void onTargetReached() {}
	
	/**
	 * @return the achievement id
	 */
	public AchievementId achievementId() { return null; }
	
	/**
	 * @return true if the achievement has been unlocked
	 */
	public boolean unlocked() {
		// Unlocked when the item has no parent, or when its parent is already achieved.
		AchievementItem item = Achievement.get(this.achievementId());
		if (item.parent() != null && !item.parent().isAchieved()) return false;
		return true;
	}
	
	/**
	 * @return true if the achievement has been done
	 */
	public boolean achieved() {
		return Achievement.get(this.achievementId()).isAchieved();
	}
	
	/**
	 * @return the name of the achievement
	 */
	public final String name() {
		return Achievement.get(this.achievementId()).name();
	}
	
	/**
	 * Sets the target as already done
	 */
	public void done() {
		done = true;
	}
	
	/**
	 * @return true if the target is already done
	 */
	public final boolean isDone() {
		return done;
	}
}
