/*
 * Draws an entity's current sprite image, placing the image's top-left corner half a tile up and
 * left of the entity's screen point so the tile is centred there. It is skipped when the entity is
 * off screen or has no image.
 */
package pritavio.entity.draw;

import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntitySpriteDrawer extends EntityDrawer
{
    private int screenX, screenY;

    public EntitySpriteDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        screenX = (int) ((entity.worldX - player().worldX) + player().screenX - gp.tileSize()/2);
        screenY = (int) ((entity.worldY - player().worldY) + player().screenY - gp.tileSize()/2);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;

        super.draw(g2);
        drawSprite(g2);
    }


    protected void drawSprite(Graphics2D g2)
    {
        // Off-screen entities are skipped before the sprite is fetched, so curImage is not updated
        // for them.
        if(!entity.isInScreen()) return;
        drawSprite(g2, screenX, screenY);
    }

    /**
     * Takes explicit coordinates so callers can draw the sprite somewhere other than the cached
     * position. It stores the fetched frame in entity.curImage on each call, and a null frame
     * draws nothing.
     */
    protected void drawSprite(Graphics2D g2, int screenX, int screenY)
    {
        entity.curImage = entity.sprite.getSprite();
        if(entity.curImage == null) return;
        g2.drawImage(entity.curImage, screenX, screenY, null);
    }
}
