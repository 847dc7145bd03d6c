/*
 * Cursor row indexes for the skill point window, from strength down to Save.
 */
package pritavio.game.ui.window.skillpoint;

public interface ISkillPointsConst {
	public static final int STRENGTH = 0;
	public static final int DEXERTITY = 1;
	public static final int SPEED = 2;
	public static final int SAVE = 3;
}
