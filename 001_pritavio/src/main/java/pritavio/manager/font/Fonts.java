/*
 * Loads a TrueType font from the classpath resource /font/MaruMonica.ttf and publishes sized
 * copies of it through static fields that callers read directly. loadFonts fills all eight fields
 * and throws if the font cannot be read. loadBasicFonts fills only Small, Medium and Big and falls
 * back to a Serif font, so the fields it skips keep whatever value they had, which is null if
 * loadFonts never ran.
 */
package pritavio.manager.font;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import pritavio.manager.log.L;

public class Fonts {

    private static Fonts instance;

    /**
     * The instance exists only so getMaruMonicaFont has an object whose class resolves the font
     * resource path.
     */
    public static Fonts getInstance() {
        if (instance == null) { instance = new Fonts(); }
        return instance;
    }

    public static void loadFonts() {
        Font maruMonica;

        try {
            maruMonica = getMaruMonicaFont();
        }
        catch (IOException e) {
            throw new RuntimeException("Could not load fonts!");
        }

        // Sizes are in points: 20, 32, 40 and 60, each derived once as plain and once as bold.
        Fonts.Small = maruMonica.deriveFont(Font.PLAIN, 20f);
        Fonts.SmallB = maruMonica.deriveFont(Font.BOLD, 20f);
        Fonts.Medium = maruMonica.deriveFont(Font.PLAIN, 32f);
        Fonts.MediumB = maruMonica.deriveFont(Font.BOLD, 32f);
        Fonts.Big = maruMonica.deriveFont(Font.PLAIN, 40f);
        Fonts.BigB = maruMonica.deriveFont(Font.BOLD, 40f);
        Fonts.Huge = maruMonica.deriveFont(Font.PLAIN, 60f);
        Fonts.HugeB = maruMonica.deriveFont(Font.BOLD, 60f);
    }

    public static void loadBasicFonts() {
        L.debug(Fonts.class, "Loading basic fonts");

        Font maruMonica;
        try {
            maruMonica = getMaruMonicaFont();    
        }
        catch (IOException e) {
            L.error(Fonts.class, "==> Could not load MaruMonica font! Using Serif instead!");
            // The Serif font is created at 20 points, but the derive calls below set each size
            // themselves, so only its family matters here.
            maruMonica = new Font("Serif", Font.PLAIN, 20);
        }
        

        Fonts.Small = maruMonica.deriveFont(Font.PLAIN, 20f);
        Fonts.Medium = maruMonica.deriveFont(Font.PLAIN, 32f);
        Fonts.Big = maruMonica.deriveFont(Font.PLAIN, 40f);
    }

    public static Font getMaruMonicaFont() throws IOException {
        try {
            InputStream is = getInstance().getClass().getResourceAsStream("/font/MaruMonica.ttf");
            return Font.createFont(Font.TRUETYPE_FONT, is);
        }
        catch (FontFormatException | IOException e) {   
            // Both the format failure and the read failure are folded into one IOException, which
            // lets callers handle any failure the same way.
            throw new IOException("Could not load marumonica font!");    
        }
    }

    public static Font Small;
    public static Font SmallB;
    public static Font Medium;
    public static Font MediumB;
    public static Font Big;
    public static Font BigB;
    public static Font Huge;
    public static Font HugeB;
}
