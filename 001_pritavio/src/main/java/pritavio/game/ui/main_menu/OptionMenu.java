/*
 * Renders a menu of five buttons, plus a second column of three for admins, and uses arrow, Enter
 * and Escape keys to move a 1-based selection and activate it. The constructor builds eight
 * buttons. setup() lays them out and labels them, and it checks save slot 1 to choose between
 * Continue and New and to decide whether LOAD is greyed and skipped. The move methods clear the
 * old hover flag, set the new one and recurse past disabled buttons. Enter either calls
 * OptionMenuAction or switches mainMenu.menu to another window and marks that window for setup
 * again.
 */
package pritavio.game.ui.main_menu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pritavio.game.ui.UIButton;
import pritavio.game.ui.main_menu.action.OptionMenuAction;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class OptionMenu extends AbstractMenuWindow {
	
	/**
	 * 1-based index of the highlighted button. Values 1–5 are the first column, with 5 as Exit,
	 * and 6–8 are the admin column; buttons.get(selectedOption - 1) maps it to the list.
	 */
	protected int selectedOption;
	protected int subSelectedOption;
	protected int subSelectedColumn;

	/**
	 * Holds eight buttons in fixed order. setup, the move methods and the key handler address them
	 * by position, so the order in which initializeButtonPlaceholders adds them matters.
	 */
	protected List<UIButton> buttons;
	
	protected OptionMenuAction actions;

	public OptionMenu(MainMenu mainMenu, GamePanel gp) {
		super(mainMenu, gp);
		selectedOption = 1;
		subSelectedOption = 1;
		subSelectedColumn = 1;
		
		buttons = new ArrayList<UIButton>();
		
		initializeButtonPlaceholders();
		
		actions = new OptionMenuAction(gp);
	}
	
	/**
	 * This adds in x number of UIButton placeholders.
	 */
	protected void initializeButtonPlaceholders() {
		// These actions only log. What Enter does is decided by onEnterSelectedOption from
		// selectedOption.
		UIButton uib = new UIButton(gp);
		uib.setAction(new Action("On button 1 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 1 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 2 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 2 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 3 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 3 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 4 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 4 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 5 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 5 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 6 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 6 pressed!");
			}
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 7 pressed action") {
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 7 pressed!");
			}	
		});
		buttons.add(uib);
		
		uib = new UIButton(gp);
		uib.setAction(new Action("On button 8 pressed action") {	
			@Override
			public void execute(Map<String, String> data) {
				L.debug(OptionMenu.class, "On Button 8 pressed!");
			}	
		});
		buttons.add(uib);
	}

	/**
	 * Returns true for the six keys consumed here and false for any other key, so the caller can
	 * handle it.
	 */
	@Override
	public boolean handledKeyInput(KeyEvent e) {
		switch(e.getKeyCode()) {
		case KeyEvent.VK_UP:
			moveUp();
			return true;
		case KeyEvent.VK_DOWN:
			moveDown();
			return true;
		case KeyEvent.VK_LEFT:
			moveLeft();
			return true;
		case KeyEvent.VK_RIGHT:
			moveRight();
			return true;
		case KeyEvent.VK_ENTER:
			onEnterSelectedOption();
			return true;
		case KeyEvent.VK_ESCAPE:
			// Always return to main menu.
			if (mainMenu.menu == OPTION && selectedOption == 5) {
				onEnterSelectedOption(); // Execute exit
			} else if (mainMenu.menu == OPTION) {
				buttons.get(selectedOption - 1).onHover = false;
				selectedOption = 5; // Exit is always the 5th button
			}
			mainMenu.menu = OPTION;
			// Clearing setup makes this menu lay itself out again, which re-checks the save slot
			// and reapplies the highlight.
			setup = false;
			return true;
		default: return false;
		}
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public void setup() {
		super.setup();
		
		title = "Option menu";
		calculateTitlePosition();
		
		g2.setFont(Fonts.MediumB);
		
		int buttonWidth = 300;
		int halfButtonWidth = buttonWidth / 2;
		// For non-admins bx = 150, so the 300-wide column is centered. For admins bx = (int)(300 *
		// 1.15) = 345, so both columns span from center - 345 to center - 345 + 400 + 300 = center
		// + 355.
		int bx = gp.mg.isAdmin ? (int)(buttonWidth*1.15F) : halfButtonWidth;
		int by = 250;
		// Only button 0 gets an absolute position; compileButton places each later button relative
		// to the one before it.
		buttons.get(0).posX = gp.screenWidth() / 2 - bx;
		buttons.get(0).posY = gp.screenHeight() / 2 - by;

		buttons.get(0).text = "Continue";
		buttons.get(1).text = "LOAD";
		buttons.get(2).text = "Settings";
		buttons.get(3).text = "Help";
		buttons.get(4).text = "Exit";
		
		buttons.get(5).text = "Editor";
		buttons.get(6).text = "D-Stage";
		buttons.get(7).text = "D-Arena";
		
		// Must run in list order, because each button reads the position already computed for its
		// predecessor.
		for (int j = 0; j < buttons.size(); j++) {
			UIButton current  = buttons.get(j);
			UIButton previous = null;
			if (j > 0) {
				previous = buttons.get(j - 1);
			}
			
			compileButton(current, previous, j);
		}
		
		// Highlight the currently selected button.
		buttons.get(selectedOption - 1).onHover = true;
	}

	/**
	 * Applies the shared style and stacks the button directly under the previous one. With both
	 * heights at 100, posY grows by 50 + 50 = 100, so the buttons touch edge to edge.
	 */
	private void compileButton(UIButton current, UIButton previous, int index) {
		current.font = Fonts.MediumB;
		current.enabled = true;
		current.disabled = false;
		current.width = 300; current.height = 100;
		current.strokeThickness = 0;
		
		if (previous != null) {
			current.posX = previous.posX;
			current.posY = previous.posY + (current.height / 2 + previous.height / 2);
		}
		// Must run before the text position is computed, because it may rename the first button
		// and move Editor to a new column.
		compileButtonExceptional(current, index); // We do special stuff.
		
		
		// Centers the label on the button using UI's offset for the current g2 font, which setup
		// set to Fonts.MediumB. The +10 moves the baseline below the vertical center.
		current.textX = (current.posX + current.width / 2) - UI.getXoffsetCenterText(g2, current.text);
		current.textY = (current.posY + current.height / 2) + 10;
		current.setup = false;
	}
	
	private void compileButtonExceptional(UIButton current, int index) {
		// index is 0-based, so the cases use the same 1-based positions as selectedOption.
		switch(index + 1) {
		case 1:
			{
				String text = "Continue";
				boolean loadDisabled = true;
				// The loop runs only for i = 0, so save slot 1 alone decides whether a game can be
				// continued.
				for (int i = 0; i < 1; i++) {
					if (mainMenu.loadMenu.actions.doesSaveGameXHavePlayerObject(i + 1)) {
						loadDisabled = false;
					}
				}
				
				current.text = text;
				
				// With no player object in slot 1, the first button reads New. LOAD is then
				// flagged disabled on the load menu, so the move methods skip it, and it is drawn
				// with a gray background.
				if (loadDisabled) {
					current.text = "New";
					// Make the color differentiated.
					mainMenu.loadMenu.loadDisabled = true;
					buttons.get(1).drawBackground = true;
					buttons.get(1).background = Color.gray;
				} else {
					// A save written since the last setup enables LOAD again.
					mainMenu.loadMenu.loadDisabled = false;
					buttons.get(1).drawBackground = false;
				}
				
				int count = 0;
				JsonObject saveGame;
				if (loadDisabled == false) for (int i = 0; i < 1; i++) {
					saveGame = gp.mg.gameJson.getObject(String.format("saveGame%d", (i + 1)));
					if (saveGame.containsKey("player")) {
						count++;
					}
				}
				
				// The button is visible whenever load is disabled; otherwise it is visible only if
				// saveGame1 in gp.mg.gameJson has a "player" key.
				current.visible = (loadDisabled || count >= 1);
			}
			break;
		case 3:
		case 4:
			// Settings and Help are marked disabled, and the move methods step over disabled
			// buttons.
			current.disabled = true;
			break;
		case 6: // Editor, starts the second column
			// There is no break, so Editor gets its column-2 position and then shares the
			// admin-only visibility of cases 7 and 8. D-Stage and D-Arena reach that column
			// because compileButton stacks them under the button before.
			current.posX = buttons.get(0).posX + 400;
			current.posY = buttons.get(0).posY;
		case 7: // D-Stage
		case 8: // D-Arena
			current.visible = (gp.mg.isAdmin);
			break;
		}
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2); // Draw the background
		
		drawTitle();
	
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).draw(g2);
		}
	}
	
	public void moveUp() {
		buttons.get(selectedOption - 1).onHover = false;
		// The selection stops at 1 and does not wrap to the bottom.
		selectedOption = (selectedOption - 1) >= 1 ? (selectedOption - 1) : 1;
		
		// Skip load button if it's disabled.
		if (selectedOption == 2 && mainMenu.loadMenu.loadDisabled) {
			selectedOption--;
		}
		
		buttons.get(selectedOption - 1).onHover = true;
		
		// Recurses until a button that is not disabled is reached. From Exit (5), buttons 4 and 3
		// are disabled, so it lands on 2, or on 1 when load is disabled. Button 1 is never marked
		// disabled, so the recursion ends there.
		if (buttons.get(selectedOption - 1).disabled)
			moveUp();
	}
	
	public void moveDown() {
		buttons.get(selectedOption - 1).onHover = false;
		// Admins can move down past Exit into the second column, from 5 to 6.
		int max = (gp.mg.isAdmin) ? 8 : 5;
		selectedOption = (selectedOption + 1) <=  max ? (selectedOption + 1) : max;

		// Skip load button if it's disabled.
		if (selectedOption == 2 && mainMenu.loadMenu.loadDisabled) {
			selectedOption++;
		}
		
		buttons.get(selectedOption - 1).onHover = true;
		
		// From 1 it goes to 2 (or to 3 when load is disabled); 3 and 4 are disabled, so it lands
		// on 5. The recursive call's first line clears the hover set on each skipped button.
		if (buttons.get(selectedOption - 1).disabled)
			moveDown();
	}
	
	public void moveLeft() {
		buttons.get(selectedOption - 1).onHover = false;
		
		// Maps column 2 back to the same row in column 1: 6 to 1, 7 to 2, 8 to 3.
		if (gp.mg.isAdmin && selectedOption > 5) {
			selectedOption = selectedOption - 5;
		}
		
		buttons.get(selectedOption - 1).onHover = true;
		
		// Like moveUp, steps over a disabled Settings or Load.
		if (buttons.get(selectedOption - 1).disabled || (selectedOption == 2 && mainMenu.loadMenu.loadDisabled))
			moveUp();
	}
	
	public void moveRight() {
		buttons.get(selectedOption - 1).onHover = false;
		
		// Only rows 1–3 have a partner in column 2 (plus ≤ 8); from 4 or 5 the selection stays
		// where it is.
		if (gp.mg.isAdmin && selectedOption <= 5) {
			int plus = selectedOption + 5;
			if (plus <= buttons.size()) {
				selectedOption = plus;
			}
		}

		buttons.get(selectedOption - 1).onHover = true;
	}
	
	public void onEnterSelectedOption() {
		if (selectedOption == 1) {
			// Re-checks the saved data first, so Continue versus New is decided from the current
			// state rather than from the last setup.
			mainMenu.loadMenu.checkGameData();
			
			if (mainMenu.loadMenu.loadDisabled) {
				actions.onNew();
			} else {
				// Proceed to the game
				actions.onContinue();
			}
			
		} else if (selectedOption == 2) { // Load
			// Each branch clears the target window's setup flag so that window lays itself out
			// again. Selections 6 to 8 match no branch, so Enter does nothing for them here.
			mainMenu.menu = LOAD;
			mainMenu.loadMenu.setup = false;
			
		} else if (selectedOption == 3) { // Settings
			mainMenu.menu = SETTINGS; // Set to settings
			mainMenu.settingsMenu.setup = false; // Has been resetup
			
		} else if (selectedOption == 4) { // Help
			mainMenu.menu = HELP;
			mainMenu.helpMenu.setup = false;
			
		} else if (selectedOption == 5) { // Exit
			// Close the game.
			System.exit(0);
		}
	}
}
