/*
 * Records the pointer position on mouse events and routes them by game state: to the editor in
 * EditorState, and in PlayState to the minimap and whichever game windows are visible. Releases
 * skip the position update, and wheel events update the position and reach no other handler.
 * lastKnownPosition is public state that other code can read.
 */
package pritavio.game.component;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.util.function.Consumer;

import pritavio.entity.item.Item;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.tools.mouse.PritavioMouse;
import pritavio.window.game.GamePanel;

/**
 * Every event stores the pointer position before dispatching. The editor receives drag, move and
 * press events only in EditorState; in PlayState the visible game windows receive them.
 */
public class GameMouse extends GameComponent implements MouseListener, MouseMotionListener, MouseWheelListener {

    // Position
    public Point2D.Float lastKnownPosition;
    
    // Currently selected item
    public Item item;
    
    /**
     * Seeds the position with the origin so lastKnownPosition is set before any event arrives.
     */
    public GameMouse(GamePanel gp) {
        super(gp);
        
        // Last know pointer position
        setLastKnownPosition(new Point(0, 0));
    }

    /**
     * A new PritavioMouse is created on each call and applied to the panel.
     */
    public void applyCustom() {
        PritavioMouse mouse = new PritavioMouse();
        mouse.applyCustom(gp);
    }
    
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        setLastKnownPosition(e.getPoint());
        
        // Editor
        if(gp.gameState == GameState.EditorState) {
        }
    }
    
    // Must be overriden because of MouseMotionListener
    @Override
    public void mouseDragged(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
    
        // Editor
        if(gp.gameState == GameState.EditorState) {
            gp.ui.editor.mouseDragged();
        }
        // toVisibleWindows does nothing outside PlayState, so in EditorState only the editor
        // receives the drag.
        toVisibleWindows(window -> window.mouseDragged(e));
    }
    
    @Override
    public void mouseMoved(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
        
        // Editor
        if(gp.gameState == GameState.EditorState) {
            gp.ui.editor.mouseMoved();
        }
        else if(gp.gameState == GameState.PlayState) {
			// The minimap receives movement only in PlayState and only while it is visible.
			if(gp.ui.miniMap.isVisible()) {
				gp.ui.miniMap.mouseMoved(e);
			}
		}
        toVisibleWindows(window -> window.mouseMoved(e));
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
        
        // Clicks reach the minimap through its mousePressed handler, checked by visibility alone,
        // in any game state.
        if(gp.ui.miniMap.isVisible()) {
			gp.ui.miniMap.mousePressed(e);
		}
    }
    
    @Override
    public void mouseEntered(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
    }
    
    @Override
    public void mouseExited(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
    
        // Editor
        if(gp.gameState == GameState.EditorState) {
            gp.ui.editor.mousePressed();
        }
        toVisibleWindows(window -> window.mousePressed(e));
    }
    
    @Override
    public void mouseReleased(MouseEvent e) {
        // Does not update lastKnownPosition, so it keeps the value set by the previous event.
        toVisibleWindows(window -> window.mouseReleased(e));
    }
    
    /**
     * Hands an event of the play state to each visible window the player opens; the minimap gets
     * its events above.
     */
    private void toVisibleWindows(Consumer<AbstractGameUIWindow> event) {
        if(gp.gameState != GameState.PlayState) return;
        
        // Windows are tried in this fixed order and every visible one gets the event, so
        // overlapping windows all see it; the array is rebuilt on each call.
        for(AbstractGameUIWindow window : new AbstractGameUIWindow[] { gp.ui.chat, gp.ui.stats, gp.ui.inventory, gp.ui.achievement, gp.ui.skillPoints }) {
            if(window.isVisible()) {
                event.accept(window);
            }
        }
    }
    
    private void setLastKnownPosition(Point p) {
        // Stores a new float point rather than keeping the event's Point.
        lastKnownPosition = new Point2D.Float(p.x, p.y);
    }
}
