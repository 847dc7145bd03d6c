/*
 * Shows the player's money in a yellow box half a tile from the top-left corner, sized to fit the
 * formatted amount. setup formats the money through ValueDisplayer, measures it in the MediumB
 * font, sizes the box with padding and right-aligns the text. draw runs setup only while the
 * window is not yet set up, then draws the box and the text. The amount shown therefore changes
 * only when setup runs again.
 */
package pritavio.game.ui.window;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.game.ui.ValueDisplayer;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class MoneyWindow extends AbstractGameUIWindow {
	
	private ValueDisplayer displayer;

	public MoneyWindow(GamePanel gp) {
		super(gp);
		
		displayer = new ValueDisplayer();
		// Starts the displayer at zero; setup later replaces this with the player's actual money.
		displayer.valueG(0);
		
	}
	
	@Override
	public void setup() {
		super.setup();
		
		posX = gp.tileSize() / 2;
		posY = gp.tileSize() / 2;
		
		displayer.valueG(player().money);
		title = displayer.text();
		
		g2.setFont(Fonts.MediumB);		
		
		// The box is the text bounds plus 20 pixels in each dimension, leaving a 10 pixel margin
		// on each side.
		width = (int) (g2.getFontMetrics().getStringBounds(title, g2).getWidth() + 20);
		height = (int) (g2.getFontMetrics().getStringBounds(title, g2).getHeight() + 20);
		
		// The text's right edge sits 10 pixels inside the box, and its top sits 5 pixels below the
		// box top.
		int tailX = posX + width - 10;
		int tailY = posY + 5; 
		
		titleX = UI.getXForAlignTextToRight(g2, title, tailX);
		titleY = UI.getYForAlignTextToTop(g2, title, tailY);
		
		backgroundColor = Color.yellow;
		textColor = Color.black;
	}
	
	@Override
	protected void innerUpdate() {

	}
	
	@Override
	public void draw(Graphics2D g2) {
		// The graphics context is stored before setup, because setup measures the text with it.
		this.g2 = g2;
		
		if (!setup) {
			setup();
		}
		
		innerDraw();		
	}
	
	@Override
	protected void innerDraw() {
		drawWindow();
		drawTitle();
	}
	
	@Override
	protected void drawTitle() {
		g2.setFont(Fonts.MediumB);
		g2.setColor(textColor);
		g2.drawString(title, titleX, titleY);
	}

}
