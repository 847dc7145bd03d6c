/*
 * Listens for key presses on behalf of a BotLauncher and asks it to exit when Q or Escape is
 * pressed; typed and released events are ignored.
 */
package pritavio.bot.launcher.component;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import pritavio.bot.launcher.BotLauncher;

/**
 * Bot launcher keyboard handler. Q or Escape exits.
 */
public class LauncherKeys implements KeyListener
{
    private BotLauncher launcher;

    public LauncherKeys(BotLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
            // Q falls through to the Escape case, so both keys call exit.
            case KeyEvent.VK_Q:
            case KeyEvent.VK_ESCAPE:
            {
                launcher.exit();
                break;
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
    }

}
