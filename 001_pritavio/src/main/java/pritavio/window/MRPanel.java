/*
 * Swing panel whose paint stores the graphics, calls setup while the flag is false, then draw on
 * every paint; the other methods are empty hooks.
 */
package pritavio.window;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class MRPanel extends JPanel implements IDrawable, IUpdateable  {
	private static final long serialVersionUID = 1L;
	protected Graphics2D g2;
	protected boolean setup = false;
	
	@Override
	public void update() {
	}

	@Override
	public void setup(Graphics2D g2) {
		// A subclass overriding setup without setting this flag gets setup called on every paint.
		setup = true;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		g2 = (Graphics2D) g;

		if (!setup) {
			setup(g2);
		}
		
		draw(g2);
	}

	@Override
	public void draw(Graphics2D g2) {
	}
}
