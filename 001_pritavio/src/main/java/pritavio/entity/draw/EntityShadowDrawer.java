/*
 * Draws a half-transparent black oval as a shadow along the bottom of an entity's collision area.
 * setup derives its size and position from the entity's area, and drawShadow paints it with alpha
 * 0.5 and then resets alpha to 1.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityShadowDrawer extends EntityDrawer
{
    private int shadowX, shadowY;
    private int drawWidth, drawHeight;

    public EntityShadowDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        shadowX = (int) ((entity.worldX - player().worldX) + player().screenX - gp.tileSize()/2 + entity.defaultAreaX);
        // This is the bottom edge of the collision area in screen space, measured from the
        // sprite's top-left corner like the collision rect.
        shadowY = (int) ((entity.worldY - player().worldY) + player().screenY - gp.tileSize()/2 + entity.area.y + entity.area.height);
        drawWidth = (int) entity.area.width;
        // With area.x 8 and area.height 32, drawHeight is 40 / 4 = 10. The shadow is then raised
        // by (int) 7.5 = 7, so most of it sits above that bottom edge.
        drawHeight = (int) (((entity.area.x + entity.area.height)/4f));

        shadowY -=(int) (drawHeight * 0.75f);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawShadow(g2);
    }

    public void drawShadow(Graphics2D g2)
    {
        changeAlpha(g2, 0.5f);
        g2.setColor(Color.black);
        g2.fillOval(shadowX, shadowY, drawWidth, drawHeight);
        changeAlpha(g2, 1f);

    }
}
