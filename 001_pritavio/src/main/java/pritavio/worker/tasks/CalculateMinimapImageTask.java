/*
 * Renders the minimap into a new image during one low-priority worker step. step() paints
 * buildings, monsters, NPCs and items as filled rectangles in fixed colors, then the player as a
 * magenta dot. It finishes by setting maxSteps to the step just run. Callers read the result
 * through getNewImage(), which returns null until step has run at least once.
 */
package pritavio.worker.tasks;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.game.ui.window.MiniMap;
import pritavio.logic.time.Stopwatch;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class CalculateMinimapImageTask extends WorkerTask {

	private MiniMap mm;
	
	BufferedImage newImage;

	public CalculateMinimapImageTask(GamePanel gp, MiniMap mm) {
		super(gp, "Calculate minimap image task");
		this.mm = mm;
		prio(PRIO_LOW);
	}
	
	public BufferedImage getNewImage() {
		return this.newImage;
	}

	@Override
	public void step(int step) {
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start();
		
		// A fresh ARGB image sized to the minimap is allocated on every run, so any pixel left
		// unpainted stays fully transparent.
		newImage = new BufferedImage(mm.width, mm.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = newImage.createGraphics();
		
		// Draw order sets the stacking: buildings go first and are covered by monsters, NPCs and
		// items, and the player is painted last on top of all of them.
		drawList(g2, gp.container.buildings, Color.orange);
		
		drawList(g2, gp.container.monsters, Color.red);
		drawList(g2, gp.container.npcs, Color.gray);
		drawList(g2, gp.container.items, Color.yellow);
			
		drawPlayer(g2);
		
		g2.dispose();
		
		maxSteps = step;
		stopwatch.stop();
	}
	
	private void drawList(Graphics2D g2, List<Entity> entities, Color color) {
		for(int idx=entities.size()-1; idx>=0; idx--) {
			float subX = entities.get(idx).worldX / (gp.maxWorldCol() * gp.tileSize());
			float subY = entities.get(idx).worldY / (gp.maxWorldRow() * gp.tileSize());
			// The 10-pixel offset is also taken off the scale, so the fraction maps into width-10
			// and then shifts right; for example, subX 0.5 with mm.width 210 gives 0.5*200+10 =
			// 110.
			int miniX = (int) (subX * (mm.width-10)) + 10;
			int miniY = (int) (subY * (mm.height-10)) + 10;
			g2.setColor(color);
			// Each marker is one minimap cell wide and tall, with stepX and stepY cut down to
			// whole pixels.
			g2.fillRect(miniX, miniY, (int)mm.stepX, (int)mm.stepY);
		}
	}
	
	/**
	 * Uses the same world-to-minimap mapping as drawList, but draws a fixed 4x4 oval so the player
	 * stands out from the square markers.
	 */
	protected void drawPlayer(Graphics2D g2) {
		float subX = player().worldX / (gp.maxWorldCol() * gp.tileSize());
		float subY = player().worldY / (gp.maxWorldRow() * gp.tileSize());
		int miniX = (int) (subX * (mm.width-10)) + 10;
		int miniY = (int) (subY * (mm.height-10)) + 10;
		g2.setColor(Color.magenta);
		g2.fillOval(miniX, miniY, 4, 4);
	}

}
