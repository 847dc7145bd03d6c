/*
 * Two yellow particles are launched from the same point and drift apart sideways. Each bursts into
 * 20 children after 100 updates, and the effect is marked done after 800 frames.
 */
package pritavio.effect.fireworks;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.effect.Effect;
import pritavio.window.game.GamePanel;

public class FireWorks2 extends Effect {

	private Partical partical1, partical2;

	public FireWorks2(GamePanel gp, int worldX, int worldY) {
		super("Fireworks 2", gp);
		this.worldX = worldX;
		this.worldY = worldY;
		maxCounter = 800;

		partical1 = new Partical(gp, 20);
		partical2 = new Partical(gp, 20);

		partical1.worldX = worldX;
		partical1.worldY = worldY;
		partical1.color = Color.yellow;

		partical2.worldX = worldX;
		partical2.worldY = worldY;
		partical2.color = Color.yellow;

		// The chained assignment gives both particles the same burst time.
		partical2.explodeCounter = partical1.explodeCounter = 100;

		// The opposite forceX values of 1 and -1 split the pair. Partical moves each toward zero
		// by 0.01 per update, so the sideways drift lasts nearly 100 updates.
		partical1.forceX = 1;
		partical1.forceY = -9;

		partical2.forceX = -1;
		partical2.forceY = -9;

	}

	@Override
	public void update() {

		super.update();
		partical1.update();
		partical2.update();
	}

	/**
	 * Bypasses Effect.draw, so the particles render without the done or screen checks.
	 */
	@Override
	public void draw(Graphics2D g2) {

		partical1.draw(g2);
		partical2.draw(g2);
	}

	@Override
	protected void innerUpdate() {

	}

	@Override
	protected void drawInner(Graphics2D g2) {

	}
}
