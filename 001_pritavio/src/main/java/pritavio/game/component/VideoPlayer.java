/*
 * Wraps a VideoFramework as a game component: update, setup and draw each run the GameComponent
 * base step first and then pass the same call to the framework.
 */
package pritavio.game.component;

import java.awt.Graphics2D;

import pritavio.video.VideoFramework;
import pritavio.window.game.GamePanel;

public class VideoPlayer extends GameComponent {

    public VideoFramework framework;

    public VideoPlayer(GamePanel gp) {
        super(gp);

        this.framework = new VideoFramework(gp);

    }

    public void update() {
        super.update();
        framework.update();
    }

    public void setup() {
        super.setup();
        framework.setup();
    }

    public void draw(Graphics2D g2) {
        super.draw(g2);
        framework.draw(g2);
    }




}
