/*
 * Single yellow firework: one particle is launched straight up and bursts into 20 children after
 * 120 updates. The effect is marked done after 1800 frames.
 */
package pritavio.effect.fireworks;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.effect.Effect;
import pritavio.window.game.GamePanel;

public class FireWorks1 extends Effect {

	Partical partical;

	public FireWorks1(GamePanel gp, int worldX, int worldY) {
		super("Fireworks 1", gp);
		this.worldX = worldX;
		this.worldY = worldY;
		// 60 * 30 = 1800 updates before done.
		maxCounter = 60 * 30;

		partical = new Partical(gp, 20);
		partical.worldX = worldX;
		partical.worldY = worldY;
		partical.forceX = 0;
		// A negative forceY moves the particle upward. Partical adds 0.1 per update, so it rises
		// for about 75 updates and is already falling when it bursts at 120.
		partical.forceY = -7.5f;
		partical.color = Color.yellow;
		partical.explodeCounter = 120;
	}

	/**
	 * Effect.update counts toward maxCounter and marks the effect done; each frame also moves the
	 * partical.
	 */
	@Override
	public void update() {

		super.update();
		partical.update();
	}

	/**
	 * Replaces Effect.draw entirely, so its done, visible and on-screen checks never apply here;
	 * the particle decides its own drawing.
	 */
	@Override
	public void draw(Graphics2D g2) {

		partical.draw(g2);
	}

	@Override
	protected void innerUpdate() {

	}

	@Override
	protected void drawInner(Graphics2D g2) {

	}
}
