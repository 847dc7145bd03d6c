/*
 * A UI base that keeps the launcher panel so subclasses can reach its state.
 */
package pritavio.launcher.component;

import pritavio.window.UI;
import pritavio.window.launcher.LauncherPanel;

public class LauncherComponent extends UI
{
    protected LauncherPanel lp;

    public LauncherComponent(LauncherPanel lp)
    {
        this.lp = lp;
    }
}
