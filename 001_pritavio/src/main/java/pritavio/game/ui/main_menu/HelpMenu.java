/*
 * Help screen that only draws its title; setup sets the title text and computes its centred
 * position, and no key is consumed here.
 */
package pritavio.game.ui.main_menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import pritavio.window.game.GamePanel;

public class HelpMenu extends AbstractMenuWindow {

	public HelpMenu(MainMenu mainMenu, GamePanel gp) {
		super(mainMenu, gp);
	}
	
	@Override
	public boolean handledKeyInput(KeyEvent event) {
		return false;
	}
	
	@Override
	public void update() {
		super.update();		
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		drawTitle();
	}

	@Override
	public void setup() {
		super.setup();
		
		title = "Help";
		
		calculateTitlePosition();
	}
}
