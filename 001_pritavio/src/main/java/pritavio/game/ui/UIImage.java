/*
 * Draws an image scaled to the component's box and covers it with the orange inset fill while
 * hovered.
 */
package pritavio.game.ui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.window.game.GamePanel;

public class UIImage extends UIComponent {

    public BufferedImage image;

    public UIImage(GamePanel gp) {
        super(gp);
        visible = true;
    }

    @Override
    protected void drawInner(Graphics2D g2) {
        g2.drawImage(image, posX, posY, width, height, null);
        // The hover fill is drawn after the image, so the orange fill covers it while the pointer
        // is on it.
        if (onHover) fillSelectedRect(g2);
    }
}
