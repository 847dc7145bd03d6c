/*
 * Program entry point. main registers classes whose log output is suppressed, runs a few
 * conversion and item-creation self-tests against a throwaway game, then builds the 640x480
 * launcher frame and runs it. run either starts the game loader directly when SKIP_LAUNCHER is set
 * or begins the launcher's version step, which later enables the start button. generateWindow must
 * run before run, because it creates the LauncherPanel that run uses.
 */
package pritavio.window.launcher;

import pritavio.debug.window.game.DebugGamePanel;
import pritavio.debug.window.game.DebugPritavioGame;
import pritavio.entity.create.ItemEntityCreator;
import pritavio.entity.monster.skill.MonsterAttacker;
import pritavio.entity.monster.skill.MonsterMover;
import pritavio.entity.projectile.variants.Fireball;
import pritavio.game.Config;
import pritavio.game._struct.EntityItemTypeConversion;
import pritavio.game._struct.EntityTypeConversion;
import pritavio.game.ui.editor.window.WorldMap;
import pritavio.loader.component.task.VerifyEntityModelsTask;
import pritavio.manager.log.L;
import pritavio.manager.xp.XpManager;
import pritavio.window.MRFrame;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;

import lansatec.helper.frame.Frame;

public class PritavioLauncher extends MRFrame {
	private static final long serialVersionUID = 1L;
	
	public static final int WIDTH = 640;
	public static final int HEIGHT = 480;
	
	private LauncherPanel lp;
	
	public static void main(String[] args) {
		setupLoggingConfig();
		executeSomeTests();

		PritavioLauncher launcher = new PritavioLauncher();
		launcher.generateWindow();
		launcher.showWindow();
		launcher.run();
	}
	
	/**
	 * Setup logging config.
	 */
	private static void setupLoggingConfig() {
		L.getInstance().addIgnoreClass(VerifyEntityModelsTask.class);
		L.getInstance().addIgnoreClass(XpManager.class);
		L.getInstance().addIgnoreClass(WorldMap.class);
		L.getInstance().addIgnoreClass(DebugGamePanel.class);
		L.getInstance().addIgnoreClass(DebugPritavioGame.class);
		L.getInstance().addIgnoreClass(MonsterAttacker.class);
		L.getInstance().addIgnoreClass(MonsterMover.class);
		L.getInstance().addIgnoreClass(Fireball.class);
	}

	/**
	 * Mainly for some conveniance test
	 */
	private static void executeSomeTests() {
		// The game gets a null output argument, since it exists only so the GamePanel and
		// ItemEntityCreator below have something to be built on.
		PritavioGame mg = new PritavioGame(null);
		GamePanel      gp = new GamePanel(mg);
		ItemEntityCreator itemCreator = new ItemEntityCreator(gp);
		
		// Test type conversions. Move to JUnit test if tests grow..
		EntityTypeConversion         typeConverter = new EntityTypeConversion();
		EntityItemTypeConversion typeItemConverter = new EntityItemTypeConversion();
		
		itemCreator.test();
		typeConverter.test();
		typeItemConverter.test();
	}

	@Override
	public void generateWindow() {
		lp = new LauncherPanel(this);

		super.generateWindow();

		setTitle("Pritavio launcher");
		setContentPane(lp);

		setSize(WIDTH, HEIGHT);

		// Passing null centres the frame on the screen.
		setLocationRelativeTo(null);
		
		Frame frame = new Frame();
		frame.hideTitleBar(this);
	}

	@Override
	public void run() {
		// Here startGame runs on the calling thread, so the loader is started straight from main
		// without waiting for a start button.
		if (Config.SKIP_LAUNCHER) {
			lp.startGame();
			return;
		}

		lp.checkVersion();
	}
}
