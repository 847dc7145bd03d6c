package pritavio.game.component;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

import pritavio.entity.item.Item;
import pritavio.tools.mouse.PritavioMouse;
import pritavio.window.game.GamePanel;

/**
 * Every event stores the pointer position before dispatching. The editor receives drag, move and
 * press events only in EditorState.
 */
public class GameMouse extends GameComponent implements MouseListener, MouseMotionListener, MouseWheelListener {

    // Position
    public Point2D.Float lastKnownPosition;
    
    // Currently selected item
    public Item item;
    
    /**
     * Starts at (0, 0), so lastKnownPosition is never null.
     */
    public GameMouse(GamePanel gp) {
        super(gp);
        
        // Last know pointer position
        setLastKnownPosition(new Point(0, 0));
    }

    public void applyCustom() {
        PritavioMouse mouse = new PritavioMouse();
        mouse.applyCustom(gp);
    }
    
    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        // Wheel events only update the position for now.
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
    }
    
    @Override
    public void mouseMoved(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
        
        // Editor
        if(gp.gameState == GameState.EditorState) {
            gp.ui.editor.mouseMoved();
        }
        else if(gp.gameState == GameState.PlayState) {
			// Minimap hover works only in PlayState and only while the minimap is visible.
			if(gp.ui.miniMap.isVisible()) {
				gp.ui.miniMap.mouseMoved(e);
			}
		}
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        setLastKnownPosition(e.getPoint());
        
        // Clicks go to the minimap's mousePressed in any state whenever it is visible.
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
    }
    
    /**
     * Releases do not update the stored position.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    }
    
    /**
     * Stores a new object each time, so a caller holding the old reference keeps the old
     * coordinates.
     */
    private void setLastKnownPosition(Point p) {
        lastKnownPosition = new Point2D.Float(p.x, p.y);
    }
}
