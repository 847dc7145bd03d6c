/*
 * Checks that starting the game loop a second time leaves a single loop thread. The game gets a
 * stub GamePanel whose update only records the calling thread in a concurrent set, and the loop is
 * started twice. After a short pause the set is cleared and refilled for 100 ms, so one distinct
 * thread in that window means the first loop stopped ticking.
 */
package unitTest.game.flow;

import java.awt.Graphics2D;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;

import rms.output.NoOutput;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

/**
 * startThreading while the game loop runs replaces the loop: afterwards one thread ticks the game.
 */
public class GameLoopStartedAgainRunsAloneTest extends AUnitTest {

    /**
     * The set is concurrent because loop threads add to it while the test thread clears and reads
     * it, and duplicates collapse, so its size counts threads, not ticks.
     */
    private final Set<Thread> loops = ConcurrentHashMap.newKeySet();
    private PritavioGame game;

    public GameLoopStartedAgainRunsAloneTest() {
        super("Game loop started again runs alone test");
    }

    @Override
    public void build() throws BuildingException {
        game = new PritavioGame(new NoOutput());
        // A panel that only notes the thread of each tick
        game.gp = new GamePanel(game) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void initializeComponents() {}

            @Override
            public void update() {
                loops.add(Thread.currentThread());
            }

            @Override
            public void draw(Graphics2D g2) {}
        };
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            game.startThreading();
            Thread.sleep(100);
            game.startThreading();
            // The pause gives a replaced loop time to finish its last tick before the set is
            // cleared.
            Thread.sleep(50);
            loops.clear();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new ExecutionException(e.getMessage());
        } finally {
            // The count is cached in finally, so it is kept even if a sleep is interrupted, and
            // stopThreading then ends the loop.
            cache.put("loops", loops.size());
            game.stopThreading();
        }
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(1, "loops");
    }
}
