package pritavio.window.game;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pritavio.game.FilePath;
import pritavio.game.Struct;
import pritavio.game.component.GameKeys;
import pritavio.game.component.GameMouse;
import pritavio.game.component.GameState;
import pritavio.logic.interactor.GameInteractorApi;
import pritavio.logic.io.file.GameJsonConverter;
import pritavio.logic.io.file.JsonFile;
import pritavio.manager.log.L;
import pritavio.manager.sound.Sounds;
import pritavio.window.MRFrame;

import rms.output.IOutput;

import lansatec.helper.frame.Frame;
import lansatec.structure.json.JsonObject;

public class PritavioGame extends MRFrame {
	private static final long serialVersionUID = 1L;

	// CONFIG
	public final static int WIDTH = 1280;
	public final static int HEIGHT = 720;
	public final static int FPS = 60;
	public final int oneSecond = (int) Math.pow(10, 9);
	public int currentFPS = 0;
	/**
	 * Integer division happens first: 1000000000 / 60 = 16666666, which is then widened to double.
	 */
	public double interval = oneSecond / FPS;
	public boolean isAdmin = false;
	
	// save and transfer data
	public Map<String, Object> data;
	
	// BASE ASSETS
	public IOutput output;
	
	// MAIN GAME COMPONENT
	public GamePanel gp;

	// INPUT SETTING
	public GameKeys keys;
	public GameMouse mouse;
	// EVENT
	public GameInteractorApi interactor;

	// Thread
	private volatile Thread gameThread;
	
	// GAME JSON
	public JsonObject gameJson;
	
	// CONSTRUCTOR
	public PritavioGame(IOutput output) {
		this(output, null);
	}
	
	public PritavioGame(IOutput output, GamePanel gp) {
		this.output = output;
		this.gp = gp;
		
		// prepare data
		data = new HashMap<String, Object>();
	}

	/**
	 * Builds gp unless one was passed in. Must run before run(), since the false defaults put into
	 * data here are unboxed in handleGameState, and a missing key throws.
	 */
	@Override
	public void generateWindow() {
		if (gp == null) {
			gp = new GamePanel(this);
		}

		super.generateWindow();

		setTitle("Pritavio game");

		// set top-level container
		setContentPane(gp);

		// set frame to game size
		setSize(WIDTH, HEIGHT);
		setLocationRelativeTo(null);

		// make fullscreen
		Frame frame = new Frame();
		frame.setToFullscreen(this);

		// generate interactor
		interactor = new GameInteractorApi(gp);

		// add keylistener
		L.debug(getClass(), "Initialize key listeners");
		keys = new GameKeys(gp);
		addKeyListener(keys);
		
		// add mouselistener
		L.debug(getClass(), "Initialize mouse listeners");
		mouse = new GameMouse(gp);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
		mouse.applyCustom();
		
		// prepare data
		// set the initial information to the map
		data.put("firstStart", false);
		data.put("playIntro", false);
		data.put("createState", false);
		
		// setup gamepanel
		gp.setup();
	}

	/**
	 * The worker and game loop start first. The interactor starts about 5 seconds later on its own
	 * thread, even if that sleep is interrupted.
	 */
	@Override
	public void run() {
		// generate threading
		gp.worker.start();
		startThreading();

		// check the current game state
		handleGameState();

		// Thread
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// SLEEP THREAD
				// FOR WAITING
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
				}

