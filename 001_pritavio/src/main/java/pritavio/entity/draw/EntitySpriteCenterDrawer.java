/*
 * Marks an entity's world position on screen with a 4x4 magenta square. setup converts the
 * position to screen coordinates, and draw fills the square using them.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntitySpriteCenterDrawer extends EntityDrawer
{
    private int spriteCenterX, spriteCenterY;

    public EntitySpriteCenterDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        spriteCenterX = (int) ((entity.worldX - player().worldX) + player().screenX);
        spriteCenterY = (int) ((entity.worldY - player().worldY) + player().screenY);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);

        g2.setColor(Color.magenta);
        // The square's top-left corner is on the point, so the marker extends right and down from
        // it rather than being centred.
        g2.fillRect(spriteCenterX, spriteCenterY, 4, 4);
    }
}
