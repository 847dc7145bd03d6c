/*
 * Shades each tile of an entity's current path in a translucent colour picked at random per
 * drawer. This lets several entities' paths be told apart. The constructor does not turn on
 * visibility, so nothing is drawn until visible is set elsewhere and showPath is also on.
 */
package pritavio.entity.draw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Random;

import pritavio.entity.Entity;
import pritavio.logic.path.Node;
import pritavio.window.game.GamePanel;

public class EntityPathFinderDrawer extends EntityDrawer
{
    public Color tileColor;


    public EntityPathFinderDrawer(GamePanel gp, Entity entity)
    {
        super(gp, entity);
        generateColor();
    }


    @Override
    public void draw(Graphics2D g2)
    {
        if(!visible) return;
        super.draw(g2);
        drawPathFinder(g2);
    }


    public void drawPathFinder(Graphics2D g2)
    {
        if(!entity.showPath) return;
        g2.setColor(tileColor);
        // pathList holds grid nodes; each one is turned into a tile-sized square by multiplying
        // col and row by tileSize. It is then placed relative to the player like the other
        // overlays.
        for(int i = 0; i < entity.pathFinder.pathList.size(); i++)
        {
            Node node = entity.pathFinder.pathList.get(i);
            int worldX = node.col * gp.tileSize();
            int worldY = node.row * gp.tileSize();

            int screenX = (int) (worldX - player().worldX + player().screenX);
            int screenY = (int) (worldY - player().worldY + player().screenY);

            g2.fillRect(screenX, screenY, gp.tileSize(), gp.tileSize());
        }
    }


    public void generateColor()
    {
        Random random = new Random();
        // nextInt(255) returns 0 to 254 for each channel. Alpha 70 out of 255 keeps the tiles
        // see-through so the map shows beneath them.
        int r = random.nextInt(255);
        int g = random.nextInt(255);
        int b = random.nextInt(255);

        tileColor = new Color(r, g, b, 70);
    }
}
