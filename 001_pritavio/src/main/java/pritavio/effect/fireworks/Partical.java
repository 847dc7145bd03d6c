/*
 * Particle with simple ballistic motion that can burst into child particles. Once airCounter
 * reaches explodeCounter, it either explodes into childCount children and hides itself, or, if it
 * has no children to make, hides and finishes.
 */
package pritavio.effect.fireworks;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Random;

import pritavio.effect.Effect;
import pritavio.window.game.GamePanel;

public class Partical extends Effect {

	public final int childCount;
	public Partical[] childs;

	public float forceX;
	public float forceY;

	public Color color = Color.white;

	/**
	 * Screen position from the latest update, read by draw.
	 */
	private int posX, posY;
	public int airCounter;
	public int explodeCounter = 120;

	public Partical(GamePanel gp, int childCount) {
		super("Partical", gp);
		this.childCount = childCount;
		childs = new Partical[0];

		this.visible = true;
	}

	@Override
	public void update() {

		worldX += forceX;
		worldY += forceY;

		// World position converted to screen coordinates relative to the player's own screen
		// offset.
		posX = (int) (worldX - player().worldX + player().screenX);
		posY = (int) (worldY - player().worldY + player().screenY);

		float decX = 0.01f;
		float decY = 0.1f;

		// Gravity adds 0.1 per update, so a launch at -9 stops rising after 90 updates.
		forceY += decY;

		// Drag pulls forceX toward zero by 0.01 per update and stops once it is within 0.01, so
		// its sign never flips.
		if (forceX > decX)
			forceX -= decX;
		else if (forceX < -decX)
			forceX += decX;

		for (int i = 0; i < childs.length; i++) {
			if (childs[i] == null)
				continue;
			done = false;
			childs[i].update();
		}

		airCounter++;
		if (airCounter < explodeCounter) {

			// Do nothing

		} else if (childs.length == 0 && childCount > 0) {
			explode();
			visible = false;
		} else if (childs.length == 0 && childCount == 0) {
			visible = false;
			done = true;
		} else
			done = true;

	}

	@Override
	public void draw(Graphics2D g2) {

		// Children are drawn before the visibility check, so they keep rendering after the parent
		// hides on explode.
		for (int i = 0; i < childs.length; i++) {

			if (childs[i] == null)
				continue;

			childs[i].draw(g2);
		}

		if (!visible)
			return;

		g2.setColor(color);
		g2.fillOval(posX, posY, 4, 4);
	}

	public void explode() {

		childs = new Partical[childCount];
		Random random = new Random();

		for (int i = 0; i < childs.length; i++) {

			// Integer division: 20 gives 2 grandchildren, and any count below 10 gives 0, so those
			// children simply fade out.
			Partical child = new Partical(gp, childCount / 10);

			// nextInt(300) gives 0 to 299, so forceX ranges from -3.0 to 2.98; forceY ranges from
			// -3.5 to 0.49, mostly upward.
			child.forceX = (random.nextInt(300) - 150) / 50f;
			child.forceY = (random.nextInt(400) - 350) / 100f;

			child.worldX = worldX;
			child.worldY = worldY;
			child.color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
			// Children burst or expire after 50 updates.
			child.explodeCounter = 50;
			child.visible = true;

			childs[i] = child;
		}
	}

	@Override
	protected void innerUpdate() {

	}

	@Override
	protected void drawInner(Graphics2D g2) {

	}
}
