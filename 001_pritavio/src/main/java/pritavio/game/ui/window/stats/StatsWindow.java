/*
 * Builds and draws a character sheet window that lists the player's name, level, health,
 * experience, attack, defence, speed and money as label and value rows. setup() does all the work:
 * it sizes the window, reads the player, formats each value and caches each row's strings and
 * pixel positions in fields. innerDraw() only paints those cached strings. innerUpdate() counts
 * frames and periodically clears the inherited setup flag, so the cached text is treated as stale
 * and can be rebuilt from the player's current values.
 */
package pritavio.game.ui.window.stats;

import pritavio.entity.player.Player;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.manager.font.Fonts;
import pritavio.manager.language.Languages;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class StatsWindow extends AbstractGameUIWindow
{
    private String nameKey;
    private String nameValue;
    private int nameX1;
    private int nameX2;
    private int nameY;

    private String levelKey;
    private String levelValue;
    private int levelX1;
    private int levelX2;
    private int levelY;

    private String healthKey;
    private String healthValue;
    private int healthX1;
    private int healthX2;
    private int healthY;

    private String expKey;
    private String expValue;
    private int expX1;
    private int expX2;
    private int expY;
    
    private String nextExpKey;
    private String nextExpValue;
    private int nextExpX1;
    private int nextExpX2;
    private int nextExpY;
    
    private String speedKey;
    private String speedValue;
    private int speedX1;
    private int speedX2;
    private int speedY;

    private String strengthKey;
    private String strengthValue;
    private int strengthX1;
    private int strengthX2;
    private int strengthY;
    
    private String dexterityKey;
    private String dexterityValue;
    private int dexterityX1;
    private int dexterityX2;
    private int dexterityY;

    private String moneyKey;
    private String moneyValue;
    private int moneyX1;
    private int moneyX2;
    private int moneyY;
    
    /**
     * Frames counted since the cached rows were last marked stale.
     */
    private int refreshCounter;

    public StatsWindow(GamePanel gp)
    {
        super(gp);
    }
    
    @Override
    protected void innerUpdate()
    {
        // The counter runs 1..31, so every 31st call resets it and clears setup; between those
        // calls the drawn values can lag behind the player.
        refreshCounter++;
        if (refreshCounter > 30)
        {
            refreshCounter = 0;
            setup = false;
        }
    }

    @Override
    public void setup()
    {
        // The base setup runs first so that the inherited g2 and other window state exist before
        // they are used below.
        super.setup();

        // The window sits one tile from the top-left corner and is 7 by 10 tiles; with 48 px tiles
        // that is 336 by 480 px at (48, 48).
        posX = gp.tileSize();
        posY = gp.tileSize();
        width = gp.tileSize()*7;
        height = gp.tileSize()*10;

        // The font must be set before any width is measured, because the centring and
        // right-alignment helpers measure text with g2's current font, and innerDraw uses the same
        // font.
        g2.setFont(Fonts.Small);
        title = "Character";
        titleX = posX + width/2 - UI.getXoffsetCenterText(g2, title);
        titleY = posY+30;
        
        // Rows start one tile plus 30 px below the window top. Labels sit 20 px in from the left
        // edge, and values end 20 px before the right edge. The row step is 1.25 times the font
        // size, so a 16 pt font gives 20 px between rows.
        int y = posY + gp.tileSize() + 30;
        int x2 = posX + width - 20;
        int skip = (int) (g2.getFont().getSize2D() * 1.25f);
        
        final Player player = gp.container.player;

        // Each label is looked up for the default language, with the English text as fallback.
        nameKey = Languages.get(Languages.getDefault(), "stats-name", "Name");
        nameValue = player.name;
        nameX1 = posX + 20;
        nameX2 = UI.getXForAlignTextToRight(g2, nameValue, x2);
        nameY = y;
        y += skip;

        levelKey = Languages.get(Languages.getDefault(), "stats-level", "Level");
        levelValue = String.format("%d", player.level);
        levelX1 = nameX1;
        levelX2 = UI.getXForAlignTextToRight(g2, levelValue, x2);
        levelY = y;
        y += skip;

        healthKey = Languages.get(Languages.getDefault(), "stats-health", "Health");
        healthValue = String.format("%d / %d", player.hp, player.maxHP);
        healthX1 = nameX1;
        healthX2 = UI.getXForAlignTextToRight(g2, healthValue, x2);
        healthY = y;
        y += skip;

        String symbol = "xp";
        // Points still needed for the next level; with exp 40 and nextLevelExp 100 the value reads
        // "(60 xp togo) 40 xp".
        int diff = player.nextLevelExp - player.exp;

        expKey = Languages.get(Languages.getDefault(), "stats-exp", "Exp");
        expValue = String.format("(%d %s %s) %d %s", diff, symbol, "togo", player.exp, symbol);
        expX1 = nameX1;
        expX2 = UI.getXForAlignTextToRight(g2, expValue, x2);
        expY = y;
        y += skip;
        
        nextExpKey = Languages.get(Languages.getDefault(), "stats-next-exp", "Next level Exp");
        nextExpValue = String.format("%d %s", gp.container.player.nextLevelExp, symbol);
        nextExpX1 = nameX1;
        nextExpX2 = UI.getXForAlignTextToRight(g2, nextExpValue, x2);
        nextExpY = y;
        y += skip;
        
        // Rows appear on screen in the order they are laid out here (attack, defence, then speed),
        // whatever order innerDraw paints them in.
        strengthKey = Languages.get(Languages.getDefault(), "stats-attack", "Attack");
        strengthValue = getSkillDifferenceInt(player.defaultStrength, player.getAttack());
        strengthX1 = nameX1;
        strengthX2 = UI.getXForAlignTextToRight(g2, strengthValue, x2);
        strengthY = y;
        y += skip;
        
        dexterityKey = Languages.get(Languages.getDefault(), "stats-defence", "Defence");
        dexterityValue = getSkillDifferenceInt(player.defaultDexterity, player.getDefence());
        dexterityX1 = nameX1;
        dexterityX2 = UI.getXForAlignTextToRight(g2, dexterityValue, x2);
        dexterityY = y;
        y += skip;
        
        speedKey = Languages.get(Languages.getDefault(), "stats-speed", "Speed");
        speedValue = getSkillDifferenceFloat(player.defaultSpeed, player.getSpeed());
        speedX1 = nameX1;
        speedX2 = UI.getXForAlignTextToRight(g2, speedValue, x2);
        speedY = y;
        y += skip;
        
        moneyKey = Languages.get(Languages.getDefault(), "stats-money", "Money");
        moneyValue = String.format("%d", player().money);
        moneyX1 = nameX1;
        moneyX2 = UI.getXForAlignTextToRight(g2, moneyValue, x2);
        moneyY = y;
        y += skip;
    }
    
    /**
     * Formats the base value, followed by the signed gap to the current value when they differ:
     * default 5 with current 7 gives "5 (+2)", current 3 gives "5 (-2)" and current 5 gives "5".
     */
    private String getSkillDifferenceInt(final int defaultValue, int currentValue)
    {
        String result = String.format("%d", defaultValue);
        if (currentValue != defaultValue)
        {
            if (currentValue < defaultValue)
            {
                result = String.format("%d (-%d)", defaultValue, defaultValue - currentValue);
            }
            else if (currentValue > defaultValue)
            {
                result = String.format("%d (+%d)", defaultValue, currentValue - defaultValue);
            }
        }
        return result;
    }

    /**
     * Same as the int version with two decimals: default 4.0 with current 3.5 gives "4.00
     * (-0.50)". An exact float comparison decides the suffix, so a gap under 0.005 still shows as
     * "(+0.00)" or "(-0.00)".
     */
    private String getSkillDifferenceFloat(final float defaultValue, float currentValue)
    {
        String result = String.format("%.2f", defaultValue);
        if (currentValue != defaultValue)
        {
            if (currentValue < defaultValue)
            {
                result = String.format("%.2f (-%.2f)", defaultValue, defaultValue - currentValue);
            }
            else if (currentValue > defaultValue)
            {
                result = String.format("%.2f (+%.2f)", defaultValue, currentValue - defaultValue);
            }
        }
        return result;
    }

    @Override
    protected void innerDraw()
    {
        // Colour and font are set on every draw because g2 is shared and may have been changed
        // since setup.
        g2.setColor(textColor);
        g2.setFont(Fonts.Small);

        // Each row draws its label at the left x and its value at the precomputed right-aligned x
        // on the same baseline.
        g2.drawString(nameKey, nameX1, nameY);
        g2.drawString(nameValue, nameX2, nameY);
        
        g2.drawString(levelKey, levelX1, levelY);
        g2.drawString(levelValue, levelX2, levelY);
        
        g2.drawString(healthKey, healthX1, healthY);
        g2.drawString(healthValue, healthX2, healthY);
        
        g2.drawString(expKey, expX1, expY);
        g2.drawString(expValue, expX2, expY);
        
        g2.drawString(nextExpKey, nextExpX1, nextExpY);
        g2.drawString(nextExpValue, nextExpX2, nextExpY);
        
        g2.drawString(speedKey, speedX1, speedY);
        g2.drawString(speedValue, speedX2, speedY);
        
        g2.drawString(strengthKey, strengthX1, strengthY);
        g2.drawString(strengthValue, strengthX2, strengthY);
        
        g2.drawString(dexterityKey, dexterityX1, dexterityY);
        g2.drawString(dexterityValue, dexterityX2, dexterityY);
        
        g2.drawString(moneyKey, moneyX1, moneyY);
        g2.drawString(moneyValue, moneyX2, moneyY);
    }
}
