/*
 * Turns cursor moves and selections into changes on the shared SkillPointWindow state, and applies
 * the pending points to the player on save. Up and down move between the stat rows and Save,
 * clamped to 0 and SAVE; left and right move the depth between the row, its plus and its minus,
 * clamped to 0 and 2 and ignored on the Save row. The window derives its texts and highlight in
 * setup, so they reflect these changes only when setup runs again.
 */
package pritavio.game.ui.window.skillpoint;

import pritavio.game.component.GameComponent;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class SkillPointsAction extends GameComponent implements ISkillPointsConst {

	private SkillPointWindow spw;

	public SkillPointsAction(GamePanel gp, SkillPointWindow spw) {
		super(gp);
		this.spw = spw;
	}

	/**
	 * cursorDepth is kept when changing rows, so moving onto another stat row at depth 1 lands on
	 * that row's plus button; on the Save row the window ignores the depth.
	 */
	public void moveSelectorUp() {
		spw.cursorIndex--;
		if (spw.cursorIndex <= 0) {
			spw.cursorIndex = 0;
			return;
		}
	}

	public void moveSelectorDown() {
		spw.cursorIndex++;
		if (spw.cursorIndex >= ISkillPointsConst.SAVE) {
			spw.cursorIndex = ISkillPointsConst.SAVE;
		}
	}

	public void moveSelectorLeft() {
		if (spw.cursorIndex == ISkillPointsConst.SAVE) {
			return;
		}

		spw.cursorDepth--;
		if (spw.cursorDepth <= 0) {
			spw.cursorDepth = 0;
			return;
		}
	}

	public void moveSelectorRight() {
		if (spw.cursorIndex == ISkillPointsConst.SAVE) {
			return;
		}

		spw.cursorDepth++;
		if (spw.cursorDepth >= 2) {
			spw.cursorDepth = 2;
			return;
		}
	}

	/**
	 * Depth 1 adds a point only while spentSkillPoints is below the player's total, depth 2
	 * removes one only while the stat has a pending point, and depth 0 does nothing;
	 * spentSkillPoints moves together with the stat, so these counters stay between zero and the
	 * owned points.
	 */
	public void select() {
		switch (spw.cursorIndex) {
		case ISkillPointsConst.STRENGTH:
			L.debug(getClass(), "Upgrade Strength!");
			if (spw.cursorDepth == 1 && spw.spentSkillPoints < player().skillPoints) {
				L.debug(getClass(), "Upgrade!");
				spw.extraStrength++;
				spw.spentSkillPoints++;
			} else if (spw.cursorDepth == 2 && spw.extraStrength > 0) {
				L.debug(getClass(), "Downgrade!");
				spw.extraStrength--;
				spw.spentSkillPoints--;
			}
			break;
		case ISkillPointsConst.DEXERTITY:
			L.debug(getClass(), "Upgrade Dexerity!");
			if (spw.cursorDepth == 1 && spw.spentSkillPoints < player().skillPoints) {
				spw.extraDexterity++;
				spw.spentSkillPoints++;
			} else if (spw.cursorDepth == 2 && spw.extraDexterity > 0) {
				spw.extraDexterity--;
				spw.spentSkillPoints--;
			}
			break;
		case ISkillPointsConst.SPEED:
			L.debug(getClass(), "Upgrade Speed!");
			if (spw.cursorDepth == 1 && spw.spentSkillPoints < player().skillPoints) {
				spw.extraSpeed++;
				spw.spentSkillPoints++;
			} else if (spw.cursorDepth == 2 && spw.extraSpeed > 0) {
				spw.spentSkillPoints--;
				spw.extraSpeed--;
			}
			break;
		case ISkillPointsConst.SAVE:
			onSaveAction();
			break;
		}
	}

	/**
	 * For example, with 5 skill points, 2 pending strength and 1 pending speed, skillPoints drops
	 * to 2, strength rises by 2 and speed by 0.1.
	 */
	protected void onSaveAction() {
		L.debug(getClass(), "Save Upgrades!");
		L.debug(getClass(), String.format("Player had %d skillpoints. Spent on %d strength, %d dexterity and %d speed.",
				player().skillPoints, spw.extraStrength, spw.extraDexterity, spw.extraSpeed));
		player().skillPoints -= spw.spentSkillPoints;
		player().defaultStrength += spw.extraStrength;
		player().defaultDexterity += spw.extraDexterity;
		player().defaultSpeed += spw.extraSpeed * 0.1f;
		// The current stats take the points too, so attack, defence and speed change at once.
		player().curStrength += spw.extraStrength;
		player().curDexterity += spw.extraDexterity;
		player().curSpeed += spw.extraSpeed * 0.1f;
		player().enableRecalculateStats();
		// Clearing the pending counters after applying them keeps a second save from adding the
		// same points again.
		spw.extraSpeed = spw.extraDexterity = spw.extraStrength = 0;
		spw.spentSkillPoints = 0;
	}
}
