/*
 * Base of the on-screen widgets. It holds position, size, font, background and state flags, and
 * acts as an AWT mouse listener with empty handlers. draw paints anything only when the component
 * is both visible and enabled; it fills the optional background, sets the font and then calls
 * drawInner, which subclasses override. Helpers draw an orange outline just outside the bounds or
 * an orange fill just inside them. A stored Action is kept for clickable components.
 */
package pritavio.game.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import pritavio.game.component.GameComponent;
import pritavio.logic.action.Action;
import pritavio.window.game.GamePanel;

public class UIComponent extends GameComponent
        implements MouseListener, MouseMotionListener, MouseWheelListener {

    public boolean visible;
    /**
     * Together with visible, this decides whether draw paints anything at all.
     */
    public boolean enabled;
    public boolean onHover;
    public boolean onSelected;
    /**
     * Separate from enabled: UIButton uses it to gray its text while still drawing the button.
     */
    public boolean disabled;

    public int posX;
    public int posY;
    public int width;
    public int height;
    public Font font;

    public boolean drawBackground;
    public Color background;

    /**
     * Line width used by UIButton's frame; 0 keeps the current stroke.
     */
    public int strokeThickness;

    // For clickable components
    protected Action action;

    /**
     * Defaults: hidden, enabled, a 100 by 40 box at (50, 50), 20-point Serif font and a 5-pixel
     * stroke. Several subclasses set visible to true themselves.
     */
    public UIComponent(GamePanel gp) {
        super(gp);
        visible = false;
        enabled = true;
        onHover = false;
        onSelected = false;
        disabled = false;

        posX = 50;
        posY = 50;
        width = 100;
        height = 40;
        font = new Font("Serif", Font.PLAIN, 20);

        drawBackground = false;
        background = Color.black;

        strokeThickness = 5;
    }

    @Override
    public void draw(Graphics2D g2) {
        // Draw only visible & enabled components
        if (!visible || !enabled) return;

        // Call parent draw method
        super.draw(g2);

        // Draw inner background
        if (drawBackground) {
            g2.setColor(background);
            // The background goes first so that everything drawInner paints lies on top of it.
            g2.fillRect(posX, posY, width, height);
        }

        // Set font for graphics
        g2.setFont(font);

        // Draw inner elements
        this.drawInner(g2);
    }

    /**
     * This method does nothing. It is used to draw elements implemented by
     * subclasses.
     * @param g2
     */
    protected void drawInner(Graphics2D g2) { }

    /* ==========================================================================================================
       Draw helper methods
      ========================================================================================================== */
    protected void drawSelectedRect(Graphics2D g2) {
        drawSelectedRect(g2, Color.orange);
    }

    protected void drawSelectedRect(Graphics2D g2, Color color) {
        g2.setColor(color);
        // The outline is 2 pixels outside the bounds on every side, so it does not cover the
        // frame.
        g2.drawRect(this.posX - 2, this.posY - 2, this.width + 4, this.height + 4);
    }

    protected void fillSelectedRect(Graphics2D g2) {
        g2.setColor(Color.orange);
        // The fill is inset 2 pixels on every side; with a 5-pixel stroke it still overlaps the
        // inner half of the frame line.
        g2.fillRect(this.posX + 2, this.posY + 2, this.width - 4, this.height - 4);
    }

    /* ==========================================================================================================
        Mouse events
       ========================================================================================================== */
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) { }

    /**
     * These listener methods are empty so subclasses override only the events they need.
     */
    @Override
    public void mouseDragged(MouseEvent e) { }

    @Override
    public void mouseMoved(MouseEvent e) { }

    @Override
    public void mouseClicked(MouseEvent e) { }

    @Override
    public void mouseEntered(MouseEvent e) { }

    @Override
    public void mouseExited(MouseEvent e) { }

    @Override
    public void mousePressed(MouseEvent e) { }

    @Override
    public void mouseReleased(MouseEvent e) { }

    /**
     * The same strict test as in AbstractGameUI, but for an int Point; a point exactly on an edge
     * counts as off the component.
     */
    public boolean onComponent(Point mouseLocation, UIComponent component) {
        if (
            mouseLocation.x > component.posX                    &&
            mouseLocation.x < (component.posX + component.width)           &&
            mouseLocation.y > component.posY                    &&
            mouseLocation.y < (component.posY + component.height)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Also strict, so an edge point is neither on nor outside the component.
     */
    public boolean onOutsideComponent(Point mouseLocation, UIComponent component) {
        if (
            mouseLocation.x < component.posX                     ||
            mouseLocation.x > component.posX + component.width   ||
            mouseLocation.y < component.posY                     ||
            mouseLocation.y > component.posY + component.height
        ) {
            return true;
        }
        return false;
    }

    /* ==========================================================================================================
        Setters and Getters
       ========================================================================================================== */
    public final void setAction(Action action) {
        // Final, so subclasses cannot change how the action is stored.
        this.action = action;
    }

    public final Action getAction() {
        return action;
    }
}
