/*
 * Outlines two circles of radius moveRange when showRangeCircle is set and the entity has a start
 * position. The magenta circle is centred on the entity's current position and the red one on its
 * start position. setup computes both bounding boxes in screen space, and drawRangeCircle draws
 * them.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityRangeCircleDrawer extends EntityDrawer
{
    private int rangeCircleX, rangeCircleY;
    private int moveCircleX, moveCircleY;

    public EntityRangeCircleDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        if(!entity.showRangeCircle || entity.startPosition == null) return;
        // drawOval takes a bounding box, so its corner is the centre minus the radius. With
        // moveRange 100 and tileSize 48, the corner is 100 − 24 = 76 px left of and above the
        // entity's screen point.
        rangeCircleX = (int) ((entity.worldX - player().worldX) + player().screenX - entity.moveRange + gp.tileSize()/2);
        rangeCircleY = (int) ((entity.worldY - player().worldY) + player().screenY - entity.moveRange + gp.tileSize()/2);
        // startPosition is already in world coordinates, so it goes through the same
        // player-relative transform as worldX/worldY.
        moveCircleX = (int) (entity.startPosition.x - entity.moveRange - player().worldX + player().screenX + gp.tileSize()/2);
        moveCircleY = (int) (entity.startPosition.y - entity.moveRange - player().worldY + player().screenY + gp.tileSize()/2);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawRangeCircle(g2);
    }


    public void drawRangeCircle(Graphics2D g2)
    {
        if(!entity.showRangeCircle) return;

        // This repeats setup's null check, so a missing startPosition skips drawing rather than
        // using stale coordinates.
        if(entity.startPosition != null)
        {
            g2.setColor(Color.magenta);
            g2.drawOval(rangeCircleX, rangeCircleY, entity.moveRange * 2, entity.moveRange * 2);

            g2.setColor(Color.red);
            g2.drawOval(moveCircleX, moveCircleY, entity.moveRange * 2, entity.moveRange * 2);
        }
    }
}
