/*
 * Shows save slots as rows of buttons, each with an autoload box and a delete icon, and acts on
 * the selected cell. setup rebuilds the slot list from the loaded game JSON, lays out every
 * position and loads the delete icon; draw only reads those positions. Arrow keys move a cursor of
 * slot row and column, where column 1 selects, 2 toggles autoload and 3 removes, and Enter hands
 * the choice to LoadMenuAction.
 */
package pritavio.game.ui.main_menu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import pritavio.game.FilePath;
import pritavio.game.ui.main_menu.action.GameDataContainer;
import pritavio.game.ui.main_menu.action.LoadMenuAction;
import pritavio.manager.font.Fonts;
import pritavio.manager.image.Images;
import pritavio.manager.log.L;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class LoadMenu extends AbstractMenuWindow {

	/**
	 * 1-based row and column of the cursor; the row runs from 1 to the slot count and the column
	 * from 1 to 3.
	 */
	private int subSelectedOption = 1;
	private int subSelectedColumn = 1;
	
	private BufferedImage crossImage;
	
	protected GameDataContainer[] containers;
	
	protected String autoLoadText = "";
	protected int autoLoadTextX;
	protected int autoLoadTextY;
	
	protected boolean loadDisabled;
	
	protected LoadMenuAction actions;

	public LoadMenu(MainMenu mainMenu, GamePanel gp) {
		super(mainMenu, gp);
		
		actions = new LoadMenuAction(gp);
	}
	
	@Override
	public boolean handledKeyInput(KeyEvent event) {		
		switch(event.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				onEnterSelectedOption();
				return true;
			case KeyEvent.VK_LEFT:
				moveLeft();
				return true;
			case KeyEvent.VK_UP:
				moveUp();
				return true;
			case KeyEvent.VK_RIGHT:
				moveRight();
				return true;
			case KeyEvent.VK_DOWN:
				moveDown();
				return true;
		}
		
		return false;
	}
	
	/**
	 * Each move clamps rather than wraps, so moving up from row 1 stays on row 1; moveDown reads
	 * the slot list, so setup must have filled it first.
	 */
	public void moveUp() {
		subSelectedOption = subSelectedOption - 1 >= 1 ? subSelectedOption -1 : 1;
	}
	
	public void moveDown() {
		subSelectedOption = subSelectedOption + 1 <= getContainers().length ? subSelectedOption + 1 : getContainers().length;
	}
	
	public void moveLeft() {
		subSelectedColumn = subSelectedColumn - 1 >= 1 ? subSelectedColumn -1 : 1;
	}
	
	public void moveRight() {
		subSelectedColumn = subSelectedColumn + 1 <= 3 ? subSelectedColumn + 1 : 3;
	}	
	
	@Override
	public void update() {
		super.update();
	}

	/**
	 * Replaces the slot list with one fresh slot labelled NEW and without a date, which also drops
	 * any autoload flag set earlier.
	 */
	private void setDefaultValues() {
		containers = new GameDataContainer[1];
		for(int idx = 0; idx < containers.length; idx++) {
			GameDataContainer container = new GameDataContainer();
			container.text = "NEW";
			container.date = "";
			containers[idx] = container;
		}
	}
	
	public void checkGameData() {
		L.debug(getClass(), "Checking game data...");
			
		setDefaultValues();
		final GameDataContainer[] containers = getContainers();
		// Loading stays disabled unless at least one slot holds a saved player.
		loadDisabled = true;
		
		if(gp.mg.gameJson != null) {
			// Slots are numbered from 1 to match the saveGameN keys, so slot idx fills container
			// idx - 1 with its label and the save's date-time.
			for(int idx = 1; idx <= containers.length; idx++) {
				
				if(actions.doesSaveGameXHavePlayerObject(idx)) {
					L.debug(getClass(), String.format("Game %d found!", idx));					
					JsonObject gameData = gp.mg.gameJson.getObject(String.format("saveGame%d", idx));
					
					containers[idx - 1].text = String.format("Game %d", idx);
					containers[idx - 1].date = gameData.getString("date-time");
					
					loadDisabled = false;
				}
			}
		}
	}
	
	@Override
	public void setup() {
		super.setup();
		
		title = "Load";
		calculateTitlePosition();
		
		g2.setFont(Fonts.MediumB);
		checkGameData();
		
		final GameDataContainer[] containers = getContainers();
		
		for(int idx = 0; idx < containers.length; idx ++) {			
			GameDataContainer container = containers[idx];
			
			// The first slot's box starts 150 pixels left of and above the screen centre, and each
			// later slot sits 100 pixels below the previous one; on a 1280 by 720 screen the first
			// is at (490, 210).
			if(idx == 0) {
				container.posX = gp.screenWidth() / 2 -150;
				container.posY = gp.screenHeight() / 2 -150;
			}
			else {
				container.posX = containers[idx - 1].posX;
				container.posY = containers[idx - 1].posY + 100;
			}
			
			// Label and date are centred horizontally with the same fonts they are drawn with, and
			// the date sits 30 pixels under the label.
			g2.setFont(Fonts.MediumB);
			container.textX = gp.screenWidth() / 2 - UI.getXoffsetCenterText(g2, container.text);
			container.textY = container.posY + 40;
			
			g2.setFont(Fonts.SmallB);
			container.dateX = gp.screenWidth() / 2 - UI.getXoffsetCenterText(g2, container.date);
			container.dateY = container.textY + 30;
			
			// The autoload box is 400 pixels right of the slot and the delete icon 100 further,
			// both level with the label; for a slot at x 490 that gives 890 and 990.
			container.autoX = container.posX + 400;
			container.autoY = container.textY;
			container.deleteX = container.autoX + 100;
			container.deleteY = container.autoY;
		}
		
		autoLoadText = "Auto load";
		// Adding 15, half of the 30 pixel box, centres the caption over the first slot's autoload
		// box, 10 pixels above the slot.
		autoLoadTextX = containers[0].posX + 400 + 15 - UI.getXoffsetCenterText(g2, autoLoadText);
		autoLoadTextY = containers[0].posY - 10;
		
		// The icon is loaded only on the first setup and reused afterwards.
		if(crossImage == null) {
			crossImage = Images.get(FilePath.RES_GARBAGE_BIN, gp);
		}
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		drawTitle();
		
		g2.setFont(Fonts.SmallB);
		g2.setColor(Color.white);
		g2.drawString(autoLoadText, autoLoadTextX, autoLoadTextY);

		GameDataContainer[] containers = getContainers();
		
		for(int idx = 0; idx < containers.length; idx ++) {			
			GameDataContainer container = containers[idx];
			
			g2.setFont(Fonts.MediumB);
			// The orange highlight appears only when the cursor is on this row in column 1.
			drawButton(container.text, container.textX, container.textY, container.posX, container.posY, subSelectedOption == (idx+1) && subSelectedColumn == 1);
			
			g2.setFont(Fonts.SmallB);
			g2.drawString(container.date, container.dateX, container.dateY);
			
			// In columns 2 and 3 a gray square fills the box or icon under the cursor before the
			// outline and icon are drawn over it.
			if(subSelectedColumn == 2) {
				g2.setColor(Color.gray);
				if(subSelectedOption == idx + 1) {					
					g2.fillRoundRect(container.autoX, container.autoY, 30, 30, 5, 5);
				}
			}
			else if(subSelectedColumn == 3){
				g2.setColor(Color.gray);
				if(subSelectedOption == idx + 1) {
					g2.fillRoundRect(container.deleteX, container.deleteY, 30, 30, 5, 5);
				}
			}			
			g2.drawRoundRect(container.autoX, container.autoY, 30, 30, 5, 5);
			g2.drawImage(crossImage, container.deleteX, container.deleteY, 30, 30, null);

			g2.setColor(Color.orange);
			if(container.autoload) {
				g2.fillOval(container.autoX, container.autoY, 30, 30);
			}			
		}
	}
	
	public void onEnterSelectedOption() {
		GameDataContainer[] containers = getContainers();
		
		switch(subSelectedColumn) {
			case 1: // Select
				for(int idx = 0; idx < containers.length; idx ++) {			
					if(subSelectedOption == idx + 1){
						// The 1-based slot number is stored before acting; then an empty slot
						// starts a new game and a filled one is loaded.
						gp.container.saveGameIndex = idx + 1;
						
						if(!actions.doesSaveGameXHavePlayerObject(idx + 1)) {
							actions.onNew();
						}
						else {
							actions.onLoadGame(idx + 1);
						}
						break;
					}					
				}
				break;
			case 2: // Autoload
				for(int idx = 0; idx < containers.length; idx ++) {
					GameDataContainer container = containers[idx];	
					// Every slot is cleared first and the selected one toggled from its old
					// value, so afterwards at most the selected slot has autoload set.
					boolean autoload = container.autoload;
					container.autoload = false;
					
					if(subSelectedOption == idx + 1) {
						container.autoload = !autoload;
					}					
				}
				break;
			case 3: // Remove
				for(int idx = 0; idx < containers.length; idx ++) {			
					GameDataContainer container = containers[idx];			
					
					if(subSelectedOption == idx + 1) {
						actions.onRemoveGame(idx + 1);
					}					
				}				
				break;
		}
	}

	protected void resetAutoload() {
		for(GameDataContainer container : getContainers()) {
			container.autoload = false;
		}	
	}

	protected GameDataContainer[] getContainers() {
		return containers;
	}
}
