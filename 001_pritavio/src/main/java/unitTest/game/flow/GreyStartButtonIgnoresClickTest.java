/*
 * Builds a launcher panel with no parent game and a startGame that only sets a flag, then gives it
 * its UI and mouse handler. It moves the mouse to (520, 400) and presses the left button at the
 * same point. The flag staying false shows that the press did not start the game.
 */
package unitTest.game.flow;

import java.awt.event.MouseEvent;

import pritavio.launcher.component.LauncherUI;
import pritavio.launcher.component.Mouse;
import pritavio.window.launcher.LauncherPanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

/**
 * A left click on the launcher's Start while it is still grey does not start the game, as Enter
 * does not.
 */
public class GreyStartButtonIgnoresClickTest extends AUnitTest {
    private LauncherPanel lp;
    private boolean started;

    public GreyStartButtonIgnoresClickTest() {
        super("Grey start button ignores a click");
    }

    @Override
    public void build() throws BuildingException {
        // Because startGame is overridden, a start that slips through only sets the flag and
        // launches nothing.
        lp = new LauncherPanel(null) {
            @Override
            public void startGame() {
                started = true;
            }
        };
        lp.ui = new LauncherUI(lp);
        lp.mouse = new Mouse(lp);
    }

    @Override
    public void execute() throws ExecutionException {
        // The move comes first so the hover position is set before the press, as in a real click.
        lp.mouse.mouseMoved(new MouseEvent(lp, MouseEvent.MOUSE_MOVED, 0, 0, 520, 400, 0, false));
        lp.mouse.mousePressed(new MouseEvent(lp, MouseEvent.MOUSE_PRESSED, 0, 0, 520, 400, 1, false, MouseEvent.BUTTON1));
        cache.put("started", started);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(false, "started");
    }
}
