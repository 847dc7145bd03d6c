/*
 * Runs the map editor screen: it owns the tile grid (mapTiles, indexed [row][column]) with its
 * recorded dimensions and six sub-windows, and passes each update, draw and mouse event to those
 * windows in a fixed order. initialize builds a blank 20x20 map, setup lays the windows out, and
 * start loads a map through a file chooser or from the stored path. Keys are tried as map
 * scrolling first, then as hot keys 1-0, and only then as Escape or S. Loading and saving choose
 * JSON or plain text by the .json suffix, work through Loader and Writer, and queue short status
 * messages that are drawn one at a time.
 */
package pritavio.game.ui.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import pritavio.game.component.GameState;
import pritavio.game.ui.AbstractGameUI;
import pritavio.game.ui.editor.window.HotKeySelector;
import pritavio.game.ui.editor.window.OptionMenu;
import pritavio.game.ui.editor.window.SelectionRow;
import pritavio.game.ui.editor.window.TileSelector;
import pritavio.game.ui.editor.window.WorldMap;
import pritavio.game.ui.editor.window.WorldPart;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class EditorPanel extends AbstractGameUI{
	
	private Thread 			thread;
	
	/* Editor-Panel Components */
	public WorldMap 		worldMap;
	public WorldPart 		worldPart;
	public SelectionRow 	selectionRow;
	public HotKeySelector 	hotKeySelector;
	public TileSelector 	tileSelector;
	public OptionMenu 		optionMenu;
	
	public String 			filePath;
	public String 			fileName;
	public int[][] 			mapTiles;
	
	public int 				selectorNumber;
	
	public int maxWorldColumns;
	public int maxWorldRows;
	
	/**
	 * Status texts shown one at a time, oldest first; messageCounter counts draw calls for the
	 * message at the head of the list.
	 */
	public List<String> messages = new ArrayList<String>();
	public int messageCounter = 0;
	
	
	
	/*
	 * CONSTRUCTOR
	 *********************************************************************************************/
	public EditorPanel(GamePanel gp){
		super(gp);
		
		/* INITIALIZE COMPONENTS */
		worldMap 		= new WorldMap(gp, this);
		worldPart		= new WorldPart(gp, this);
		selectionRow 	= new SelectionRow(gp, this);
		hotKeySelector 	= new HotKeySelector(gp, this);
		tileSelector 	= new TileSelector(gp, this);
		optionMenu 		= new OptionMenu(gp, this);
	}

	
	/*
	 * INITIALIZE
	 *********************************************************************************************/
	public void initialize(){
		
		// Start from a 1x1 grid and let resizeMapTiles grow it to 20 columns by 20 rows,
		// zero-filled, so the editor has a blank map before any file is loaded.
		mapTiles = new int[1][1];
		mapTiles[0][0] = 0;
		maxWorldColumns = 20;
		maxWorldRows = 20;
		
		Loader loader = new Loader(this);
		mapTiles = loader.resizeMapTiles(mapTiles, maxWorldColumns, maxWorldRows);
		
		worldMap.refresh();
		worldPart.resize(16, 16);
		selectorNumber = 0;
		
		// Sets one tile at row 2, column 2 to value 2, which needs the grid to be at least 3x3 at
		// this point.
		mapTiles[2][2] = 2;
	}
	

	@Override
	public void setup() {
		super.setup();
		
		// The layout is chained, each window placed from its neighbour: with these values worldMap
		// starts at x=700, selectionRow at y=700, tileSelector at y=760, hotKeySelector at y=970,
		// and optionMenu sits right of tileSelector at x=700, y=760.
		worldPart.posX = 50;
		worldPart.posY = 50;
		worldPart.width = 600;
		worldPart.height = 600;
		
		worldMap.posX = worldPart.posX + worldPart.width + 50;
		worldMap.posY = worldPart.posY;
		worldMap.width = 600;
		worldMap.height = 600;
		
		selectionRow.posX = worldPart.posX;
		selectionRow.posY = worldPart.posY + worldPart.height + 50;
		selectionRow.width = worldPart.width;
		selectionRow.height = 50;
		
		tileSelector.posX = selectionRow.posX;
		tileSelector.posY = selectionRow.posY + selectionRow.height + 10;
		tileSelector.width = selectionRow.width;
		tileSelector.height = 200;
		
		hotKeySelector.posX = tileSelector.posX;
		hotKeySelector.posY = tileSelector.posY + tileSelector.height + 10;
		hotKeySelector.width = tileSelector.width;
		hotKeySelector.height = 50;
		
		optionMenu.posX = worldMap.posX;
		optionMenu.posY = tileSelector.posY;
		optionMenu.width = worldMap.width;
		optionMenu.height = 100;
	}
	
	
	/*
	 * MOUSE EVENTS
	 *********************************************************************************************/
	public void mouseMoved(){
		// Each window gets each event whatever the mouse position is; none of these calls stops
		// the later windows from seeing it.
		worldMap.onMouseMoved();
		worldPart.onMouseMoved();
		selectionRow.onMouseMoved();
		tileSelector.onMouseMoved();
		hotKeySelector.onMouseMoved();
		optionMenu.onMouseMoved();
	}
	
	public void mousePressed(){
		worldMap.onMousePressed();
		worldPart.onMousePressed();
		selectionRow.onMousePressed();
		tileSelector.onMousePressed();
		hotKeySelector.onMousePressed();
		optionMenu.onMousePressed();
	}
	
	public void mouseDragged(){
		worldMap.onMouseDragged();
		worldPart.onMouseDragged();
		selectionRow.onMouseDragged();
		tileSelector.onMouseDragged();
		hotKeySelector.onMouseDragged();
		optionMenu.onMouseDragged();
	}
	
	
	/*
	 * KEY EVENTS
	 *********************************************************************************************/
	@Override
	public void keyInput(KeyEvent event) {
		// Order matters: arrow keys are consumed by moveMap, and executeHotKey clears all hot key
		// selections before matching, so every key that is not an arrow, Escape and S included,
		// deselects the hot key row before it is handled.
		int code = event.getKeyCode();
		
		// global key inputs
		if(moveMap(code)) return;
		if(executeHotKey(code)) return;
		
		// specific programmed commands
		switch(code){
		case KeyEvent.VK_ESCAPE:
			gp.gameState = GameState.MainMenuState;
			break;
		case KeyEvent.VK_S:
			saveMap();
			break;
		}
	}
	
	// if a key input of the 'move map' series (arrow keys) is found
	public boolean moveMap(int code){
		switch(code){
		case KeyEvent.VK_LEFT:
			// Offsets are clamped to 0 .. maxWorldColumns - mapPartColumns; with 20 columns and a
			// 16-column view the limit is 4, so a right press from 3 or from 4 leaves offsetX at
			// 4.
			worldPart.offsetX = (worldPart.offsetX - 1 < 0) ? 0 : worldPart.offsetX - 1;
			break;
		case KeyEvent.VK_RIGHT:
			worldPart.offsetX = (worldPart.offsetX + 1 >= maxWorldColumns - worldPart.mapPartColumns) ? maxWorldColumns - worldPart.mapPartColumns : worldPart.offsetX + 1;
			break;
		case KeyEvent.VK_UP:
			worldPart.offsetY = (worldPart.offsetY - 1 < 0) ? 0 : worldPart.offsetY - 1;
			break;
		case KeyEvent.VK_DOWN:
			// Same clamp for rows: 0 .. maxWorldRows - mapPartRows.
			worldPart.offsetY = (worldPart.offsetY + 1 >= maxWorldRows - worldPart.mapPartRows) ? maxWorldRows - worldPart.mapPartRows : worldPart.offsetY + 1;
			break;
		default:
			return false;
		}
		return true;
	}
	
	// if a key input of the 'execute hot key' series (0-9) is found
	// allows executing buttons inside the hot key row with keyboard inputs
	public boolean executeHotKey(int code){
		resetSelectedHotKeys();
		
		// A single row of ten codes: keys 1 to 9 map to columns 0 to 8 and key 0 to column 9, so
		// row is always 0 and pressing 0 runs the tenth hot key button.
		int[][] codes = new int[1][0];
		codes[0] = new int[]{ 
				KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3, KeyEvent.VK_4,
				KeyEvent.VK_5, KeyEvent.VK_6, KeyEvent.VK_7, KeyEvent.VK_8, KeyEvent.VK_9,
				KeyEvent.VK_0,
		};
		
		int col = 0;
		int row = 0;
		boolean found = false;
		
		// The !found test in both loop conditions ends the search at the first match.
		for(int y=0; y<codes.length && !found; y++){
			for(int x=0; x<codes[y].length && !found; x++){
				
				if(codes[y][x] == code){
					row = y;
					col = x;
					found = true;
				}
			}
		}
		
		if(found) executeSelectedHotKey(row, col); // initialize execute on button inside row
		
		return found;
	}
	private void resetSelectedHotKeys(){
		L.debug(getClass(), "Reset Selected Hot Keys...");
		for(int y=0; y<hotKeySelector.components.length; y++)
			for(int x=0; x<hotKeySelector.components[y].length; x++)
				if(hotKeySelector.components[y][x] != null)
					hotKeySelector.components[y][x].onSelected = false;
	}
	private void executeSelectedHotKey(int row, int col) {
		L.debug(getClass(), "Execute Selected Hot Key: "+row+", "+col+" ...");
		// Empty slots and buttons without an action are skipped and stay unselected, because the
		// reset has already cleared them.
		if(hotKeySelector.components[row][col] != null && hotKeySelector.components[row][col].getAction() != null){
			hotKeySelector.components[row][col].onSelected = true;
			hotKeySelector.components[row][col].getAction().execute();
		}
	}
	
	
	
	
	/*
	 * UPDATE
	 *********************************************************************************************/
	@Override
	public void update() {
		// Windows are updated in the same order they are drawn.
		worldPart.update();
		worldMap.update();
		selectionRow.update();
		tileSelector.update();
		hotKeySelector.update();
		optionMenu.update();
	}
	
	
	
	/*
	 * DRAW 
	 *********************************************************************************************/
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
			
		g2.setFont(Fonts.MediumB);
		g2.setColor(Color.white);
		g2.drawString("EDITOR", 100, 100);
			
		// Later windows paint over earlier ones; messages and the mouse dot come last so they stay
		// on top.
		worldPart.draw(g2);
		worldMap.draw(g2);
		selectionRow.draw(g2);
		tileSelector.draw(g2);
		hotKeySelector.draw(g2);
		optionMenu.draw(g2);
		
		
		drawMessages(g2);
		drawMouse(g2);
	}
	
	// draw messages
	protected void drawMessages(Graphics2D g2){
		if(messages.size() == 0) return; // if no messages, then no drawing..
		
		g2.setColor(Color.white);
		// Only the head message is shown; the counter grows once per call and the message is
		// dropped on the 61st call, when it passes 60, so each message stays for 61 draws and the
		// next one starts again from 0.
		g2.drawString(messages.get(0), 100, 30);
		if(++messageCounter > 60){
			messageCounter = 0;
			messages.remove(0);
		}
	}

	// draw mouse (overlapping everything)
	protected void drawMouse(Graphics2D g2){
		g2.setColor(Color.white);
		// A 4x4 dot shifted by 2 in both directions so it is centred on the mouse position.
		g2.fillOval(
				(int)(gp.mg.mouse.lastKnownPosition.x-2),
				(int)(gp.mg.mouse.lastKnownPosition.y-2), 4, 4);
	}


	
	/*
	 * THREADING
	 *********************************************************************************************/
	public void start(){

		// A known path is reloaded without a dialog; otherwise the chooser in loadMap() decides
		// what happens.
		if(filePath == null) loadMap();
		else if(filePath != null) loadMap(filePath);
		
	}
	public void stopThreading(){
		// Saving runs after the interrupts and goes through saveMap(), so with no stored path it
		// still opens a file chooser.
		worldMap.interrupt();
		if(thread != null) thread.interrupt();
		
		saveProgress();
	}
	
	
	
	/*
	 * OTHER
	 *********************************************************************************************/
	public void saveProgress(){
		L.debug(getClass(), "SAVING PROGRESS...");
		saveMap();
	}

	// file-chooser if no file has been previously selected
	public void saveMap(){
		if(filePath == null) {
			JFileChooser fc = new JFileChooser();
			// An open dialog picks the target file; cancel or any other result returns without
			// saving, and the chosen path is kept in filePath so later saves reuse it without
			// asking.
			int val = fc.showOpenDialog(null);
			if(val == JFileChooser.CANCEL_OPTION) return;
			else if(val != JFileChooser.APPROVE_OPTION) return;
			File file = fc.getSelectedFile();
			filePath = file.getAbsolutePath();
		}
		if(filePath == null) return;
		
		saveMap(filePath);
	}

	public void saveMap(String filePath){
		
		File file = new File(filePath);
		
		// Only the suffix picks the format: a path ending in .json is written as JSON, any other
		// path as space-separated text rows.
		if(file.getAbsolutePath().endsWith(".json")){
			new Writer(this).saveAsJson(file);
			messages.add("Saved!");
		}else{
			new Writer(this).saveToFile(file);
			messages.add("Saved!");
		}
	}
	
	// file-chooser to select the map to load; any choice other than approve stops the editor, and
	// with no map file known yet it leaves the editor without saving the blank map
	public void loadMap(){
		JFileChooser fc = new JFileChooser();
		// The chooser starts in data/map relative to the working directory.
		fc = new JFileChooser("./data/map");
		int val = fc.showOpenDialog(null);
		if(val == JFileChooser.APPROVE_OPTION){
			File file = fc.getSelectedFile();
			// This local shadows the field; the field is set only inside loadMap(String).
			String filePath = file.getAbsolutePath();
			
			loadMap(filePath);
			return;
		}
		if(filePath == null) gp.gameState = GameState.MainMenuState;
		else stopThreading();
	}

	public void loadMap(String filePath){
		File file = new File(filePath);
		
		if(file.getAbsolutePath().endsWith(".json")){
			new Loader(this).loadMapAsJson(file);
			messages.add("Loaded!");
		}else {
			// The text loader returns false on a read error, and returning here leaves filePath
			// and fileName unchanged.
			if(!new Loader(this).loadFromFile(file)) return;
			messages.add("Loaded!");
		}
		
		// The path is stored once the map has loaded, so a later save writes back to the loaded
		// file and never over one that could not be read.
		this.filePath = filePath;
		// fileName keeps only the last path element, e.g. "town.json" from a full path.
		fileName = file.getName();
	}
	

}
