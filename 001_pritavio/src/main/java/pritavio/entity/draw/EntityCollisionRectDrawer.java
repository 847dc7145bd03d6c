/*
 * Fills an entity's collision area as a translucent red rectangle when showCollisionRect is set.
 * setup turns the area's offset into screen coordinates once per frame, and draw paints it using
 * those cached values.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityCollisionRectDrawer extends EntityDrawer
{
    private int collisionRectX, collisionRectY, collisionWidth, collisionHeight;

    public EntityCollisionRectDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        // When the flag is off or there is no area, the previous coordinates are left unchanged;
        // drawCollisionRect applies the same check, so those stale values are never painted.
        if(!entity.showCollisionRect || entity.area == null) return;
        // The area offset is measured from the sprite's top-left corner, which is half a tile up
        // and left of worldX/worldY. With tileSize 48 and area.x 8, the rect starts 16 px left of
        // the entity's screen point.
        collisionRectX = (int) ((entity.worldX - player().worldX) + player().screenX - gp.tileSize()/2 + entity.area.x);
        collisionRectY = (int) ((entity.worldY - player().worldY) + player().screenY - gp.tileSize()/2 + entity.area.y);
        collisionWidth = (int) entity.area.width;
        collisionHeight = (int) entity.area.height;
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawCollisionRect(g2);
    }

    protected void drawCollisionRect(Graphics2D g2)
    {
        if(!entity.showCollisionRect || entity.area == null) return;

        // The alpha composite stays on g2 until it is changed, so it is put back to 1 afterwards
        // to keep later drawing opaque.
        changeAlpha(g2, 0.3f);
        g2.setColor(Color.red) ;
        g2.fillRect(collisionRectX, collisionRectY, collisionWidth, collisionHeight);
        changeAlpha(g2, 1f);
    }
}
