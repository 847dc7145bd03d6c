/*
 * Builds a single row of ten 32-pixel hot key buttons, centred in the editor window, and tracks
 * which one was last clicked. setup must run before draw or the click handlers, because draw
 * indexes components[0] and both arrays start empty. A press clears every button's highlight, runs
 * the action of the button under the mouse and records its slot in selectedHotKey. TileSelector
 * reads that number and replaces the slot's image and action, so hot key actions can change after
 * setup.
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

public class HotKeySelector extends AbstractUIEditorWindow {

	/**
	 * Hot key buttons, one row of ten after setup; TileSelector writes into components[0] by slot.
	 */
	public UIImageButton[][] components = new UIImageButton[0][0];

	public UIImageButton[][] selectorTile = new UIImageButton[0][0];
	
	/** The selected hot key number (1-9, 0 for the tenth key), -1 when none is selected */
	public int selectedHotKey = -1;

	public HotKeySelector(GamePanel gp, EditorPanel ep) {
		super(gp, ep);
	}

	@Override
	public void onMouseMoved() {
		detectOnHover(components);
	}

	@Override
	public void onMousePressed() {
		L.debug(getClass(), "On Mouse Pressed...");
		boolean found = false;
		
		for(int y = 0; y < components.length; y++) {
			for(int x = 0; x < components[y].length; x++) {
				if(components[y][x] != null) {
					components[y][x].onSelected = false;
					if(onUIbutton(components[y][x], mouse().lastKnownPosition)) {
						components[y][x].getAction().execute();
						// The slot number comes from the grid position: in the single row, x 0 to
						// 8 gives keys 1 to 9 and x 9 gives 10, which is stored as 0 for the tenth
						// key.
						selectedHotKey = (y * components[y].length) + x + 1;
						if (selectedHotKey == 10) {
							selectedHotKey = 0;
						}
						found = true;
					}
				}
			}
		}
		
		// A press that hits no button clears the selection, so a later tile click selects the tile
		// instead of assigning it to a key.
		if (!found) {
			selectedHotKey = -1;
		}
	}

	@Override
	public void setup() {
		super.setup();

		int tileSize = 32;
		// Centre the row: ten 32-pixel tiles span 320 pixels, so the row starts 160 left of the
		// window centre; e.g. posX 0 and width 400 give a start of 40.
		int posX = this.posX + (this.width / 2) - (5 * tileSize);
		int posY = this.posY + (this.height / 2) - (1 * tileSize);
		this.components = new UIImageButton[1][10];
		
		this.selectorTile = new UIImageButton[1][10];
		
		for(int y = 0; y < this.components.length; y++) {
			for(int x = 0; x < this.components[y].length; x++) {
				UIImageButton btn = new UIImageButton(this.gp);
				btn.posX = posX + (x * tileSize);
				btn.posY = posY + 15;
				btn.width = tileSize;
				btn.height = tileSize;
				btn.strokeThickness = 1;
				
				btn.setAction(new Action("On hot key action") {
					@Override
					public void execute(Map<String, String> data) {
						L.debug(HotKeySelector.this.getClass(), "On hit hot key!");
						btn.onSelected = true;
						ep.selectorNumber = 0;
					}
				});
				
				this.components[y][x] = btn;
			}
		}
		
		/* Apply actions */
		for(int idx = 0; idx < this.components[0].length; idx++) {
			// These actions replace the ones set in the loop above. Each highlights only its own
			// button and sets the editor's selector number to the button index, 0 to 9. The copy
			// of idx is needed because the anonymous class can only capture an effectively final
			// local.
			int index = idx;
			this.components[0][idx].setAction(new Action(String.format("On hot key %d action", idx + 1)) {
				@Override
				public void execute(Map<String, String> data) {
					L.debug(HotKeySelector.this.getClass(), getName());
					deselectHotKeys();
					components[0][index].onSelected = true;
					ep.selectorNumber = index;
				}
			});
		}
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		drawOutlines();

		for(int i = 0; i < this.components[0].length; i++) {
			this.components[0][i].draw(g2);
		}
	}

	private void deselectHotKeys() {
		for(int i = 0; i < this.components[0].length; i++) {
			this.components[0][i].onSelected = false;
		}
	}
}
