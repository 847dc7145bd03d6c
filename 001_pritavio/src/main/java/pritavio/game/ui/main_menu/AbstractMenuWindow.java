/*
 * Base for the main menu's sub-screens. It gives them shared menu-state constants, a back
 * reference to the main menu, and helpers that draw a highlighted button and a title centred at
 * the top of the screen.
 */
package pritavio.game.ui.main_menu;

import java.awt.Color;
import java.awt.event.KeyEvent;

import pritavio.game.ui.AbstractGameUI;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public abstract class AbstractMenuWindow extends AbstractGameUI {

	public static final int OPTION = 0;
	public static final int CONTINUE = 1;
	public static final int LOAD = 2;
	public static final int SETTINGS = 3;
	public static final int HELP = 4;
	public static final int EXIT = 5;
	
	public static final int EDITOR = 6;
	
	public static final int D_STAGE = 7;
	public static final int D_ARENA = 8;

	protected MainMenu mainMenu;
	
	protected int selectedRow = 1;
	protected int selectedColumn = 1;
	
	protected String title = "";
	protected int titleX;
	protected int titleY;
	
	public AbstractMenuWindow(MainMenu mainMenu, GamePanel gp) {
		super(gp);
		this.mainMenu = mainMenu;
	}
	
	/**
	 * Returning false tells the main menu the key was not consumed, so the key falls through to
	 * the main menu's own Escape handling.
	 */
	public boolean handledKeyInput(KeyEvent event) {		
		return false;
	}
	
	protected void drawButton(String text, int textX, int textY, int posX, int posY, boolean selected) {
		if(selected) {
			g2.setColor(Color.orange);
			g2.fillRoundRect(posX, posY, 300, 100, 15, 15);
		}
		
		g2.setColor(Color.white);
		g2.drawString(text, textX, textY);
	}
	
	protected void drawTitle() {
		g2.setColor(Color.white);
		g2.setFont(Fonts.HugeB);
		g2.drawString(title, titleX, titleY);
	}
	
	protected void calculateTitlePosition() {
		g2.setFont(Fonts.HugeB);
		// The font is set first because the centring offset is measured with it; the title
		// baseline sits one tile below the top edge.
		titleX = gp.screenWidth() / 2 - UI.getXoffsetCenterText(g2, title);
		titleY = gp.tileSize();
	}
}
