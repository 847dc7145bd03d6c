/*
 * Base Swing panel for the frame, panel and controller trio: each repaint clears through the
 * superclass, keeps the graphics in g2 and hands it to the subclass draw method.
 */
package lansatec.frame;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public abstract class RmsPanel<Frame extends RmsFrame> extends JPanel {

	private static final long serialVersionUID = 1L;

	private Frame frame;
	protected Graphics2D g2;

	public RmsPanel() {
	}

	/**
	 * Method used to initiate all MVC specific objects and parameters
	 */
	public abstract void initialize();

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Swing paints with a Graphics2D, so the cast holds during normal painting.
		g2 = (Graphics2D) g;

		draw(g2);
	}

	protected abstract void draw(Graphics2D g);

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	protected Frame frame() {
		return frame;
	}
}
