/*
 * Draws a flat red ellipse, the width of one tile, under an entity while it is selected.
 * drawSelectCirle calls setup itself, so the position is recomputed on every draw even if setup
 * was not called first. The caller's stroke is saved and restored around the 2 px outline.
 */
package pritavio.entity.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntitySelectCirleDrawer extends EntityDrawer
{
    Stroke prevStroke, basicStroke;
    private int selectCircleX, selectCircleY;

    public EntitySelectCirleDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        basicStroke = new BasicStroke(2);
        selectCircleX = (int) ((entity.worldX - player().worldX) + player().screenX - gp.tileSize()/2);
        // The 10 px tall ellipse spans from 10 px above the sprite's bottom edge (worldY +
        // tileSize/2) down to that edge, so it sits under the entity's feet.
        selectCircleY = (int) ((entity.worldY - player().worldY) + player().screenY + gp.tileSize()/2 - 10);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawSelectCirle(g2);

    }


    protected void drawSelectCirle(Graphics2D g2)
    {
        if(!entity.selected) return;
        setup();
        // The previous stroke is restored afterwards so the 2 px width does not carry over to
        // later drawing on the same g2.
        prevStroke = g2.getStroke();
        g2.setStroke(basicStroke);
        g2.setColor(Color.red);

        g2.drawOval(selectCircleX, selectCircleY, gp.tileSize(), 10);
        g2.setStroke(prevStroke);
    }

}
