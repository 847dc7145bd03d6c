/*
 * Shows a panel at the top centre of the screen with the selected entity's name, health bar, level
 * and rareness. setEntity changes the selection or turns a repeated selection into an attack
 * target. setup recomputes every string, colour and position from the entity, and innerDraw only
 * paints those cached values. innerUpdate clears the setup flag every tenth call and setEntity
 * clears it on any change, so the shown health follows the entity only at that rate. setup closes
 * the window once the entity is gone, or dead with its dying counter spent.
 */
package pritavio.game.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import pritavio.entity.Entity;
import pritavio.entity.EntityRareness;
import pritavio.entity.EntityType;
import pritavio.entity.player.Player;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.manager.font.Fonts;
import pritavio.manager.image.Images;
import pritavio.manager.language.Languages;
import pritavio.manager.log.L;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class EntityInfoWindow extends AbstractGameUIWindow {
    
    /**
     * Currently selected entity; null means nothing is selected.
     */
    private Entity entity;
    private Font nameFont;
    private Color nameColor;
    private String name;
    private int nameX;
    private int nameY;

    private int healthWidth;
    /**
     * Width of the red part of the bar, a fraction of healthWidth.
     */
    private int healthBarWidth;
    private int healthHeight;
    private int healthX;
    private int healthY;

    private String level;
    private int levelX;
    private int levelY;

    private String rareness;
    private int rarenessX;
    private int rarenessY;
    private BufferedImage rarenessIcon;
    private int rarenessIconSize;

    // Frames until the displayed values are set up again
    private int refreshCounter;

    public EntityInfoWindow(GamePanel gp) {
        super(gp);
        refreshCounter = 0;
        visible = false;
    }

    /* ==========================================================================================================
        Default methods
       ========================================================================================================== */
    @Override
    protected void innerUpdate() {
        // Pre-decrement: from 0 the counter reaches -1, the flag is cleared and the counter is set
        // to 10. The next nine calls only count down to 1, and the tenth reaches 0 and clears the
        // flag again.
        if (--refreshCounter <= 0) {
            setup = false;
            refreshCounter = 10;
        }
    }

    @Override
    public void setup() {
        // The parent setup runs first, even when the checks below then close the window.
        super.setup();

        if (entity == null) {
            closeWindow();
            return;
        }

        // A dead entity stays on show while its dyingCounter is still positive.
        if (entity.hp <= 0 && entity.dyingCounter <= 0) {
            closeWindow();
            return;
        }

        this.width = 400;
        this.height = 100;

        // Centres horizontally; with a screen width of 800 the window starts at x 200.
        this.posX = gp.screenWidth() / 2 - width / 2;
        this.posY = gp.tileSize();

        title = "Entity info";

        calculateTitlePosition();
        showTitle = false;

        nameFont = Fonts.Small;
        // The font is set on g2 before the offsets are measured, because UI.getXoffsetCenterText
        // receives g2. The rareness offset is measured with this same font, and innerDraw still
        // has nameFont set when it draws the rareness text.
        g2.setFont(nameFont);
        nameColor = getNameColor();
        name = entity.name;
        nameX = posX + width / 2 - UI.getXoffsetCenterText(g2, name);
        nameY = posY + 30;

        healthWidth = width - 20;
        healthHeight = 10;
        healthX = posX + 10;
        healthY = nameY + 10;
        // Float division keeps the fraction: hp 3 of maxHP 5 with healthWidth 380 gives 228 pixels
        // of red.
        healthBarWidth = (int) (((float) entity.hp / (float) entity.maxHP) * (float) healthWidth);

        level = String.format("Lvl. %d", entity.level);
        levelX = posX + 15;
        // The level line sits 20 pixels above the bottom edge, and the rareness text shares this
        // baseline.
        levelY = posY + height - 20;

        rarenessIconSize = 16;
        rareness = getRarenessTranslation();
        rarenessIcon = getRarenessIcon();
        rarenessX = posX + width / 2 - UI.getXoffsetCenterText(g2, rareness);
        rarenessY = levelY;
    }

    @Override
    protected void innerDraw() {

        // Don't draw if something is missing
        if (entity == null ||
            name == null ||
            level == null ||
            rareness == null) {
            // A null rareness translation also ends the drawing here, so nothing at all is drawn
            // for an unmapped rareness.
            L.debug(getClass(), "INNER DRAW - RETURN");
            return;
        }

        // Draw name
        g2.setFont(nameFont);
        g2.setColor(nameColor);
        g2.drawString(name, nameX, nameY);

        // Draw health bar
        if (entity.type == EntityType.MONSTER || entity.type == EntityType.PLAYER) {
            g2.setColor(Color.black);
            g2.fillRoundRect(healthX, healthY, healthWidth, healthHeight, 2, 2);
            g2.setColor(Color.red);
            g2.fillRoundRect(healthX, healthY, healthBarWidth, healthHeight, 2, 2);
        }

        // Draw level
        g2.setColor(Color.white);
        g2.drawString(level, levelX, levelY);

        // Draw rareness
        if (rarenessIcon != null) {
            // The icon sits 5 pixels left of the rareness text, with its bottom on the text
            // baseline.
            g2.drawImage(
                rarenessIcon,
                rarenessX - rarenessIconSize - 5,
                rarenessY - rarenessIconSize,
                rarenessIconSize,
                rarenessIconSize,
                null
            );
        }
        g2.setColor(Color.white);
        g2.drawString(rareness, rarenessX, rarenessY);
    }

    /* ==========================================================================================================
        Individual methods
       ========================================================================================================== */
    public void setEntity(Entity entity) {
        
        // Selecting the same entity again makes it the attack target
        if (this.entity == entity && entity != null) {
            // The window and the selection are left unchanged; the return skips the reset below.
            player().attackTarget = entity;
            return;
        }

        // Reset if needed
        if (this.entity != null) {
            // Switching away from an entity drops the attack target and clears that entity's
            // selected mark.
            player().attackTarget = null;
            this.entity.selected = false;
        }

        this.entity = entity;
        // Marks the cached values as stale so setup runs again for the new entity.
        this.setup = false;

        if (entity == null) {
            // Passing null deselects the old entity and closes the window.
            closeWindow();
            return;
        }

        entity.selected = true;
    }

    /**
     * Picks a colour from the entity's level relative to the player's level P: P-3 or lower is
     * bright green, P-2 to P-1 green, P to P+1 white, P+2 to P+4 orange, and P+5 or higher red.
     * Levels are ints, so every level falls into exactly one band. With P = 5, levels 2, 4, 6, 8
     * and 10 give the five colours in that order. Returns white when no entity is selected.
     */
    protected Color getNameColor() {
        if (this.entity == null) return Color.white;

        int r = 255;
        int g = 255;
        int b = 255;

        Player player = player();

        if (entity.level <= player.level - 3) {
            // Bright green
            r = 0;
            b = 0;
        } else if (entity.level >= player.level - 2 && entity.level < player.level) {
            // Green
            r = 0;
            g = 200;
            b = 50;
        } else if (entity.level >= player.level && entity.level < player.level + 2) {
            // White
            r = 255;
            g = 255;
            b = 255;
        } else if (entity.level >= player.level + 2 && entity.level < player.level + 5) {
            // Orange
            r = 255;
            g = 150;
            b = 0;
        } else if (entity.level >= player.level + 5){
            // Red
            r = 255;
            g = 0;
            b = 0;
        }

        return new Color(r, g, b);
    }

    /**
     * Maps each rareness to a language key; any other value returns null, and innerDraw then draws
     * nothing.
     */
    protected String getRarenessTranslation() {
        if (entity == null) return null;

        switch (entity.rareness) {
            case NORMAL:
                return Languages.get("entity-rareness-normal");
            case UNCOMMON:
                return Languages.get("entity-rareness-uncommon");
            case RARE:
                return Languages.get("entity-rareness-rare");
            case UNIQUE:
                return Languages.get("entity-rareness-unique");
            default:
                return null;
        }
    }

    /**
     * Returns the icon for the rareness; a null result only leaves out the icon.
     */
    protected BufferedImage getRarenessIcon() {
        if (entity == null) return null;

        switch (entity.rareness) {
            case NORMAL:
                return Images.get("/rareness/normal", gp);
            case UNCOMMON:
                return Images.get("/rareness/uncommon", gp);
            case RARE:
                return Images.get("/rareness/rare", gp);
            case UNIQUE:
                return Images.get("/rareness/unique", gp);
            default:
                return null;
        }
    }
}