				// START INTERACTOR
				interactor.start();
			}
		});
		thread.start();
	}

	/**
	 * playIntro is checked after createState, so the intro wins when both are set. A missing or
	 * null gameState falls back to the main menu. PlayState and PauseState both go through
	 * navigateToHomeTown, and an unmatched string leaves gp.gameState unchanged.
	 */
	public void handleGameState() {
		// get the data
		boolean firstStart = (boolean) data.get("firstStart");
		
		if ((boolean) data.get("createState")) {
			// if we want to create
			data.put("gameState", Struct.gameStateToString(GameState.CharacterCreation));
		}
		
		if ((boolean) data.get("playIntro")) {
			// if we want to play the intro for first
			data.put("gameState", Struct.gameStateToString(GameState.VideoState));
			data.put("video", "pritavio-intro");
		}
		
		if (data.containsKey("gameState") == false ||
			data.get("gameState") == null) {
			// start the game!
			data.put("gameState", Struct.gameStateToString(GameState.MainMenuState));
		}

		// get state
		String state = data.get("gameState").toString();
		
		L.debug(getClass(), String.format("Navigating to game state: '%s'...", state));
		if (Struct.gameStateToString(GameState.MainMenuState).contentEquals(state)) {
			gp.gameState = GameState.MainMenuState;
		} else if (Struct.gameStateToString(GameState.CharacterCreation).contentEquals(state)) {
			gp.gameState = GameState.CharacterCreation;
		} else if (Struct.gameStateToString(GameState.VideoState).contentEquals(state)) {
			gp.gameState = GameState.VideoState;
		} else if (Struct.gameStateToString(GameState.PlayState).contentEquals(state)) {
			gp.nav.navigateToHomeTown();
		} else if (Struct.gameStateToString(GameState.PauseState).contentEquals(state)) {
			gp.nav.navigateToHomeTown();
		}
	}

	private void initializeThreading() {
		L.debug(getClass(), "INITIALIZE GAME THREADING");
		// every clock a pulse beat
		gameThread = new Thread(new Runnable() {
			public void run() {
				// run as long as the thread reference is this thread
				long lastTime = System.nanoTime();
				long timer = 0l;
				int drawCount = 0;

				long delay = oneSecond / FPS;
				long currentTime;
				// The loop ends when gameThread is cleared or replaced; an interrupt alone does not
				// stop it. It spins without sleeping until one delay has passed since the last tick.
				while (gameThread == Thread.currentThread()) {
					currentTime = System.nanoTime();

					// check time for controlling interval of game
					if (lastTime + delay > currentTime) {
						continue;
					}

					// modify
					timer += currentTime - lastTime;
					lastTime = currentTime;

					// do the game stuff!
					// WE USE UPDATE AND DRAW AS BEAT NODE
					tick();

					drawCount++;
					// currentFPS is the tick count over roughly the last second, about 60. Any
					// time beyond one second is dropped when timer resets.
					if (timer >= oneSecond) {
						// apply fps
						currentFPS = drawCount;
						drawCount = 0;
						timer = 0;
					}
				}
			}
		});
	}

	/**
	 * repaint only schedules painting on the Swing event thread, so draw runs after, and apart
	 * from, this update.
	 */
	public void tick() {
		// UPDATE THE GAME
		gp.update();

		// start GAME DRAWING
		gp.repaint();
	}

	public void startThreading() {
		// replace a running thread
		if (gameThread != null && gameThread.isAlive()) {
			gameThread.interrupt();
			gameThread = null;
		}

		// if thread is not initialised
		if (gameThread == null) {
			initializeThreading();
		}

		L.debug(getClass(), "START GAME THREAD!");
		gameThread.start();
	}

	public void stopThreading() {
		if (gameThread != null) {
			gameThread.interrupt();
		}

		gameThread = null;
	}

	public void exitGame() {
		// close the game
		
		Sounds.stop();
		interactor.stop();
		stopThreading();
		
		// Saving is skipped during video and character creation. System.exit then ends any
		// remaining threads.
		if (gp.gameState != GameState.VideoState &&
			gp.gameState != GameState.CharacterCreation) {
			// it is allowed to save
			saveGame();
		}
		
		dispose();
		System.exit(0);
	}

	/**
	 * Without a player nothing is written. The path is relative to the working directory.
	 */
	public void saveGame() {
		if (gp.container.player == null) {
			L.debug(getClass(), "Saving Aborted! No player data found!");
			// exit here! --
			return;
		}
		
		L.debug(getClass(), "SAVE GAME...");
		
		// CONVERT
		GameJsonConverter converter = new GameJsonConverter();
		JsonObject json = converter.convertGameToJson(gp);
		
		// SAVE
		File file = new File(FilePath.SAVE_GAME_LOCATION);
		new JsonFile().writeJsonToFile(json, file);
		
		L.debug(getClass(), "Saving done!");
	}
}
