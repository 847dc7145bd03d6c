/*
 * Defines an NPC whose name, rareness, stats and speed are copied from its Config entry, animated
 * with three frames per direction, and reported as interactable only while it holds dialogue.
 */
package pritavio.entity.npc;

import pritavio.game.Config;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class GrayNon extends NPC {

	public GrayNon(GamePanel gp) {
		super(gp);
		// These assignments come after super(gp), so they replace defaults set by the NPC
		// constructor, such as rareness NORMAL.
		name = Config.NPCS.GRAY_NON.NAME;
		rareness = Config.NPCS.GRAY_NON.RARENESS;
		maxHP = Config.NPCS.GRAY_NON.HP;
		exp = Config.NPCS.GRAY_NON.XP;
		defaultStrength = Config.NPCS.GRAY_NON.ATT;
		defaultDexterity = Config.NPCS.GRAY_NON.DEF;
		defaultSpeed = Config.NPCS.GRAY_NON.SPEED;
	}
	
	
	@Override 
	public void onConstruct () {
		super.onConstruct();
	}
	
	@Override
	protected void loadImages() {
		sprite.clear();
		sprite.addSprite("/npc/non_up_1", Direction.UP);
		sprite.addSprite("/npc/non_up_2", Direction.UP);
		sprite.addSprite("/npc/non_up_3", Direction.UP);
		sprite.addSprite("/npc/non_down_1", Direction.DOWN);
		sprite.addSprite("/npc/non_down_2", Direction.DOWN);
		sprite.addSprite("/npc/non_down_3", Direction.DOWN);
		sprite.addSprite("/npc/non_left_1", Direction.LEFT);
		sprite.addSprite("/npc/non_left_2", Direction.LEFT);
		sprite.addSprite("/npc/non_left_3", Direction.LEFT);
		sprite.addSprite("/npc/non_right_1", Direction.RIGHT);
		sprite.addSprite("/npc/non_right_2", Direction.RIGHT);
		sprite.addSprite("/npc/non_right_3", Direction.RIGHT);
	}
	
	/**
	 * Left empty, so the timed hook in NPC.update fires every 120 updates but does nothing for
	 * this NPC.
	 */
	@Override
	protected void onAction() {

	}
	
	@Override
	public boolean isInteractable() {
		
		if (dialogues.size() > 0) {
			return true;
		}
		return false;
	}
}
