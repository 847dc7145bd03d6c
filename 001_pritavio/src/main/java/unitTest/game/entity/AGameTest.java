package unitTest.game.entity;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import pritavio.entity.Entity;
import pritavio.entity.inventory.Inventory;
import pritavio.game.component.CollisionChecker;
import pritavio.game.component.Container;
import pritavio.game.component.GameKeys;
import pritavio.game.component.GameMouse;
import pritavio.game.component.GameState;
import pritavio.game.ui.window.inventory.InventoryWindow;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;
import pritavio.worker.IWorkerTask;
import pritavio.worker.WorkerManager;

import rms.output.NoOutput;
import rms.test.test.AUnitTest;

public abstract class AGameTest extends AUnitTest {
    private GamePanel gp;

    public AGameTest(String name) {
        super(name);
    }

    /**
     * Generates the dummy game panel instance. It does not effect any game
     * components and is therefore void.
     * 
     * @return the dummy game panel instance
     */
    protected GamePanel generateGamePanel() {
        PritavioGame mg = new PritavioGame(new NoOutput());
        // The no-op setup, update and draw keep this panel from driving any game component.
        mg.gp = new GamePanel(mg) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void initializeComponents() {}

            @Override
            public void setup() {}

            @Override
            public void update() {}

            @Override
            public void draw(Graphics2D g2) {}
        };
        return mg.gp;
    }

    /**
     * Builds a panel with only what entity updates need: tile collisions are ignored and worker
     * tasks are dropped instead of queued.
     */
    protected GamePanel createStrippedGamePanel() {
        PritavioGame mg = new PritavioGame(new NoOutput(), null);
        GamePanel gp = new GamePanel(mg) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void initializeComponents() {
                this.collision = new CollisionChecker(this) {
                    @Override
                    public void checkTiles(Entity entity) {}
                };
                this.container = new Container(this);
                this.container.setPlayer();
                this.worker = new WorkerManager() {
                    @Override
                    public WorkerManager addTask(IWorkerTask task) {
                        return this;
                    }
                };
            }

            @Override
            public void update() {}

            @Override
            public void draw(Graphics2D g2) {}
        };
        // A 999 by 999 world limit leaves room for the coordinates the movement tests use.
        gp.maxWorldRow(999);
        gp.maxWorldCol(999);
        // The game points back at this panel, so code reaching the panel through the game sees
        // this instance.
        mg.gp = gp;
        return gp;
    }

    /**
     * Builds a whole panel with the game's keys and mouse, set up as the game window does, and
     * puts it into PlayState with a player. The UI is drawn once, off screen, so the open windows
     * are set up; drawWindows does the same after opening more.
     */
    protected GamePanel createPlayingGamePanel() {
        PritavioGame mg = new PritavioGame(new NoOutput());
        mg.setSize(PritavioGame.WIDTH, PritavioGame.HEIGHT);
        mg.gp = new GamePanel(mg);
        mg.keys = new GameKeys(mg.gp);
        mg.mouse = new GameMouse(mg.gp);
        mg.gp.setup();
        mg.gp.container.setPlayer();
        mg.gp.gameState = GameState.PlayState;
        drawWindows(mg.gp);
        return mg.gp;
    }

    /**
     * The same as the test's panel, with an empty player inventory of the given number of pages.
     */
    protected GamePanel createPlayingGamePanel(int inventoryPages) {
        GamePanel gp = createPlayingGamePanel();
        testGamePanel(gp);
        gp.container.player.inventory = new Inventory(gp, inventoryPages);
        return gp;
    }

    protected void drawWindows(GamePanel gp) {
        gp.ui.draw(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics());
    }

    protected void pressKey(int keyCode) {
        gamePanel().mg.keys.keyPressed(new KeyEvent(gamePanel(), KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Hands a left button event to the game's mouse, as the window's listener does.
     */
    protected void mouse(int id, int x, int y) {
        mouse(id, x, y, MouseEvent.BUTTON1);
    }

    protected void mouse(int id, int x, int y, int button) {
        GameMouse mouse = gamePanel().mg.mouse;
        MouseEvent event = new MouseEvent(gamePanel(), id, 0, 0, x, y, 1, false, button);
        switch (id) {
        case MouseEvent.MOUSE_MOVED -> mouse.mouseMoved(event);
        case MouseEvent.MOUSE_PRESSED -> mouse.mousePressed(event);
        case MouseEvent.MOUSE_DRAGGED -> mouse.mouseDragged(event);
        default -> mouse.mouseReleased(event);
        }
    }

    /**
     * The same at the middle of an inventory slot, laid out as the window draws its slots.
     */
    protected void mouseOnSlot(int id, int column, int row, int button) {
        InventoryWindow inventory = gamePanel().ui.inventory;
        int tileWidth = (inventory.width - 30) / 4;
        int tileHeight = (inventory.height - 100) / 5;
        mouse(id, inventory.posX + 15 + column * tileWidth + tileWidth / 2, inventory.posY + 50 + row * tileHeight + tileHeight / 2, button);
    }

    protected GamePanel createGamePanel() {
        gp = generateGamePanel();
        return gp;
    }

    protected GamePanel gamePanel() {
        if (gp == null)
            createGamePanel();
        return gp;
    }

    /**
     * Replaces the cached panel; call it before any entity is created so the entities bind to this
     * panel.
     */
    protected void testGamePanel(GamePanel gp) {
        this.gp = gp;
    }

}
