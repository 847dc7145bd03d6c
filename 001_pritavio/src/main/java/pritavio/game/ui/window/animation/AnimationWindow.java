/*
 * Full-screen overlay that covers and uncovers the game view with black blocks, holding the grid
 * state that AnimationAction changes. A play method sizes the grid and sets the mode and phase
 * flags. innerUpdate then forwards to AnimationAction at a throttled rate, and innerDraw fills the
 * rectangles built so far. Open animations act on the rectangles and grid left by the matching
 * close animation. Other threads can block on the wait methods, which poll the volatile phase
 * flags.
 */
package pritavio.game.ui.window.animation;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.logic.direction.Direction;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class AnimationWindow extends AbstractGameUIWindow {
    private AnimationAction animationAction;

    /** Ratio for snake animation blocks */
    private Point ratio;
    /** Scale for snake animation blocks */
    private int scale;
    /** Max animation delay */
    private int maxCounter;

    /** Rectangles to display */
    public List<Rectangle> displayRects = new ArrayList<>();

    /** If display close animation */
    public volatile boolean closing;
    /** If display open animation */
    public volatile boolean opening;

    protected boolean snakeAnimation;
    protected boolean wallAnimation;

    /**
     * Marks cells, indexed [row][column], that already hold a rectangle; each close method
     * replaces the empty initial array.
     */
    protected boolean[][] matrix;
    protected int snakeX;
    protected int snakeY;
    protected int snakeBlockColumns;
    protected int snakeBlockRows;
    protected int snakeBlockWidth;
    protected int snakeBlockHeight;
    /**
     * Ticks left before the next AnimationAction step.
     */
    protected int nextRectCounter;
    /**
     * Heading of the snake, and in wall mode the direction the wall grows in.
     */
    protected Direction snakeDirection;

    public AnimationWindow(GamePanel gp) {
        super(gp);
        this.animationAction = new AnimationAction(this);
        this.matrix = new boolean[0][0];
        this.visible = false;
        this.nextRectCounter = 0;
        setupSettings();
    }

    public void setupSettings() {
        this.ratio = new Point(3, 4);
        this.scale = 3;
        this.maxCounter = 1;
    }

    @Override
    protected void innerUpdate() {
        // The pre-decrement runs an update every maxCounter calls: every call with 1, every ninth
        // call with 9.
        if (--nextRectCounter <= 0) {
            nextRectCounter = maxCounter;
            animationAction.update();
        }
    }

    @Override
    protected void drawTitle() {
        // nothing
    }

    @Override
    protected void drawWindow() {
        // nothing
    }

    @Override
    protected void innerDraw() {
        g2.setColor(Color.black);
        for (int i = 0; i < displayRects.size(); i++) {
            g2.fill(displayRects.get(i));
        }
    }

    public void playSnakeCloseAnimation() {
        L.info(getClass(), "Play Snake close Animation...");
        this.snakeBlockColumns = ratio.x * scale;
        this.snakeBlockRows = ratio.y * scale;
        // Ceiling division makes the blocks cover the whole screen. With ratio 3:4 and scale 3 the
        // grid is 9 by 12, and an 800-pixel width gives 89-pixel blocks.
        this.snakeBlockWidth = (int) Math.ceil((float) gp.screenWidth() / snakeBlockColumns);
        this.snakeBlockHeight = (int) Math.ceil((float) gp.screenHeight() / snakeBlockRows);
        this.matrix = new boolean[snakeBlockRows][snakeBlockColumns];
        this.displayRects.clear();
        this.snakeX = 0;
        this.snakeY = 0;
        this.snakeDirection = Direction.RIGHT;
        this.visible = true;
        this.snakeAnimation = true;
        this.closing = true;
        this.opening = false;
        setupSettings();
    }

    /**
     * Keeps displayRects, matrix and sizes from the snake close, which removeLastBlock then strips
     * in reverse.
     */
    public void playSnakeOpenAnimaion() {
        L.info(getClass(), "Play Snake open Animation...");
        this.visible = true;
        this.snakeAnimation = true;
        this.closing = false;
        this.opening = true;
        setupSettings();
    }

    public void playWallCloseAnimation(Direction direction) {
        L.info(getClass(), "Play Wall close Animation...");
        this.snakeBlockColumns = ratio.x * scale;
        this.snakeBlockRows = ratio.y * scale;
        this.snakeBlockWidth = (int) Math.ceil((float) gp.screenWidth() / snakeBlockColumns);
        this.snakeBlockHeight = (int) Math.ceil((float) gp.screenHeight() / snakeBlockRows);
        this.matrix = new boolean[snakeBlockRows][snakeBlockColumns];
        this.displayRects.clear();
        this.snakeX = 0;
        this.snakeY = 0;
        this.snakeDirection = direction;
        this.visible = true;
        this.opening = false;
        this.closing = true;
        this.wallAnimation = true;
        // setupSettings first resets maxCounter to 1, so the slowdown does not compound across
        // calls; with 9 columns a row or column is added every ninth tick.
        setupSettings();
        maxCounter *= snakeBlockColumns;
        // UP and LEFT grow from the bottom row or right column; DOWN and RIGHT keep the top-left
        // start.
        if (snakeDirection == Direction.UP) {
            snakeY = snakeBlockRows - 1;
        } else if (snakeDirection == Direction.LEFT) {
            snakeX = snakeBlockColumns - 1;
        }
    }

    /**
     * Nothing is reset here: direction, sizes and the slowed maxCounter all carry over from
     * playWallCloseAnimation.
     */
    public void playWallOpenAnimation() {
        L.info(getClass(), "Play Wall open Animation...");
        this.visible = true;
        this.wallAnimation = true;
        this.opening = true;
        this.closing = false;
    }

    public void waitForCloseAnimationToFinish() throws InterruptedException {
        while (closing) {
            Thread.sleep(10);
        }
    }

    public void waitForOpenAnimationToFinish() throws InterruptedException {
        while (opening) {
            Thread.sleep(10);
        }
    }

    /**
     * Hides the overlay and drops its rectangles once both phases have ended.
     */
    public void waitForAnimationToFinish() throws InterruptedException {
        while (opening || closing) {
            Thread.sleep(10);
        }
        this.visible = false;
        this.displayRects.clear();
    }
}
