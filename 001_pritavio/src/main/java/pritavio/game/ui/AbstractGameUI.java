/*
 * Base for game UI handlers. It extends GameComponent with empty keyboard and mouse callbacks that
 * subclasses override as needed, and adds two hit tests that compare a mouse point with a
 * component's posX, posY, width and height.
 */
package pritavio.game.ui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import pritavio.game.component.GameComponent;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.window.game.GamePanel;

public abstract class AbstractGameUI extends GameComponent {

    public AbstractGameUI(GamePanel gp) {
        super(gp);
    }

    /* ==========================================================================================================
        Keyboard events
       ========================================================================================================== */
    public void keyInput(KeyEvent e) { }

    /* ==========================================================================================================
        Mouse events
       ========================================================================================================== */
    public void mouseWheelMoved(MouseWheelEvent e) { }
    /**
     * Each handler is a no-op here, so a subclass only overrides the events it reacts to.
     */
    public void mouseDragged(MouseEvent e) { }
    public void mouseMoved(MouseEvent e) { }
    public void mouseClicked(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }
    public void mousePressed(MouseEvent e) { }
    public void mouseReleased(MouseEvent e) { }


    /**
     * All comparisons are strict, so a point exactly on an edge is not on the component. With posX
     * 50 and width 100, x 50 and x 150 give false and anything strictly between gives true.
     */
    public boolean onComponent(Point2D.Float mouseLocation, UIComponent component) {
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
     * Also strict, so an edge point counts as neither outside nor, by onComponent, on the
     * component. With posX 50, x 50 makes both tests return false. This test takes a window, while
     * onComponent takes a UIComponent.
     */
    public boolean onOutsideComponent(Point2D.Float mouseLocation, AbstractGameUIWindow component) {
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

}
