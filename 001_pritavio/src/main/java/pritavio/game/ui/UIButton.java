/*
 * A UIComponent that draws a white frame, an orange hover fill, an orange selection outline and
 * then its text, in gray when disabled. The text position comes from textX and textY as set by the
 * caller.
 */
package pritavio.game.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.window.game.GamePanel;

public class UIButton extends UIComponent {

    public String text;
    public int textX;
    public int textY;

    public UIButton(GamePanel gp) {
        super(gp);
        // Empty rather than null, so drawString receives a string before any text is assigned.
        text = "";
        visible = true;
    }

    @Override
    public void draw(Graphics2D g2) {
        super.draw(g2);
    }

    @Override
    protected void drawInner(Graphics2D g2) {
        g2.setColor(Color.white);
        // The stroke is changed only when the thickness is non-zero, and it stays set on g2 for
        // later drawing.
        if (strokeThickness != 0) g2.setStroke(new BasicStroke(strokeThickness));
        g2.drawRect(posX, posY, width, height);

        // The hover fill and selection outline come after the frame, and the text is drawn last so
        // it stays visible on the orange fill.
        drawOnHover(g2);
        drawOnSelected(g2);

        g2.setColor(disabled ? Color.gray : Color.white);
        g2.drawString(text, textX, textY);
    }

    protected void drawOnHover(Graphics2D g2) {
        if (onHover) {
            fillSelectedRect(g2);
        }
    }

    protected void drawOnSelected(Graphics2D g2) {
        if (onSelected) {
            drawSelectedRect(g2);
        }
    }
}
