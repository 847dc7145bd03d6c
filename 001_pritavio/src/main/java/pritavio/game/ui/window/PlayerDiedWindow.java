/*
 * Shows a fixed 600x200 centered window with a title and a respawn hint. setup centers the window,
 * places the title, then centers the hint horizontally on the screen at the window's vertical
 * middle.
 */
package pritavio.game.ui.window;

import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class PlayerDiedWindow extends AbstractGameUIWindow {

	private String text;
	private int textX;
	private int textY;
	
	public PlayerDiedWindow(GamePanel gp) {
		super(gp);
	}

	@Override
	protected void innerUpdate() {
	}

	@Override
	protected void innerDraw() {
		
		g2.setFont(Fonts.Medium);
		
		g2.drawString(text, textX, textY);
	}

	@Override
	public void setup() {
		
		super.setup();

		width = 600;
		height = 200;
		
		calculateWindowCenterPosition(); 
		
		title = "Your dead!";
		calculateTitlePosition();
		
		// The font is set before measuring, so the hint is centered using the same font innerDraw
		// draws it with.
		g2.setFont(Fonts.Medium);
		
		text = "To respawn, press 'R'";
		textX = UI.getXForCenterText(gp, g2, text);
		textY = posY + height / 2;
		
	}

}
