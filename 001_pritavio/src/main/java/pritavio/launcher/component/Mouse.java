/*
 * Keeps the last pointer position from move and drag events, and both handlers trigger a repaint.
 * A move also recomputes the hover flag on the launcher UI. A left press reuses the stored
 * position for the hit test rather than the press event's own point. The position stays null until
 * the first move or drag, so no hover, press or dot happens before that. draw() paints a small red
 * dot at the stored position over the base drawing.
 */
package pritavio.launcher.component;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import pritavio.window.launcher.LauncherPanel;

/**
 * Tracks the pointer on the launcher, highlights the start button on hover and starts the game on
 * a left press over it while it is enabled.
 */
public class Mouse extends LauncherComponent implements MouseListener, MouseMotionListener, MouseWheelListener
{
    public Point position;
    
    public Mouse(LauncherPanel lp)
    {
        super(lp);
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Not used
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        // Not used
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // Not used
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // Presses from the middle, right or other buttons are ignored.
        if (e.getButton() != MouseEvent.BUTTON1)
        {
            return;
        }
        if (onStartButton() && lp.ui.startEnabled)
        {
            lp.startGame();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        // Not used
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        updateMousePosition(e.getPoint());
        // The flag is cleared first so that it turns off again once the pointer leaves the button.
        lp.ui.startOnHover = false;
        if (onStartButton())
        {
            lp.ui.startOnHover = true;
        }
        lp.repaint();
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // A drag moves the dot but leaves the hover flag as it was.
        updateMousePosition(e.getPoint());
        lp.repaint();
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e)
    {
        // Not used
    }
    
    @Override
    public void draw(Graphics2D g2)
    {
        super.draw(g2);
        
        if (position == null)
        {
            return;
        }
        g2.setColor(Color.red);
        // A 4 by 4 dot centred on the pointer; a pointer at (100, 100) fills 98..101 on both axes.
        g2.fillRoundRect(position.x-2, position.y-2, 4, 4, 2, 2);
    }
    
    public void updateMousePosition(Point position)
    {
        this.position = position;
    }

    private boolean onStartButton()
    {
        // No position is known until the mouse has moved
        if (position == null)
        {
            return false;
        }
        // Half-open bounds match the button drawn by LauncherUI, covering x 500..649 and y
        // 380..429.
        if ( position.x >= 500 && position.x < 650 &&
             position.y >= 380 && position.y < 430)
        {
            return true;
        }
        return false;
    }
}
