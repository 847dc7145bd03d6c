/*
 * Draws the yellow "F" and "G" key prompts over an entity when its interact or grab flags are set.
 * setup converts the entity's world position to screen coordinates relative to the player, and
 * draw reads those cached coordinates. Both prompts share one position, so when both flags are on,
 * the G box is painted over the F box.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class EntityActionKeyDrawer extends EntityDrawer
{
    private int actionKeyX, actionKeyY;

    public EntityActionKeyDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        visible = true;
    }

    @Override
    public void setup()
    {
        super.setup();
        // Converts the entity's world position to screen space by its offset from the player: an
        // entity at worldX 500, with the player at worldX 400 drawn at screenX 384, lands at 484.
        actionKeyX = (int) ((entity.worldX - player().worldX) + player().screenX);
        actionKeyY = (int) ((entity.worldY - player().worldY) + player().screenY);
    }

    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);

        drawInteractKey(g2);
        drawGrabKey(g2);
    }


    public void drawInteractKey(Graphics2D g2)
    {
        if(!entity.showInteractKey) return;
        drawActionKey(g2, "F");
    }


    public void drawGrabKey(Graphics2D g2)
    {
        if(!entity.showGrabKey) return;
        drawActionKey(g2, "G");
    }


    /**
     * The 20x30 box's top-left corner sits on the entity's screen point, and the letter is drawn 2
     * px in and 4 px above the box's bottom edge (baseline at actionKeyY + 26).
     */
    protected void drawActionKey(Graphics2D g2, String key)
    {
        g2.setColor(Color.yellow);
        g2.fillRoundRect(actionKeyX, actionKeyY, 20, 30, 10, 10);

        g2.setFont(Fonts.MediumB);
        g2.setColor(Color.black);
        g2.drawString(key, actionKeyX + 2, actionKeyY + 30 - 4);
    }
}
