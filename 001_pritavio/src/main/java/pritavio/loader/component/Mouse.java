/*
 * Marks the pointer on the loader panel with a small red dot: moves and drags store the latest
 * point and repaint, and other mouse events are ignored.
 */
package pritavio.loader.component;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import pritavio.window.loader.LoaderPanel;

public class Mouse extends LoaderComponent implements MouseListener, MouseMotionListener, MouseWheelListener {

	private Point position;

	public Mouse(LoaderPanel lp) {
		super(lp);
	}

	@Override
	public void mouseClicked(MouseEvent e) {}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void mouseMoved(MouseEvent e) {
		updateMousePosition(e.getPoint());
		lp.repaint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		updateMousePosition(e.getPoint());
		lp.repaint();
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		// No dot is drawn until the first move or drag event has stored a position.
		if (position == null) {
			return;
		}
		
		g2.setColor(Color.red);
		// The 4 x 4 square starts 2 px up and to the left, so it sits on the pointer; for example,
		// a pointer at (50, 80) fills 48..51 by 78..81.
		g2.fillRoundRect(position.x - 2, position.y - 2, 4, 4, 2, 2);
	}

	public void updateMousePosition(Point position) {
		this.position = position;
	}

}
