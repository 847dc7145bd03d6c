/*
 * Shows the launcher's status as a bold header with a list of message lines beneath it. message
 * appends a line and requests a repaint. clear empties the list without repainting, so the cleared
 * state only appears with the next message or repaint. Fonts are made on the first paint.
 */
package pritavio.bot.launcher;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Represents a window panel for the Game Bot client
 * launcher.
 *
 */
public class LauncherPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private BotLauncher bl;
    private boolean setup;
    // Fonts
    private Font headerFont;
    private Font messageFont;
    // Program
    private String header;
    private List<String> messages = new ArrayList<String>();
    private Graphics2D g2;

    public LauncherPanel ( BotLauncher bl ) {
        this.bl = bl;

        this.setup = false;
        this.header = "Bot client";
        // A placeholder line, so the panel shows something before the first status message.
        this.messages.add("...");
    }

    protected void setup ( Graphics2D g2 ) {
        setup = true;
        headerFont = new Font("Serif", Font.BOLD, 30);
        messageFont = new Font("Serif", Font.PLAIN, 18);
    }

    @Override
    protected void paintComponent ( Graphics g ) {
        super.paintComponent(g);

        g2 = (Graphics2D) g;

        if (setup == false) {
            setup(g2);
        }

        g2.setColor(Color.black);

        if (header != null) {
            g2.setFont(headerFont);
            g2.drawString(header, 40, 50);
        }

        // With no messages, only the header is drawn.
        if (messages.size() == 0) {
            return;
        }

        g2.setFont(messageFont);

        // Draws at most six lines (indices 0 to 5), 15 px apart from y = 100, so the sixth sits at
        // y = 175. Any later messages stay in the list but are not drawn.
        for ( int i = 0; i < messages.size() && i <= 5; i++ ) {
            g2.drawString(messages.get(i), 30, 100 + (i * 15));
        }
    }

    public void clear () {
        messages.clear();
    }

    public void message ( String message ) {
        messages.add(message);
        repaint();
    }

}
