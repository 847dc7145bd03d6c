/*
 * A UIButton that draws its image instead of the frame and text whenever an image is set. Two
 * flags decide whether the hover fill and the selection outline go under the image or over it.
 */
package pritavio.game.ui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.window.game.GamePanel;

public class UIImageButton extends UIButton {

    public BufferedImage image;

    public boolean drawOnHoverFirst;
    public boolean drawOnSelectedFirst;

    public UIImageButton(GamePanel gp) {
        super(gp);
        drawOnHoverFirst = false;
        drawOnSelectedFirst = false;
    }

    @Override
    protected void drawInner(Graphics2D g2) {
        if (image == null) {
            // Without an image it behaves exactly like UIButton, with frame, highlights and text.
            super.drawInner(g2);
            return;
        }

        // Each flag is checked once before and once, negated, after the image, so each highlight
        // is drawn exactly once on the chosen side of it.
        if (drawOnHoverFirst) {
            drawOnHover(g2);
        }

        if (drawOnSelectedFirst) {
            drawOnSelected(g2);
        }

        drawImage(this.image, posX, posY, width, height);

        if (!drawOnHoverFirst) {
            drawOnHover(g2);
        }

        if (!drawOnSelectedFirst) {
            drawOnSelected(g2);
        }
    }

    protected void drawImage(BufferedImage image, int posX, int posY, int newWidth, int newHeight) {
        // Draws through the inherited g2 field, not the Graphics2D passed to drawInner.
        g2.drawImage(image, posX, posY, newWidth, newHeight, null);
    }
}
