/*
 * Ends the program from the loader window: every key press is logged, and Q or Escape exits the
 * process with status -1.
 */
package pritavio.loader.component;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import pritavio.manager.log.L;
import pritavio.window.loader.LoaderPanel;

public class Keys extends LoaderComponent implements KeyListener {

	public Keys(LoaderPanel lp) {
		super(lp);
	}

	@Override
	public void keyTyped(KeyEvent e) {}

	@Override
	public void keyPressed(KeyEvent e) {
		
		L.debug(getClass(), "Key pressed!");
		switch (e.getKeyCode()) {
		
		// Q has no body, so it falls through to the Escape case.
		case KeyEvent.VK_Q:
			
		case KeyEvent.VK_ESCAPE:
			L.debug(getClass(), "EXIT");
			System.exit(-1);
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {}

}
