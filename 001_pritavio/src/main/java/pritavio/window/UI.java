/*
 * Holds the fonts and text colour for drawing, plus static helpers that place a string so it is
 * centred or aligned to an edge. The fonts stay null until loadFonts runs. The draw method stores
 * the graphics and runs setup while the flag is false, which sets the colour to white. Each helper
 * measures the string with the font currently set on the given graphics.
 */
package pritavio.window;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import pritavio.window.game.GamePanel;

public class UI implements IDrawable {

	protected Graphics2D g2;
	protected Color fontColor;
	protected Font font_16, font_20, font_32, font_40;
	public boolean setup;

	public void loadFonts() {
		font_16 = new Font("Serif", Font.PLAIN, 16);
		font_20 = new Font("Serif", Font.PLAIN, 20);
		font_32 = new Font("Serif", Font.PLAIN, 32);
		font_40 = new Font("Serif", Font.PLAIN, 40);
	}

	@Override
	public void setup(Graphics2D g2) {
		setup = true;
		fontColor = Color.white;
	}

	@Override
	public void draw(Graphics2D g2) {
		this.g2 = g2;

		if (!setup) {
			setup(g2);
		}
	}

	public static int getXoffsetCenterText(Graphics2D g2, String text) {
		// HALF THE TEXT WIDTH, USED AS OFFSET TO CENTER THE TEXT
		int length = (int) g2.getFontMetrics().getStringBounds(text, g2).getWidth();
		// A string 100 pixels wide gives 50; integer division drops a half pixel.
		return length / 2;
	}
	
	public static int getXForCenterText(GamePanel gp, Graphics2D g2, String text) {
		// METHOD TO RETURN THE CORRECT X OFFSET WHERE TEXT CAN
		// BE PLACED TO GET IT IN CENTER

		int xOffset = 0;
		int length = (int) g2.getFontMetrics().getStringBounds(text, g2).getWidth();
		// Screen width 1280 and text 200 wide give 540.
		xOffset = gp.screenWidth() / 2 - length / 2;

		return xOffset;
	}
	
	public static int getXForAlignTextToRight(Graphics2D g2, String text, int tailX) {
		int xOffset = 0;
		int length = (int) g2.getFontMetrics().getStringBounds(text, g2).getWidth();
		// tailX 600 and text 150 wide give 450, so the text ends at tailX.
		xOffset = tailX - length;

		return xOffset;
	}
	
	public static int getYForAlignTextToTop(Graphics2D g2, String text, int tailY) {
		int yOffset = 0;
		int height = (int) g2.getFontMetrics().getStringBounds(text, g2).getHeight();
		// tailY 100 and text height 20 give 120, one text height below tailY.
		yOffset = tailY + height;

		return yOffset;
	}
	
	public static int getYForAlignTextToBottom(Graphics2D g2, String text, int tailY) {
		int yOffset = 0;
		int height = (int) g2.getFontMetrics().getStringBounds(text, g2).getHeight();
		// tailY 100 and height 20 give 80, one text height above tailY.
		yOffset = tailY - height;

		return yOffset;
	}
}
