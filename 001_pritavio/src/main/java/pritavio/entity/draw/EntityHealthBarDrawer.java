/*
 * Draws a 50x10 health bar just above an entity when showHealthBar is set: a black background with
 * a red fill scaled to hp over maxHP. setup fixes the size and screen position, and drawHealthBar
 * then draws the bar.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityHealthBarDrawer extends EntityDrawer
{
    private int width, height;
    private int screenX, screenY;


    public EntityHealthBarDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }


    @Override
    public void setup()
    {
        super.setup();
        width = 50;
        height = 10;
        screenX = (int) (entity.worldX - player().worldX + player().screenX - width/2);
        // The bar is centred on the entity horizontally and its bottom sits 5 px above the
        // entity's screen point.
        screenY = (int) (entity.worldY - player().worldY + player().screenY - height - 5f);
    }


    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawHealthBar(g2);
    }


    public void drawHealthBar(Graphics2D g2)
    {
        if(!entity.showHealthBar) return;
        g2.setColor(Color.black);
        g2.fillRoundRect(screenX, screenY, width, height, 2, 2);

        // Casting hp to float keeps the ratio fractional: hp 30 of maxHP 60 gives 0.5 × 50 = 25
        // px. The field keeps the scaled width until setup sets it back to 50.
        width = (int) (((float) entity.hp / entity.maxHP) * width);

        g2.setColor(Color.red);
        g2.fillRoundRect(screenX, screenY, width, height, 2,  2);
    }
}
