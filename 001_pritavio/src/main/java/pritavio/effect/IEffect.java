/*
 * Contract for per-frame effects: advance with update, render with draw, report completion and
 * expose the world position.
 */
package pritavio.effect;

import java.awt.Graphics2D;

public interface IEffect {

	public void update();

	public void draw(Graphics2D g2);

	public boolean isDone();

	public float worldX();

	public float worldY();

	public float worldZ();
}
