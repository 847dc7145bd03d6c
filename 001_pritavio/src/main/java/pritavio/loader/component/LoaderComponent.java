/*
 * Gives each loader part the panel it reads from and repaints.
 */
package pritavio.loader.component;

import pritavio.window.UI;
import pritavio.window.loader.LoaderPanel;

public class LoaderComponent extends UI {
	
	protected LoaderPanel lp;
	
	public LoaderComponent(LoaderPanel lp) {
		this.lp = lp;
	}

}
