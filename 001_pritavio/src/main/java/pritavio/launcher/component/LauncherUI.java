/*
 * Paints the launcher screen: a welcome line, a start button, and a version badge, all at fixed
 * pixel positions. Other components drive the look by setting the public flags. startEnabled turns
 * the button fill from gray to blue, and startOnHover makes its label bold. The button rectangle
 * at (500, 380), 150 by 50, must stay in step with the hit test in Mouse.
 */
package pritavio.launcher.component;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.launcher.LauncherPanel;

public class LauncherUI extends UI
{
    public String startButtonText = "";
    public String welcomeText = "";
    public String versionText = "";
    
    public boolean startEnabled = false;
    public boolean startOnHover = false;
    
    private LauncherPanel lp;
    
    public LauncherUI(LauncherPanel lp)
    {
        this.lp = lp;
        // Fonts are loaded before anything can be drawn with the Fonts constants.
        loadFonts();
        loadTranslations();
    }
    
    private void loadTranslations()
    {
        welcomeText = "Welcome";
        versionText = "v0.5";
        startButtonText = "Start";
    }
    
    @Override
    public void draw(Graphics2D g2)
    {
        // The welcome text uses whatever colour g2 already holds, since no colour is set before
        // it.
        g2.setFont(Fonts.Big);
        int x = 80;
        int y = 80;
        g2.drawString(welcomeText, x, y);

        x = 500;
        y = 380;
        g2.setColor(Color.gray);
        if (startEnabled)
        {
            g2.setColor(Color.blue);
        }
        g2.fillRoundRect(x, y, 150, 50, 5, 5);

        g2.setFont(Fonts.Medium);
        if (startOnHover)
        {
            // Bold is derived from the Medium font, so only the weight changes on hover.
            g2.setFont(g2.getFont().deriveFont(Font.BOLD));
        }
        x += 10;
        y += 35;
        g2.setColor(Color.black);
        g2.drawString(startButtonText, x, y);

        x = 550;
        y = 450;

        g2.setColor(Color.gray);
        g2.fillRoundRect(x, y, 100, 20, 10, 10);

        g2.setFont(Fonts.Small);
        x += 10;
        y += 18;
        g2.setColor(Color.white);
        g2.drawString(versionText, x, y);
    }
    
}
