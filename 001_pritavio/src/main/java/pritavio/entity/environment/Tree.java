/*
 * Draws a tree as a block of tiles three wide and four tall. loadImages cuts twelve 32-pixel tiles
 * from the shared tileset into sprite.up, row by row. drawSprite reads them back by the same index
 * and places each one around the screen position, scaled to the panel's tile size.
 */
package pritavio.entity.environment;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class Tree extends Environment {

    public Tree(GamePanel gp) {
        super(gp);
    }

    @Override
    public void onConstruct() {
        super.onConstruct();
    }

    @Override
    protected void loadImages() {
        sprite.clear();
        BufferedImage spriteSheet = Images.get("/tile/tileset", gp);
        // Columns 29 to 31 and rows 28 to 31 of the sheet are read, so a tile's index is (row -
        // 28) * 3 + (column - 29); drawSprite depends on this order.
        int s = 32;
        sprite.up.add(spriteSheet.getSubimage(29 * s, 28 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(30 * s, 28 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(31 * s, 28 * s, s, s));

        sprite.up.add(spriteSheet.getSubimage(29 * s, 29 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(30 * s, 29 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(31 * s, 29 * s, s, s));

        sprite.up.add(spriteSheet.getSubimage(29 * s, 30 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(30 * s, 30 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(31 * s, 30 * s, s, s));

        sprite.up.add(spriteSheet.getSubimage(29 * s, 31 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(30 * s, 31 * s, s, s));
        sprite.up.add(spriteSheet.getSubimage(31 * s, 31 * s, s, s));
    }

    /**
     * The columns start at screenX - h - s, screenX - h and screenX + h, so the middle column is
     * centred on screenX. The rows start at screenY - h - 2s, screenY - h - s, screenY - h and
     * screenY + h, so the third row is centred on screenY and the crown sits above it. With a tile
     * size of 48, h is 24, the x offsets are -72, -24 and 24, and the y offsets are -120, -72, -24
     * and 24.
     */
    protected void drawSprite(Graphics2D g2, int screenX, int screenY) {
        int s = gp.tileSize();
        int h = gp.tileSize() / 2;

        g2.drawImage(sprite.up.get(0), screenX - h - s, screenY - h - s * 2, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(1), screenX - h, screenY - h - s * 2, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(2), screenX + h, screenY - h - s * 2, gp.tileSize(), gp.tileSize(), null);

        g2.drawImage(sprite.up.get(3), screenX - h - s, screenY - h - s, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(4), screenX - h, screenY - h - s, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(5), screenX + h, screenY - h - s, gp.tileSize(), gp.tileSize(), null);

        g2.drawImage(sprite.up.get(6), screenX - h - s, screenY - h, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(7), screenX - h, screenY - h, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(8), screenX + h, screenY - h, gp.tileSize(), gp.tileSize(), null);

        g2.drawImage(sprite.up.get(9), screenX - h - s, screenY + h, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(10), screenX - h, screenY + h, gp.tileSize(), gp.tileSize(), null);
        g2.drawImage(sprite.up.get(11), screenX + h, screenY + h, gp.tileSize(), gp.tileSize(), null);

    }

}
