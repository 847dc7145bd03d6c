/*
 * Base for non-player characters, adding a hitbox, a 120-update action timer and a player
 * collision check after moves.
 */
package pritavio.entity.npc;

import java.awt.geom.Rectangle2D;

import pritavio.entity.Entity;
import pritavio.entity.EntityRareness;
import pritavio.entity.EntityType;
import pritavio.window.game.GamePanel;

public class NPC extends Entity {
	
	public NPC (GamePanel gp) {
		super(gp);
		type = EntityType.NPC;
		rareness = EntityRareness.NORMAL;
		area = new Rectangle2D.Float(8f, 32f, 32f, 16f);
		moveRange = 50;
	}
	
	@Override
	public void onConstruct () {
		super.onConstruct();
	}
	
	@Override
	public void update () {
		super.update();
		// Starting from 0, calls 1 to 119 return early; the 120th resets the counter and runs
		// onAction.
		actionCounter++;
		if (actionCounter < 120) return;
		actionCounter = 0;
		onAction ();
	}
	
	protected void onAction () {
		
	}
	
	@Override
	public void onAfterMoveChecks() {
		super.onAfterMoveChecks();
		gp.collision.checkPlayer(this);
	}
}
