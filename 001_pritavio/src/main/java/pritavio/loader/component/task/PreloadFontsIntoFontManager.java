/*
 * Runs the static Fonts.loadFonts() directly, without pausing or sending feedback to the loader
 * panel.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.manager.font.Fonts;

public class PreloadFontsIntoFontManager extends LoaderTask {

	public PreloadFontsIntoFontManager() {
		super("Preload fonts into font manager");
	}

	@Override
	public void execute() {
		Fonts.loadFonts();
	}

}
