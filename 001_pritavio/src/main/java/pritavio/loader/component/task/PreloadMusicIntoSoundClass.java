/*
 * Shows a series of status messages on the loader panel around a sound test: a double-length
 * pause, the test, then four standard pauses. An interrupt ends the sequence early without an
 * error.
 */
package pritavio.loader.component.task;

import pritavio.loader.component.LoaderTask;
import pritavio.manager.sound.Sounds;

public class PreloadMusicIntoSoundClass extends LoaderTask {

	public PreloadMusicIntoSoundClass() {
		super("Preload music into sound class");
	}

	@Override
	public void execute() {
		try {
			feedback("Playing music for the kids...");
			sleep(getSleepDelay() * 2);
			Sounds.getInstance().testSounds();
			feedback("Playing some more...");
			this.sleep();
			feedback("Playing some more.");
			this.sleep();
			feedback("Playing some more..");
			this.sleep();
			feedback("Playing some more...");
			this.sleep();
		} catch (InterruptedException e) {}
	}

}
