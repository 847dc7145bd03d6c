/*
 * Paints the bot window with a black "BOT" label in a 32-point serif font near the top-left
 * corner. Fonts are created on the first paint rather than in the constructor.
 */
package pritavio.bot.game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Represents a window panel for a Game Bot client.
 *
 */
public class BotPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    // Program
    private BotGame bg;
    private Graphics2D g2;
    /**
     * False until the first paintComponent call, which runs setup once and leaves it true, so the
     * fonts are built only once.
     */
    private boolean setup;
    // Fonts
    private Font smallFont;
    private Font mediumFont;
    private Font bigFont;

    public BotPanel ( BotGame bg ) {
        this.bg = bg;

        this.setup = false;
    }

    protected void setup () {
        setup = true;
        smallFont = new Font("Serif", Font.PLAIN, 16);
        mediumFont = new Font("Serif", Font.PLAIN, 20);
        bigFont = new Font("Serif", Font.PLAIN, 32);
    }

    @Override
    protected void paintComponent ( Graphics g ) {
        super.paintComponent(g);

        g2 = (Graphics2D) g;

        if (setup == false) {
            setup();
        }

        g2.setColor(Color.black);
        g2.setFont(bigFont);

        // The y value of 30 is the text baseline, so the label sits just below the top edge.
        g2.drawString("BOT", 30, 30);
    }

}
