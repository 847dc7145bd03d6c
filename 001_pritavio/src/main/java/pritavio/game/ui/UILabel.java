/*
 * A visible text label in the Medium font. setup places the text from the box position, and
 * drawInner writes it in white.
 */
package pritavio.game.ui;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class UILabel extends UIComponent {

    public String text;
    public int textX;
    public int textY;

    public UILabel(GamePanel gp) {
        super(gp);
        visible = true;
        font = Fonts.Medium;
        text = "";
    }

    @Override
    public void setup() {
        super.setup();
        // textX is the horizontal centre minus 5 and textY is 3 above the bottom; a 100 by 40 box
        // at (50, 50) gives (95, 87).
        textX = posX + (width / 2) - 5;
        textY = posY + height - 3;
    }

    /**
     * Draw string to the screen
     * @param g2 
     */
    @Override
    protected void drawInner(Graphics2D g2) {
        // The parent drawInner draws nothing, so only the text below appears.
        super.drawInner(g2);
        // Draw text
        g2.setFont(font);
        g2.setColor(Color.white);
        g2.drawString(text, textX, textY);
    }
}
