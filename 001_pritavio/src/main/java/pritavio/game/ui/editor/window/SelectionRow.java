/*
 * Shows the editor's selector number, the image of the tile with that number and whether that tile
 * is solid. The tile is looked up by index in the game's tile table. Its image is cached by setup,
 * and refresh and the tile selector invalidate that cache by clearing the setup flag.
 */
package pritavio.game.ui.editor.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.game.component.tiles.Tile;
import pritavio.game.ui.editor.AbstractUIEditorWindow;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

/**
 * The SelectionRow class represents the UI which displays the currently
 * selected element of a map. "Currently selected element" can represent for
 * example the attributes of the selected tile.
 */
public class SelectionRow extends AbstractUIEditorWindow {

	private BufferedImage tileImage;

	public SelectionRow(GamePanel gp, EditorPanel ep) {
		super(gp, ep);
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		drawOutlines();

		int x = posX + 20;
		int y = posY + 35;

		g2.setColor(Color.white);
		g2.setFont(Fonts.Medium);
		g2.drawString(String.format("%d", this.ep.selectorNumber), x, y);
		
		x += 30;
		int imgOffset = 25;
		// A 33-pixel frame one pixel outside the 32-pixel image slot; with the text baseline at
		// posY + 35, the image top sits at posY + 10.
		g2.drawRect(x - 1, y - imgOffset - 1, 33, 33);
		if (this.tileImage != null) {
			g2.drawImage(this.tileImage, x, y - imgOffset, null);
		}

		if (this.getSelectedTile() == null) {
			return;
		}

		x += 60;
		String solidMessage = String.format("Solid: %s", this.getSelectedTile().collision ? "TRUE" : "FALSE");
		g2.drawString(solidMessage, x, y);
	}

	@Override
	public void setup() {
		if (this.getSelectedTile() == null) {
			return;
		}

		this.tileImage = this.getSelectedTile().image;
	}

	@Override
	public void refresh() {
		this.setup = false;
	}

	protected Tile getSelectedTile() {
		// Indexing throws if selectorNumber is outside the tile table, and a null entry means
		// there is no tile with that number.
		return this.gp.tiles.tiles[this.ep.selectorNumber];
	}
}
