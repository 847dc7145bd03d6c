/*
 * Handles keyboard input on the launcher. Enter starts the game, but only while the launcher UI
 * has start enabled. Q and Escape end the process with exit status -1. All other keys, typed
 * events and releases are ignored.
 */
package pritavio.launcher.component;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import pritavio.manager.log.L;
import pritavio.window.launcher.LauncherPanel;

public class Keys extends LauncherComponent implements KeyListener
{
    public Keys(LauncherPanel lp)
    {
        super(lp);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        L.debug(getClass(), "Key pressed!");
        
        switch (e.getKeyCode())
        {
            case KeyEvent.VK_ENTER:
            {
                // Uses the same start-enabled gate as a mouse press on the start button.
                if (lp.ui.startEnabled)
                {
                    lp.startGame();
                }
                break;
            }
            case KeyEvent.VK_Q:
            case KeyEvent.VK_ESCAPE:
            {
                L.debug(getClass(), "EXIT");
                System.exit(-1);
                break;
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

}
