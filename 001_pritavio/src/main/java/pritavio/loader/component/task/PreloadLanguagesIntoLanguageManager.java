/*
 * Calls the static Languages.load() and passes on any InterruptedException; this step adds no
 * pause and no panel feedback of its own.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.manager.language.Languages;

public class PreloadLanguagesIntoLanguageManager extends LoaderTask {

	public PreloadLanguagesIntoLanguageManager() {
		super("Pre load languages into language manager");
	}

	@Override
	public void execute() throws InterruptedException {
		Languages.load();
	}

}
