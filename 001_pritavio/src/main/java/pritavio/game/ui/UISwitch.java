/*
 * An on/off switch drawn as a gray pill with a dark-gray round knob. enable and disable set the
 * target direction (RIGHT for on, LEFT for off) and start an animation, and each drawInner call
 * moves the knob one step toward that side through animate. The state queries read only the
 * direction, so they report the new state at once, while the knob is still moving. This on/off
 * state is separate from UIComponent's enabled field, which only controls drawing.
 */
package pritavio.game.ui;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class UISwitch extends UIComponent {

    /**
     * True while the knob still has to reach the side given by direction.
     */
    private boolean isAnimating;
    private Direction direction;

    int r;
    int g;
    int b;

    /**
     * Current top-left of the knob; setup places it at the left edge.
     */
    private int x;
    private int y;
    private int speed;

    public UISwitch(GamePanel gp) {
        super(gp);
        visible = true;
        onHover = false;
        isAnimating = false;
        // Replaced by 3 in setup, which is the step used once the switch is set up.
        speed = 1;
        direction = Direction.LEFT;
    }

    @Override
    public void setup() {
        super.setup();
        // Setup dimension
        x = posX;
        y = posY;
        // The knob always starts at the left, whatever direction is current at this point.
        speed = 3;
    }

    /* ==========================================================================================================
       Draw
      ========================================================================================================== */
    @Override
    protected void drawInner(Graphics2D g2) {
        super.drawInner(g2);

        // Draw frame
        g2.setColor(Color.gray);
        // An arc as large as the height rounds the ends into a pill; the knob is a
        // height-by-height circle.
        g2.fillRoundRect(posX, posY, width, height, height, height);

        // The knob moves once per draw call, so the animation speed is tied to how often the
        // switch is drawn.
        animate();

        // Draw switch
        g2.setColor(Color.darkGray);
        g2.fillRoundRect(x, y, height, height, height, height);

        // Check selected
        if (onHover) {
            g2.setColor(Color.orange);
            g2.drawRoundRect(posX - 2, posY - 2, width + 4, height + 4, height + 4, height + 4);
        }
    }

    /**
     * Moves the knob speed pixels toward the target per call and snaps it onto the target if it
     * passes it. Example with posX 50, width 101, height 40 and speed 3: the right target is 111,
     * the knob steps 50, 53 up to 110, then overshoots to 113, is snapped back to 111, and the
     * following call ends the animation.
     */
    protected void animate() {
        if (!isAnimating) return;

        // Animate
        if (direction == Direction.LEFT) {
            // Check if it is need to move to the left
            if (x > posX) {
                x -= speed;
                return;
            }

            // Set left most position if not is yet
            if (x < posX) {
                x = posX;
                return;
            }
        } else if (direction == Direction.RIGHT) {
            // Check if it is need to move to the right
            if (x < posX + width - height) {
                x += speed;
                return;
            }

            // Set right most position if not is yet
            if (x > posX + width - height) {
                x = posX + width - height;
                return;
            }
        }

        // Reached only when x already equals the target, or when the direction is neither LEFT nor
        // RIGHT.
        isAnimating = false;
        return;
    }

    /* ==========================================================================================================
       Switch methods
      ========================================================================================================== */
    public void enable() {
        // Starts moving toward the right, the on position, from wherever the knob now sits.
        direction = Direction.RIGHT;
        isAnimating = true;
    }

    public boolean isEnabled() {
        // Reads only the target direction, so this is true from the moment enable is called.
        if (direction == Direction.RIGHT) {
            return true;
        }

        return false;
    }

    public void disable() {
        // Starts moving toward the left, the off position.
        direction = Direction.LEFT;
        isAnimating = true;
    }

    public boolean isDisabled() {
        if (direction == Direction.LEFT) {
            return true;
        }

        return false;
    }
}
