/*
 * Top-level menu that owns the option, load, settings and help screens and uses the menu field to
 * choose which one receives keys and is drawn. Each screen gets a key first, and only a key it
 * does not consume reaches the Escape handling here, which returns from a sub-screen to the option
 * screen. The admin label is drawn after whichever screen is current.
 */
package pritavio.game.ui.main_menu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import pritavio.game.ui.AbstractGameUI;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class MainMenu extends AbstractGameUI {

	public static final int OPTION = 0;
	public static final int CONTINUE = 1;
	public static final int LOAD = 2;
	public static final int SETTINGS = 3;
	public static final int HELP = 4;
	public static final int EXIT = 5;
	
	public static final int EDITOR = 6;
	
	public static final int D_STAGE = 7;
	public static final int D_ARENA = 8;
	
	public OptionMenu optionMenu;
	public LoadMenu loadMenu;
	public SettingsMenu settingsMenu;
	public HelpMenu helpMenu;
	
	public int menu;
	
	public MainMenu(GamePanel gp) {
		super(gp);
		
		optionMenu = new OptionMenu(this, gp);
		loadMenu = new LoadMenu(this, gp);
		settingsMenu = new SettingsMenu(this, gp);
		helpMenu = new HelpMenu(this, gp);
		
		menu = OPTION;
	}

	@Override
	public void keyInput(KeyEvent event) {
		super.keyInput(event);
		
		if(menu == OPTION && optionMenu.handledKeyInput(event)) {
			return;
		}
		if(menu == LOAD && loadMenu.handledKeyInput(event)) {
			return;
		}
		if(menu == SETTINGS && settingsMenu.handledKeyInput(event)) {
			return;
		}
		if(menu == HELP && helpMenu.handledKeyInput(event)) {
			return;
		}
				
		switch(event.getKeyCode()) {			
			case KeyEvent.VK_ESCAPE:
				// Returning to the option screen clears its setup flag; Escape on the option
				// screen itself does nothing.
				if(menu == LOAD || menu == SETTINGS || menu == HELP || menu == EDITOR) {
					menu = OPTION;
					optionMenu.setup = false;
				}
				break;
		}
	}
	
	@Override
	public void setup() {
		super.setup();
		
		Fonts.loadFonts();
		
		// Every sub-screen's setup flag is cleared whenever the main menu is set up.
		optionMenu.setup = false;
		loadMenu.setup = false;
		settingsMenu.setup = false;
		helpMenu.setup = false;
	}
	
	@Override
	public void draw(Graphics2D g2) {		
		super.draw(g2);
		
		if(menu == OPTION) {
			optionMenu.draw(g2);
		}
		else if(menu == LOAD) {
			loadMenu.draw(g2);
		}
		else if(menu == SETTINGS) {
			settingsMenu.draw(g2);
		}
		else if(menu == HELP) {
			helpMenu.draw(g2);
		}
		

		g2.setFont(Fonts.SmallB);
		g2.setColor(Color.white);
		
		// The label is anchored 120 pixels from the right edge and 10 from the bottom, and is an
		// empty string for non-admins.
		g2.drawString(gp.mg.isAdmin ? "Is Admin!" : "", gp.screenWidth() - 120, gp.screenHeight() - 10);
	}
}
