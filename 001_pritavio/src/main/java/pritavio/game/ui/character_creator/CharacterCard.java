/*
 * Draws one character card: a filled rounded rectangle, a sprite inset 10 px on each side, and an
 * optional name centered 50 px below the card. update() cycles the sprite through three numbered
 * images. setup() fixes the name position from the current font, text and card geometry.
 */
package pritavio.game.ui.character_creator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.game.component.GameComponent;
import pritavio.manager.image.Images;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class CharacterCard extends GameComponent {

    public String imageName;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public int round;
    public Color color;
    public Font font;
    public String text;
    public int textX;
    public int textY;
    private BufferedImage image;
    private int offset;

    /**
     * Frame counter that drives the sprite cycle; starting it at offset - 1 makes the first update
     * load image 1 at once.
     */
    private int counter;

    public boolean drawName;

    // Constructors

    public CharacterCard(GamePanel gp, String imageName) {
        this(gp, imageName, 30, 0);
    }

    public CharacterCard(GamePanel gp, String imageName, int offset, int counter) {
        super(gp);
        this.drawName = false;
        this.imageName = imageName;
        this.offset = offset;
        this.counter = counter;
        this.text = "";
    }

    @Override
    public void update() {
        counter++;

        // With imageName "/player/down_" and offset 30, frames 30, 60 and 90 load down_1, down_2
        // and down_3, then the counter resets to 0 and the cycle repeats. Until the first hit,
        // image is null.
        if (counter == this.offset * 1 || counter == this.offset * 2 || counter == this.offset * 3) {
            for (int i = 1; i <= 3; i++) {
                if (counter == this.offset * i) {
                    image = Images.get(String.format("%s%d", this.imageName, i), this.gp);
                    break;
                }
            }

            if (counter == this.offset * 3) {
                counter = 0;
            }
        }
    }

    @Override
    public void setup() {
        super.setup();
        this.calculateTextPosition();
    }

    @Override
    public void draw(Graphics2D g2) {
        super.draw(g2);
        // Card background
        g2.setColor(this.color);
        g2.fillRoundRect(this.posX, this.posY, this.width, this.height, this.round, this.round);

        // Card sprite
        g2.drawImage(image, this.posX + 10, this.posY + 10, this.width - 20, this.height - 20, null);

        // Text
        if (this.drawName) {
            g2.setFont(this.font);
            g2.drawString(this.text, this.textX, this.textY);
        }
    }

    /**
     * Measures with the component's own g2, so that context and font must be set. textX and textY
     * are not refreshed on their own when text, font or posX change later.
     */
    public void calculateTextPosition() {
        this.g2.setFont(font);
        this.textX = this.posX + this.width / 2 - UI.getXoffsetCenterText(g2, this.text);
        this.textY = this.posY + this.height + 50;
    }
}
