/*
 * Base for game components, holding the GamePanel. draw stores the Graphics2D and calls setup
 * while the public setup flag is false. The base setup sets that flag, so later draws skip it.
 */
package pritavio.game.component;

import java.awt.Graphics2D;

import pritavio.entity.player.Player;
import pritavio.window.game.GamePanel;

public class GameComponent {

    protected GamePanel gp;
    protected Graphics2D g2;
    public boolean setup;

    public GameComponent(GamePanel gp) {
        this.setup = false;
        this.gp = gp;
    }

    public void update() {
        // Platzhalter
    }

    public void setup() {
        this.setup = true; 
    }

    public void draw(Graphics2D g2) {
        this.g2 = g2;

        if (!setup) {
            setup();
        }
    }

    // Liefert den aktuellen Player aus dem Container des Spiels.
    protected Player player() {
        return gp.container.player;
    }
}
