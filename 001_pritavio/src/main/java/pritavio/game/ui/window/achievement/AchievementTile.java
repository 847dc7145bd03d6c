/*
 * Draws one achievement as a button tile: a white selection border, a yellow one on top if the
 * achievement is achieved, then its image with hover and selection highlights. If the item has no
 * image, it falls back to the base button drawing instead.
 */
package pritavio.game.ui.window.achievement;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.game.ui.UIImageButton;
import pritavio.manager.achievement.AchievementItem;
import pritavio.window.game.GamePanel;

public class AchievementTile extends UIImageButton {

	public AchievementItem item;

	public AchievementTile(GamePanel gp) {
		super(gp);
	}
	
	@Override
	protected void drawInner(Graphics2D g2) {
		
		// Tiles without an item draw nothing at all.
		if (item == null) return;
		
		drawSelectedRect(g2, Color.white);
		
		if (item.isAchieved()) {
			drawSelectedRect(g2, Color.yellow);
		}
		
		if (item.image() == null) {
			super.drawInner(g2);
			return;
		}		
		
		drawImage(item.image(), posX, posY, width, height);
		
		drawOnHover(g2);		
		
		drawOnSelected(g2);
		
	}

}
