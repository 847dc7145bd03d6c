/*
 * Draws a row of four buttons that rescale the whole world map, rescale the visible map part, save
 * and load, each wired to an action on the shared EditorPanel. setup creates the buttons left to
 * right, each placed from the previous one's position and width, so the initialize methods must
 * run in that order. draw uses the button fields directly and needs setup first. Both scale
 * actions share a dialog prompt that returns columns and rows, or null when the user cancels.
 */
package pritavio.game.ui.editor.window;

import java.awt.Graphics2D;
import java.util.Map;

import javax.swing.JOptionPane;

import pritavio.game.ui.UIButton;
import pritavio.game.ui.editor.AbstractUIEditorWindow;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.game.ui.editor.Loader;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class OptionMenu extends AbstractUIEditorWindow {

	// Buttons
	private UIButton scaleWorldBtn;
	private UIButton scalePartBtn;
	private UIButton saveBtn;
	private UIButton loadBtn;

	public OptionMenu(GamePanel gp, EditorPanel ep) {
		super(gp, ep);
	}

	/**
	 * Before setup the fields are still null, so this returns an empty array and hover and press
	 * handling do nothing.
	 */
	protected UIButton[] getButtons() {
		if (!this.setup) {
			return new UIButton[] {};
		}
		return new UIButton[] { this.scaleWorldBtn, this.scalePartBtn, this.saveBtn, this.loadBtn };
	}

	@Override
	public void onMouseMoved() {
		if (!this.setup) {
			return;
		}
		detectOnHover(new UIButton[][] { getButtons() });
	}

	@Override
	public void onMousePressed() {
		for(UIButton button : getButtons()) {
			if(onUIbutton(button, mouse().lastKnownPosition)) {
				button.getAction().execute();
			}
		}
	}
	
	@Override
	public void update() {

	}

	@Override
	public void setup() {
		super.setup();

		initializeScaleWorldButton();
		initializeScalePartButton();
		initializeSaveButton();
		initializeLoadButton();
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);

		scaleWorldBtn.draw(g2);
		scalePartBtn.draw(g2);
		saveBtn.draw(g2);
		loadBtn.draw(g2);
	}

	protected void initializeScaleWorldButton() {
		scaleWorldBtn = new UIButton(gp);
		scaleWorldBtn.posX = posX;
		scaleWorldBtn.posY = posY;
		initializeButton(scaleWorldBtn, "Scale World");
		
		scaleWorldBtn.setAction(getScaleWorldAction());
	}

	protected void initializeScalePartButton() {
		scalePartBtn = new UIButton(gp);
		// initializeButton has already set the previous button's width to 100, so with a 50-pixel
		// gap the four buttons start at posX, posX + 150, posX + 300 and posX + 450.
		scalePartBtn.posX = scaleWorldBtn.posX + scaleWorldBtn.width + 50;
		scalePartBtn.posY = posY;
		initializeButton(scalePartBtn, "Scale Part");

		scalePartBtn.setAction(getScalePartAction());
	}

	protected void initializeSaveButton() {
		saveBtn = new UIButton(gp);
		saveBtn.posX = scalePartBtn.posX + scalePartBtn.width + 50;
		saveBtn.posY = scalePartBtn.posY;
		initializeButton(saveBtn, "Save");

		saveBtn.setAction(getSaveAction());
	}

	protected void initializeLoadButton() {
		loadBtn = new UIButton(gp);
		loadBtn.posX = saveBtn.posX + saveBtn.width + 50;
		loadBtn.posY = saveBtn.posY;
		initializeButton(loadBtn, "Load");

		loadBtn.setAction(getLoadAction());
	}

	protected void initializeButton(UIButton button, String text) {
		button.width = 100;
		button.height = 50;
		button.text = text;
		// Text starts 5 pixels in, and its baseline sits 5 pixels above the bottom edge, at posY +
		// 45 for the 50-pixel height.
		button.textX = button.posX + 5;
		button.textY = button.posY + button.height - 5;
		button.font = Fonts.Small;
	}

	/**
	 * Each prompt repeats until it parses to a non-zero integer. A cancelled dialog returns null,
	 * and so does this, which leaves the scaling. Negative numbers are accepted. The result is
	 * ordered { columns, rows }, the reverse of the prompt order.
	 */
	protected int[] getScaleDimensions() {
		int rows = 0;
		int columns = 0;

		// Get amount of rows
		while (rows == 0) {
			String rowsInput = JOptionPane.showInputDialog("Amount of rows:");
			if (rowsInput == null) {
				return null;
			}
			try {
				rows = Integer.parseInt(rowsInput);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Could not parse row input to integer.");
				L.error(getClass(), "Exception: " + e.getMessage());
			}
		}

		// Get amount of columns
		while (columns == 0) {
			String columnsInput = JOptionPane.showInputDialog("Amount of columns:");
			if (columnsInput == null) {
				return null;
			}
			try {
				columns = Integer.parseInt(columnsInput);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Could not parse column input to integer.");
				L.error(getClass(), "Exception: " + e.getMessage());
			}
		}

		return new int[] { columns, rows };
	}

	protected Action getScaleWorldAction() {
		return new Action("On Scale World button pressed") {
			@Override
			public void execute(Map<String, String> data) {
				int[] result = getScaleDimensions();
				if (result == null) {
					return;
				}
				int columns = result[0];
				int rows = result[1];

				Loader loader = new Loader(ep);
				// Resize the tile data, then update the world dimensions, and refresh last,
				// because refresh derives tile sizes from maxWorldColumns and maxWorldRows and
				// swaps in a blank image that the background thread later rebuilds. Zero cannot
				// reach these divisions, since the prompts reject it.
				ep.mapTiles = loader.resizeMapTiles(ep.mapTiles, columns, rows);

				ep.maxWorldRows = rows;
				ep.maxWorldColumns = columns;

				ep.worldMap.refresh();
			}
		};
	}

	protected Action getScalePartAction() {
		return new Action("On Scale Part button pressed") {
			@Override
			public void execute(Map<String, String> data) {
				int[] result = getScaleDimensions();
				if (result == null) {
					return;
				}
				int columns = result[0];
				int rows = result[1];

				// Only the part view is resized; the world dimensions and the map tiles stay as
				// they are.
				ep.worldPart.resize(columns, rows);
			}
		};
	}

	protected Action getSaveAction() {
		return new Action("On Save button pressed") {
			@Override
			public void execute(Map<String, String> data) {
				ep.saveMap();
			}
		};
	}

	protected Action getLoadAction() {
		return new Action("On Load button pressed") {
			@Override
			public void execute(Map<String, String> data) {
				ep.loadMap();
			}
		};
	}
}
