/*
 * Edits a rectangular window onto the editor panel's tile map: a grid of image buttons, each
 * showing one map cell shifted by offsetX and offsetY. resize builds the grid and must run before
 * the mouse handlers, update or draw, because they all walk mapPartComponents. Moving the mouse
 * marks the hovered button, dragging also paints the selected tile number into cells, and pressing
 * paints without touching hover. update copies tile images from the map into the buttons on a
 * throttled cycle, and a paint forces the next update to refresh at once.
 */
package pritavio.game.ui.editor.window;

import java.awt.Graphics2D;

import pritavio.game.ui.UIImageButton;
import pritavio.game.ui.editor.AbstractUIEditorWindow;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class WorldPart extends AbstractUIEditorWindow {

	public int mapPartRows;
	public int mapPartColumns;
	public int tileWidth;
	public int tileHeight;
	/**
	 * Button (y, x) shows map cell (y + offsetY, x + offsetX); with the default of 1, button (0,
	 * 0) shows cell (1, 1).
	 */
	public int offsetX = 1;
	public int offsetY = 1;
	
	private UIImageButton[][] mapPartComponents;
	
	/**
	 * Counts update calls between refreshes; after a paint it is set to 999, so the next update
	 * refreshes immediately.
	 */
	private int imageCounter;
	
	public WorldPart(GamePanel gp, EditorPanel ep) {
		super(gp, ep);

		posX = 50;
		posY = 50;
		width = 500;
		height = 500;
	}

	@Override
	public void onMouseMoved() {
		adjustButtonImageByMousePosition(true, false);
	}
	
	@Override
	public void onMouseDragged() {
		adjustButtonImageByMousePosition(true, true);
	}
	
	@Override
	public void onMousePressed() {
		adjustButtonImageByMousePosition(false, true);
	}

	/**
	 * onHover clears every button's hover flag, then sets it again only on the button under the
	 * mouse. imageChange writes the selected tile number into the map cell under the mouse; a button
	 * past the map's edges, which update leaves alone, writes nothing.
	 */
	protected void adjustButtonImageByMousePosition(boolean onHover, boolean imageChange) {
		for(int y = 0; y < mapPartComponents.length; y++) {
			for(int x = 0; x < mapPartComponents[y].length; x++) {
				UIImageButton btn = mapPartComponents[y][x];
				
				if(onHover) {
					btn.onHover = false;
				}
				
				if(onUIbutton(btn, mouse().lastKnownPosition)) {
					if(onHover) {
						btn.onHover = true;
					}
					
					if(imageChange && y + offsetY >= 0 && y + offsetY < ep.mapTiles.length && 
						x + offsetX >= 0 && x + offsetX < ep.mapTiles[y + offsetY].length) {
						ep.mapTiles[y + offsetY][x + offsetX] = ep.selectorNumber;
						imageCounter = 999;
					}
				}
			}
		}		
	}

	@Override
	public void update() {
		// Refreshes run on every 55th call unless a paint has pushed the counter past the limit.
		if(++imageCounter < 55) {
			return;
		}
		imageCounter = 0;
		
		for(int y = 0; y < mapPartComponents.length; y++) {
			for(int x = 0; x < mapPartComponents[y].length; x++) {
				if(	y + offsetY >= 0 && y + offsetY < ep.maxWorldRows && y + offsetY < ep.mapTiles.length && 
					x + offsetX >= 0 && x + offsetX < ep.maxWorldColumns && x + offsetX < ep.mapTiles[y + offsetY].length) {
					int tileNum = ep.mapTiles[y + offsetY][x + offsetX];
					// Tile number 0 clears the button's image instead of indexing the tile table.
					if(tileNum == 0) {
						mapPartComponents[y][x].image = null;
					}
					else {
						mapPartComponents[y][x].image = gp.tiles.tiles[tileNum].image;
					}
				}
			}
		}
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		drawOutlines();
		
		for(int y = 0; y < mapPartComponents.length; y++) {
			for(int x = 0; x < mapPartComponents[y].length; x++) {
				mapPartComponents[y][x].draw(g2);
			}
		}
		
		drawDim(g2, mapPartRows, mapPartColumns);		
	}
	
	@Override
	public void resize(int columns, int rows) {
		mapPartColumns = columns;
		mapPartRows = rows;
		
		// Integer division drops the remainder: a 500 pixel wide window with 3 columns gives 166
		// pixel tiles and leaves 2 pixels unused.
		tileWidth = (int) ((float)width / mapPartColumns);
		tileHeight = (int) ((float)height / mapPartRows);
		
		L.debug(getClass(), "Resize");
		L.debug(getClass(), String.format("Rows: %d, Columns: %d", mapPartRows, mapPartColumns));
		L.debug(getClass(), String.format("Dimensions: %d x %d", width, height));
		L.debug(getClass(), String.format("Tile Dimensions: %d x %d", tileWidth, tileHeight));
		
		mapPartComponents = new UIImageButton[mapPartRows][mapPartColumns];
		for(int y = 0; y < mapPartComponents.length; y++) {
			for(int x = 0; x < mapPartComponents[y].length; x++) {
				UIImageButton btn = new UIImageButton(gp);
				btn.posX = posX + (x * tileWidth);
				btn.posY = posY + (y * tileHeight);
				btn.width = tileWidth;
				btn.height = tileHeight;
				btn.strokeThickness = 1;
				mapPartComponents[y][x] = btn;
			}
		}
	}
}
