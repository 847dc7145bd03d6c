/*
 * Runs the base spawner's steps, then logs a debug line and pauses 100 ms. Any Exception thrown by
 * the base steps is printed rather than ending the spawner thread.
 */
package pritavio.debug.game;

import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class DebugAssetAndActionSpawner extends AssetAndActionSpawner {

    public DebugAssetAndActionSpawner ( GamePanel gp ) {
        super(gp);
    }

    @Override
    protected void execute () {
        try {
            super.execute();

            L.debug(getClass(), "DEBUG ASSET -> EXECUTE");

            sleep(100);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

}
