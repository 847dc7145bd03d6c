/*
 * High-priority worker task that asks GameTiles for a freshly calculated image in one step and
 * keeps it for getNewImage; setNewImage lets a caller replace or clear it.
 */
package pritavio.worker.tasks;

import java.awt.image.BufferedImage;

import pritavio.game.component.GameTiles;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class CalculatePlaygroundImageTask extends WorkerTask {
	
	private GameTiles gt;
	
	BufferedImage newImage;

	public CalculatePlaygroundImageTask(GamePanel gp, GameTiles gt) {
		super(gp, "Calculate image task");
		this.gt = gt;
		prio(PRIO_HIGH);
	}

	@Override
	public void step(int step) {
		newImage = gt.calculateNewImage();
		maxSteps = step;
	}
	
	public void setNewImage(BufferedImage newImage) {
		this.newImage = newImage;
	}
	
	public BufferedImage getNewImage() {
		return newImage;
	}

}
