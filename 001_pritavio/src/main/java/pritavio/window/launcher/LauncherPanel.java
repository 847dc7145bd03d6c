/*
 * Launcher window content. Once setup runs it builds its UI and input handlers, then waits for a
 * version step that pauses one second on a background thread and enables the start button.
 * Starting the game creates the game object, queues the loader tasks that prepare and launch it,
 * runs the loader, and disposes the launcher frame. The key, mouse, motion and wheel listeners are
 * registered on the owning frame, not on the panel.
 */
package pritavio.window.launcher;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.debug.window.game.DebugPritavioGame;
import pritavio.game.Config;
import pritavio.launcher.component.Keys;
import pritavio.launcher.component.LauncherUI;
import pritavio.launcher.component.Mouse;
import pritavio.loader.component.task.DownloadImagesFromServer;
import pritavio.loader.component.task.DownloadMapsFromServer;
import pritavio.loader.component.task.DownloadWallpapersFromServer;
import pritavio.loader.component.task.LaunchPritavioGame;
import pritavio.loader.component.task.LoadGameFromFileTask;
import pritavio.loader.component.task.PreloadAchievements;
import pritavio.loader.component.task.PreloadFilesIntoFileManager;
import pritavio.loader.component.task.PreloadFontsIntoFontManager;
import pritavio.loader.component.task.PreloadImagesIntoImageManager;
import pritavio.loader.component.task.PreloadLanguagesIntoLanguageManager;
import pritavio.loader.component.task.PreloadMusicIntoSoundClass;
import pritavio.loader.component.task.PreparePritavioGame;
import pritavio.loader.component.task.VerifyEntityModelsTask;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.MRPanel;
import pritavio.window.game.PritavioGame;
import pritavio.window.loader.PritavioLoader;

import rms.output.print.SystemOutPrint;

public class LauncherPanel extends MRPanel {

	private static final long serialVersionUID = 1L;

	public PritavioLauncher ml;
	public LauncherUI ui;
	public Keys keys;
	public Mouse mouse;
	
	/**
	 * Set only in startGame and handed to the game-related tasks in generateLoader. If
	 * generateLoader is called before startGame, those tasks receive null.
	 */
	private PritavioGame game;

	public LauncherPanel(PritavioLauncher pritavioLauncher) {
		ml = pritavioLauncher;
	}

	@Override
    public void setup(Graphics2D g2) {
		super.setup(g2);
		
		setBackground(Color.green);
		setDoubleBuffered(true);
		
		Fonts.loadBasicFonts();
		
		ui = new LauncherUI(this);
		keys = new Keys(this);
		mouse = new Mouse(this);

		L.debug(getClass(), "Add key listener");
		ml.addKeyListener(keys);
		L.debug(getClass(), "Add mouse listner");
		ml.addMouseListener(mouse);
		ml.addMouseMotionListener(mouse);
		ml.addMouseWheelListener(mouse);
	}

	@Override
	public void draw(Graphics2D g2) {
		ui.draw(g2);
		mouse.draw(g2);
	}

	public void checkVersion() {// no version checking for now
		repaint();
		
		// The one-second wait runs on its own thread, so the caller and the repaint requested
		// above are not held up. showStartButton then sets the UI flag from that thread.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				L.debug(getClass(), "Check version...");
				
				try {
					// No version check yet
					Thread.sleep(1000);
					showStartButton();
				} catch (InterruptedException e) {
					L.error(getClass(), "Check version thread interrupted!");
				}
			}

		});
		thread.start();
	}

	/**
	 * We checked the version, let the user choice to start the game
	 */
	protected void showStartButton() {
		ui.startEnabled = true;
		repaint();
	}

	/**
	 * Render the start button on hover image
	 */
	protected void startButtonOnHover() {
		ui.startOnHover = true;
		repaint();
	}
	
	/**
	 * Launch the game
	 */
	public void startGame() {
		L.debug(getClass(), "Start game loader...");
		
		// The game must exist before generateLoader(), because most tasks hold this reference. In
		// debug stage it is replaced by a DebugPritavioGame before any task sees it.
		game = new PritavioGame(new SystemOutPrint());

		/** Debug purpose */
		if (Config.DEBUG_STAGE) {
			game = new DebugPritavioGame(new SystemOutPrint());
		}

		// Generate the game loader
		PritavioLoader loader = generateLoader();
		// run() only shows the loader frame and starts its worker thread, so it returns at once.
		// The launcher is therefore disposed while the loader tasks are still running.
		loader.run();

		ml.dispose();
	}

	/**
	 * Generate the game loader task which will load all the game requirements.
	 */
	public PritavioLoader generateLoader() {
		PritavioLoader loader = new PritavioLoader();
		loader.addTask(new PreparePritavioGame(game));

		// With OPTIMIZE set, the download and preload tasks for maps, wallpapers, images, files,
		// fonts and music are left out. In both cases preparation is queued first and
		// LaunchPritavioGame last.
		if (!Config.OPTIMIZE) {
			loader.addTask(new DownloadMapsFromServer());
			loader.addTask(new DownloadWallpapersFromServer());
			loader.addTask(new DownloadImagesFromServer());
			loader.addTask(new PreloadFilesIntoFileManager());
			loader.addTask(new PreloadImagesIntoImageManager(game));
			loader.addTask(new PreloadFontsIntoFontManager());
			loader.addTask(new PreloadMusicIntoSoundClass());
		}
		loader.addTask(new PreloadAchievements());
		loader.addTask(new PreloadLanguagesIntoLanguageManager());
		loader.addTask(new VerifyEntityModelsTask(game));
		loader.addTask(new LoadGameFromFileTask(game));
		loader.addTask(new LaunchPritavioGame(game));

		return loader;
	}
}
