/*
 * Lays out every defined tile as a 32-pixel button in a grid of three rows of fifteen and handles
 * clicks on it. With no hot key selected, a click runs the tile's action, which sets the editor's
 * selector number to the tile number and marks the selection row for setup. With a hot key
 * selected, the click copies the tile image onto that hot key button. It also replaces the key's
 * action with one that runs this tile's action, so pressing the hot key later selects the tile.
 */
package pritavio.game.ui.editor.window;

import java.awt.Graphics2D;
import java.util.Map;

import pritavio.game.ui.UIImageButton;
import pritavio.game.ui.editor.AbstractUIEditorWindow;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.logic.action.Action;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

/**
 * The Tile selector is a clickable grid of the available tiles. Clicking a
 * tile selects it, or assigns it to the currently selected hot key.
 */
public class TileSelector extends AbstractUIEditorWindow {

	/**
	 * Null until setup runs loadTiles; slots after the last defined tile stay null.
	 */
	private UIImageButton[][] tileButtons;

	public TileSelector(GamePanel gp, EditorPanel ep) {
		super(gp, ep);
	}

	@Override
	public void onMouseMoved() {
		detectOnHover(tileButtons);
	}

	@Override
	public void onMousePressed() {
		for (int y = 0; y < tileButtons.length; y++) {
			for (int x = 0; x < tileButtons[y].length; x++) {
				if (tileButtons[y][x] == null) {
					continue;
				}
				UIImageButton btn = tileButtons[y][x];
				if (onUIbutton(btn, mouse().lastKnownPosition)) {
					// Determine if a hot key action was selected
					int compIndex = getComponentIndex();
					// A result of -1 means no hot key is selected.
					if (-1 != compIndex) {

						// Copies of the loop indices, captured by the action below so it can find
						// this tile's button later.
						int compX = x;
						int compY = y;

						HotKeySelector hks = ep.hotKeySelector;
						L.debug(getClass(),
								String.format("Hit index: %d at %dx%d", hks.selectedHotKey - 1, y, x));
						// Slot numbers are 1-based, so key 3 writes components[0][2] and key 0,
						// slot 10, writes components[0][9].
						hks.components[0][compIndex - 1].image = tileButtons[y][x].image;
						hks.components[0][compIndex - 1].setAction(new Action("On hot key action") {
							@Override
							public void execute(Map<String, String> data) {
								L.debug(TileSelector.class, "SET HOT KEY ACTION VALUE TO SELECTOR...");
								tileButtons[compY][compX].getAction().execute();
							}
						});
						
					}
					// Make the selector execute this tile if no hot key was
					// selected.
					else {
						btn.getAction().execute();
						this.ep.selectionRow.setup = false;
					}
				}
			}
		}
	}

	/** Maps the selected hot key to its 1-based slot; key 0 is the tenth slot. */
	private int getComponentIndex() {
		int key = ep.hotKeySelector.selectedHotKey;
		if (key == 0) {
			return 10;
		}
		return key;
	}

	@Override
	public void update() {

	}

	@Override
	public void setup() {
		super.setup();
		loadTiles();
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		drawOutlines();

		for (int y = 0; y < tileButtons.length; y++) {
			for (int x = 0; x < tileButtons[y].length; x++) {
				if (tileButtons[y][x] == null) {
					continue;
				}

				tileButtons[y][x].draw(g2);
			}
		}
	}

	protected void loadTiles() {
		// Grid positions are filled in order, not by tile number: with tiles at numbers 1, 2 and
		// 5, they take columns 0, 1 and 2 of the first row.
		tileButtons = new UIImageButton[3][15];

		int x = 0;
		int y = 0;

		for (int i = 0; i < 100; i++) {
			if (i >= gp.tiles.tiles.length || gp.tiles.tiles[i] == null) {
				continue;
			}
			// The action keeps the tile number, so the selector number matches the tile table
			// index whatever the grid position.
			int index = i;
			tileButtons[y][x] = generateButton(x, y);
			tileButtons[y][x].image = gp.tiles.tiles[i].image;
			tileButtons[y][x].setAction(new Action("UI Image Button Action") {
				@Override
				public void execute(Map<String, String> data) {
					ep.selectorNumber = index;
					ep.selectionRow.setup = false;
				}
			});
			x++;
			// After fifteen buttons the next one starts a new row at column 0.
			if (x >= tileButtons[y].length) {
				y++;
				x = 0;
			}

		}
	}

	protected UIImageButton generateButton(int column, int row) {
		int tileWidth = 32;
		int tileHeight = 32;

		UIImageButton btn = new UIImageButton(gp);
		// A 5-pixel margin plus 32 pixels per cell: column 2, row 1 lands at posX + 69, posY + 37.
		btn.posX = this.posX + 5 + (column * tileWidth);
		btn.posY = this.posY + 5 + (row * tileHeight);
		btn.width = tileWidth;
		btn.height = tileHeight;
		btn.strokeThickness = 1;

		return btn;
	}
}
