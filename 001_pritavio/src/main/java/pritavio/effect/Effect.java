/*
 * Base for timed visual effects. Each update counts one frame toward maxCounter, and once the
 * count passes that limit it marks the effect done and stops calling innerUpdate. Draw skips
 * effects that are done, hidden or off-screen before delegating to drawInner. Subclasses set the
 * world position and may change maxCounter after construction. The on-screen test uses the player
 * from the panel's container.
 */
package pritavio.effect;

import java.awt.Graphics2D;

import pritavio.entity.player.Player;
import pritavio.window.game.GamePanel;

public abstract class Effect implements IEffect {

	protected final String name;
	protected GamePanel gp;
	protected int counter;
	protected int maxCounter;
	protected boolean done = false;
	public boolean visible = false;
	public float worldX;
	public float worldY;
	public float worldZ;

	public Effect(String name, GamePanel gp) {
		this.name = name;
		this.gp = gp;
		counter = 0;
		maxCounter = 100;
		worldZ = 0;
	}

	@Override
	public void update() {
		if (done)
			return;
		// The counter is pre-incremented, so with maxCounter 100, innerUpdate runs on calls 1 to
		// 100 and call 101 sets done.
		if (++counter > maxCounter) {
			done = true;
			return;
		}

		innerUpdate();
	}

	abstract protected void innerUpdate();

	@Override
	public void draw(Graphics2D g2) {
		if (done || !visible)
			return;
		if (!isInScreen())
			return;

		drawInner(g2);
	}

	abstract protected void drawInner(Graphics2D g2);

	/**
	 * An effect counts as on screen when it lies within screenX of the player's worldX and within
	 * screenY of its worldY, with one extra tile of margin on each side.
	 */
	protected boolean isInScreen() {
		Player player = gp.container.player;

		// check if drawn
		if (worldX + gp.tileSize() > player.worldX - player.screenX && worldX - gp.tileSize() < player.worldX + player.screenX
				&& worldY + gp.tileSize() > player.worldY - player.screenY && worldY - gp.tileSize() < player.worldY + player.screenY) {
			return true;
		}

		return false;
	}

	protected Player player() {
		return gp.container.player;
	}

	public final String getName() {
		return name;
	}

	@Override
	public final boolean isDone() {
		return done;
	}

	@Override
	public float worldX() {
		return worldX;
	}

	@Override
	public float worldY() {
		return worldY;
	}

	@Override
	public float worldZ() {
		return worldZ;
	}
}
