/*
 * Base class for the per-entity overlay drawers: it holds the entity being drawn and a visibility
 * flag that each subclass's draw checks first. It also sets the alpha used by translucent
 * overlays.
 */
package pritavio.entity.draw;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class EntityDrawer extends GameComponent
{
    protected Entity entity;
    public boolean visible;


    public EntityDrawer(GamePanel gp, Entity entity)
    {
        super(gp);
        this.entity = entity;
        // Stays false unless a subclass or caller turns it on; the path drawer is the one subclass
        // that leaves it that way.
        this.visible = false;
    }


    /**
     * The composite persists on g2, so callers must reset alpha to 1 when done. Values outside 0
     * to 1 make getInstance throw.
     */
    public void changeAlpha(Graphics2D g2, float alpha)
    {
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    }
}
