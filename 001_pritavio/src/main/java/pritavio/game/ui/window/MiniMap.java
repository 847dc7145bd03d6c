/*
 * Shows a 4x4-tile minimap image in the top-right corner with a "Train" button beneath it, and
 * rebuilds the image on a background worker. Each update counts down a refresh counter. When the
 * counter runs out and no task is pending, a CalculateMinimapImageTask is queued. That task's
 * finish action stores the new image, resets the counter to 30 and clears the pending task.
 * drawTiles paints one small colored rectangle per map tile code. Mouse events use the last known
 * mouse position to run the button's action on press or to set its hover flag on move.
 */
package pritavio.game.ui.window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Map;

import pritavio.game.ui.UIButton;
import pritavio.logic.action.Action;
import pritavio.logic.time.Stopwatch;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.CalculateMinimapImageTask;

public class MiniMap extends AbstractGameUIWindow {

	/**
	 * Pixel size of each tile's rectangle in drawTiles; with 3, each map tile advances the drawing
	 * position by 3 pixels.
	 */
	public float stepX = 3;
	public float stepY = 3;
	
	/**
	 * Updates left before the next refresh; it starts at 0, so the first update decrements it to
	 * -1 and queues a task at once.
	 */
	private int refreshCounter = 0;
	
	private BufferedImage image;
	/**
	 * Non-null while a worker task is pending; this blocks queuing a second task until the finish
	 * action clears it.
	 */
	private CalculateMinimapImageTask task;	
	private UIButton traingButton;
	

	public MiniMap(GamePanel gp) {
		super(gp);
	}

	@Override
	protected void innerUpdate() {
		createNewImage();		
	}

	@Override
	public void setup() {
		super.setup();

		// The window is 4 tiles square, inset half a tile from the top and right screen edges.
		width = gp.tileSize() * 4;
		height = gp.tileSize() * 4;
		posX = gp.screenWidth() - width - gp.tileSize() / 2;
		posY = gp.tileSize() / 2;
		
		title = "Mini map";
		// The title is centered over the window and sits 5 pixels above its top edge.
		titleX = posX + width / 2 - UI.getXoffsetCenterText(g2, title);
		titleY = posY - 5;
		
		// The button is created only once; later setup calls just reposition it and refresh its
		// enabled flag from the admin status.
		if (traingButton == null) {
			traingButton = new UIButton(gp);
			traingButton.setAction(new Action("Training Button action") {				
				@Override
				public void execute(Map<String, String> data) {
					
					gp.nav.navigateToTrainingIsland();
					
				}
			});
		}
		
		traingButton.enabled = gp.mg.isAdmin;
		traingButton.font = Fonts.Medium;
		traingButton.posX = posX + 5;
		traingButton.posY = posY + height + 5;
		traingButton.text = "Train";
		
		traingButton.textX = traingButton.posX + 4;
		traingButton.textY = traingButton.posY + traingButton.height - 4;
		
		traingButton.setup();
	}
	
	@Override
	protected void innerDraw() {
		
		// Nothing is drawn, not even the button, until the first worker task has delivered an
		// image.
		if (image == null) return;
		
		g2.drawImage(image, posX, posY, width, height, null);
		
		traingButton.draw(g2);
	}
	
	public void createNewImage() {
		
		// The counter keeps falling while a task is pending; once the task finishes it is reset to
		// 30, so the next request comes on the 30th update after completion.
		refreshCounter--;
		
		if (refreshCounter > 0) return;
		
		if (task != null) return;
		
		gp.worker.addTask(generateMinimapWorkerTask());
	}
	
	/**
	 * Walks mapTileNum row by row (y) and column by column (x), drawing one stepX-by-stepY
	 * rectangle per entry, starting at pixel (10, 10).
	 */
	protected void drawTiles(Graphics2D g2) {
		int miniY = 10;
		
		for (int y = 0; y < gp.tiles.mapTileNum.length; y++) {
			
			int miniX = 10;
			
			for (int x = 0; x < gp.tiles.mapTileNum[y].length; x++) {
				
				// Codes 1-3 become green and 10-19 light blue, and any other code stays gray; the
				// check for 15 comes last, so it overrides the light blue with a darker blue.
				Color color = Color.gray;
				
				int code = gp.tiles.mapTileNum[y][x];
				
				if (code == 1 || code == 2 || code == 3) {
					
					color = Color.green;
					
				}
				
				if (code >= 10 && code < 20) {
					
					color = new Color(0, 200, 255);
					
				}
				
				if (code == 15) {
					
					color = new Color(0, 120, 255);
					
				}
				
				g2.setColor(color);
				
				g2.fillRect(miniX, miniY, (int) stepX, (int) stepY);
				
				// The compound assignment truncates the float sum back to the int position.
				miniX += stepX;
				
			}
			
			miniY += stepY;
			
		}
		
	}
	
	protected CalculateMinimapImageTask generateMinimapWorkerTask() {
		
		// The task is stored in the field before it is returned, so createNewImage sees it as
		// pending from the moment it is queued.
		task = new CalculateMinimapImageTask(gp, this);
		
		task.setFinishAction(new Action("On calculate minimap image finish") {				
			@Override
			public void execute(Map<String, String> data) {
				
				Stopwatch stopwatch = new Stopwatch();
				stopwatch.start();
				
				// The image is read from the task before the field is set to null; reversing that
				// order would dereference null.
				image = task.getNewImage();
				refreshCounter = 30;
				
				stopwatch.stop();
				
				task = null;
			}
		});
		
		return task;
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
		
		// Uses the mouse tracker's last known position rather than the event's own coordinates.
		Point position = new Point((int) gp.mg.mouse.lastKnownPosition.x, (int) gp.mg.mouse.lastKnownPosition.y);
		
		if (traingButton.onComponent(position, traingButton)) {
			traingButton.getAction().execute();
		}
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		super.mouseMoved(event);
		
		// Clears the hover flag on every move, so it stays set only while the pointer is over the
		// button.
		traingButton.onSelected = false;
		
		Point position = new Point((int) gp.mg.mouse.lastKnownPosition.x, (int) gp.mg.mouse.lastKnownPosition.y);
		
		if (traingButton.onComponent(position, traingButton)) {
			traingButton.onSelected = true;
		}
		
	}

}
