/*
 * Base for on-screen game windows. update clears the setup flag when the window is hidden or its
 * stroke width changed, then calls the subclass's innerUpdate. setup places the title and rebuilds
 * the stroke. draw paints a rounded background, an inset border and the title, then innerDraw.
 * Mouse moves set hover on the subclass's components. Releases toggle switches and run component
 * actions, then hide the window if the release fell outside it.
 */
package pritavio.game.ui.window;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;

import pritavio.game.component.GameKeys;
import pritavio.game.component.GameMouse;
import pritavio.game.ui.AbstractGameUI;
import pritavio.game.ui.UIComponent;
import pritavio.game.ui.UISwitch;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public abstract class AbstractGameUIWindow extends AbstractGameUI {

    public int posX, posY, width, height, titleX, titleY;
    public String title;

    public boolean visible = true, showTitle = true, isDragging = false;
    public Color backgroundColor, strokeColor, textColor;
    public Stroke preStroke, stroke;
    public int strokeThickness;

    /**
     * Width used by the last setup; update compares it with strokeThickness to spot a change.
     */
    private int preStrokeThickness;

    /**
     * Filled from getComponents() on the first mouse move or release after setup, then reused
     * without calling getComponents again.
     */
    private UIComponent[] components;

    public AbstractGameUIWindow(GamePanel gp) {
        super(gp);
        posX = 200;
        posY = 200;
        width = 400;
        height = 200;
        // Provisional position; setup replaces both values through calculateTitlePosition.
        titleX = posX + (width / 2);
        titleY = posY + 10;
        title = "Title";
        backgroundColor = new Color(0, 0, 0, 200);
        textColor = Color.white;
        strokeColor = Color.white;
        strokeThickness = 2;
        stroke = new BasicStroke(strokeThickness);
    }

    @Override
    public void update() {
        super.update();
        // Hidden windows skip innerUpdate and are set up again when they show, with fresh values.
        if (!visible) {
            this.setup = false;
            return;
        }
        // Clearing setup means the next setup() builds a BasicStroke with the new width.
        if (this.preStrokeThickness != strokeThickness) {
            this.setup = false;
        }

        innerUpdate();
    }

    protected abstract void innerUpdate();

    @Override
    public void setup() {
        super.setup();
        // Title placement measures the text with g2, so it follows super.setup().
        calculateTitlePosition();
        stroke = new BasicStroke(strokeThickness);
        preStrokeThickness = strokeThickness;
    }

    protected void calculateTitlePosition() {
        // Centers on the screen, not on the window. With an 800-pixel screen and an offset of 40,
        // titleX is 400 - 40 = 360.
        titleX = gp.screenWidth()/2 - UI.getXoffsetCenterText(g2, title);
        titleY = posY + 2 * 20;
    }

    /**
     * A 400x200 window on an 800x600 screen lands at 400-200 = 200 and 300-100 = 200.
     */
    protected void calculateWindowCenterPosition() {
        posX = (gp.screenWidth() / 2) - (width / 2);
        posY = (gp.screenHeight() / 2) - (height / 2);
    }

    @Override
    public void draw(Graphics2D g2) {
        if (!visible) return;

        super.draw(g2);
        drawWindow();

        if (showTitle) {
            drawTitle();
        }

        innerDraw();
    }

    protected void drawWindow() {
        g2.setColor(backgroundColor);
        // The border is inset 5 pixels on every side, hence the width - 10 and height - 10.
        g2.fillRoundRect(posX, posY, width, height, 25, 25);
        g2.setColor(strokeColor);
        g2.setStroke(stroke);
        g2.drawRoundRect(posX + 5, posY + 5, width - 10, height - 10, 25, 25);
    }

    protected abstract void innerDraw();

    protected void drawTitle() {
        g2.setFont(Fonts.Small);
        g2.setColor(textColor);
        g2.drawString(title, titleX, titleY);
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        super.mouseMoved(event);
        // Hover is ignored until setup has run and while the window is hidden.
        if (!super.setup || !visible) {
            return;
        }

        if (components == null) {
            components = getComponents();
        }

        // Every component's hover is cleared first, so only those under the mouse's last known
        // position stay marked.
        for (UIComponent comp : components) {
            comp.onHover = false;
            if (onComponent(mouse().lastKnownPosition, comp)) {
                comp.onHover = true;
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        super.mouseReleased(event);
        if (!super.setup || !visible) return;
        if (isDragging) return;

        if (components == null) {
            components = getComponents();
        }

        // Components are handled before the outside check, so a component's action runs before the
        // window may be hidden.
        handleMouseReleaseOnComponents();
        handleMouseReleaseOutsideWindow();
    }

    protected void handleMouseReleaseOnComponents() {
        for (UIComponent comp : components) {
            if (onComponent(mouse().lastKnownPosition, comp)) {
                // A switch flips before its action runs, so the action sees the new state. A
                // switch that is neither disabled nor enabled is left as is.
                if (comp instanceof UISwitch) {
                    UISwitch switchComp = (UISwitch) comp;
                    if (switchComp.isDisabled()) {
                        switchComp.enable();
                    } else if (switchComp.isEnabled()) {
                        switchComp.disable();
                    }
                }

                if (comp.getAction() != null) {
                    executeAction(comp);
                }
            }
        }
    }

    protected void handleMouseReleaseOutsideWindow() {
        if (onOutsideComponent(mouse().lastKnownPosition, this)) {
            visible = false;
        }
    }

    protected void executeAction(UIComponent component) {
        // Components without an action are skipped.
        if (component.getAction() == null) return;
        component.getAction().execute();
    }

    /**
     * No components by default; subclasses return the clickable parts that hover and release act
     * on.
     */
    public UIComponent[] getComponents() {
        return new UIComponent[] {};
    }

    protected GameMouse mouse() { return gp.mg.mouse; }
    protected GameKeys keyboard() { return gp.mg.keys; }

    public boolean isVisible() { return visible; }
    public void toggleVisibility() { visible = !visible; }
    public void openWindow() { visible = true; }
    public void closeWindow() { visible = false; }
}
