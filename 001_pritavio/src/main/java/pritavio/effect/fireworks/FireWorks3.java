/*
 * Three-shot firework: particles fan left, straight up and right from one point and start moving
 * at staggered times. The effect is marked done after 1200 frames. Position and burst time are set
 * for each particle, then all three colors are overwritten with red.
 */
package pritavio.effect.fireworks;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.effect.Effect;
import pritavio.window.game.GamePanel;

public class FireWorks3 extends Effect {

	private Partical partical1, partical2, partical3;

	public FireWorks3(GamePanel gp, float worldX, float worldY) {
		super("Fireworks 3", gp);
		this.worldX = worldX;
		this.worldY = worldY;
		// 60 * 20 = 1200 updates.
		maxCounter = 60 * 20;

		// The center particle carries 50 children and the side ones 40. Each child gets childCount
		// / 10, so 5 or 4 grandchildren.
		partical1 = new Partical(gp, 40);
		partical2 = new Partical(gp, 50);
		partical3 = new Partical(gp, 40);

		partical1.worldX = worldX;
		partical1.worldY = worldY;
		partical1.color = Color.yellow;
		partical1.explodeCounter = 100;

		partical2.worldX = worldX;
		partical2.worldY = worldY;
		partical2.color = Color.yellow;
		partical2.explodeCounter = 100;

		partical3.worldX = worldX;
		partical3.worldY = worldY;
		partical3.color = Color.yellow;
		partical3.explodeCounter = 100;

		// This overrides the yellow set above, so all three render red. Their children still take
		// random colors when they explode.
		partical1.color = partical2.color = partical3.color = Color.red;

		partical1.forceX = 1.5f;
		partical1.forceY = -8;

		// The center shot is stronger upward, 9 against 8, so it peaks after about 90 updates
		// instead of 80.
		partical2.forceX = 0;
		partical2.forceY = -9;

		partical3.forceX = -1.5f;
		partical3.forceY = -8;

	}

	@Override
	public void update() {

		// Effect.update advances the counter and marks the effect done after maxCounter. partical1
		// moves from the first update, partical3 from the 11th, and partical2 from the 21st. This
		// staggers the launches.
		super.update();
		if (counter > 0)
			partical1.update();

		if (counter > 20)
			partical2.update();

		if (counter > 10)
			partical3.update();
	}

	/**
	 * Unlike update, drawing is not staggered, so every particle is drawn from the first frame.
	 */
	@Override
	public void draw(Graphics2D g2) {

		partical1.draw(g2);
		partical2.draw(g2);
		partical3.draw(g2);
	}

	@Override
	protected void innerUpdate() {

	}

	@Override
	protected void drawInner(Graphics2D g2) {

	}
}
