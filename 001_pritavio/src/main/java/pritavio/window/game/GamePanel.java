package pritavio.window.game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pritavio.game.component.AchievementManager;
import pritavio.game.component.AnimatorManager;
import pritavio.game.component.Chat;
import pritavio.game.component.CollisionChecker;
import pritavio.game.component.Container;
import pritavio.game.component.GameState;
import pritavio.game.component.GameTiles;
import pritavio.game.component.GameUI;
import pritavio.game.component.VideoPlayer;
import pritavio.game.component.asset.AssetSpawner;
import pritavio.game.component.message.MessageManager;
import pritavio.manager.log.L;
import pritavio.manager.navigation.Navigator;
import pritavio.window.MRPanel;
import pritavio.worker.WorkerManager;

/**
 * Main game surface. During PlayState, update builds each frame off-screen and draw only blits the
 * finished image.
 */
public class GamePanel extends MRPanel {
	private static final long serialVersionUID = 1L;
	public PritavioGame mg;

	// CONFIG
	private int originalTileSize = 8; // 8x8 Tile
	private int tileScale = 6;
	/**
	 * 8 * 6 = 48 pixels per tile.
	 */
	private int tileSize = originalTileSize * tileScale;
	/**
	 * Zero until setup reads the frame size.
	 */
	private int screenWidth;
	private int screenHeight;

	// WORLD SETTINGS
	private int maxWorldCol = 0;
	private int maxWorldRow = 0;

	// game components
	public Container container;
	public GameTiles tiles;
	public GameUI ui;
	public Navigator nav;
	public WorkerManager worker;
	public AnimatorManager animator;
	public CollisionChecker collision;
	public MessageManager messages;
	public Chat chat;
	public VideoPlayer videoPlayer;
	public AchievementManager achievement;
	public AssetSpawner spawner;

	public GameState gameState = GameState.LoadingState;
	private BufferedImage image;
	
	public List<Long> updateList = new ArrayList<Long>(); 
	// Filled by draw on the paint thread, trimmed and summed by update on the game thread
	public List<Long> drawTimeList = Collections.synchronizedList(new ArrayList<Long>()); 
	public long updateAverage = 0l;
	public long drawTimeAverage = 0l;
	private long startTime = 0l;
	private long endTime = 0l;

	// CONSTRUCTOR
	public GamePanel(PritavioGame mg) {
		this.mg = mg;

		// screen settings
		setBackground(Color.black);
		// Frames are already composed off-screen in createScreenImage and then drawn whole.
		setDoubleBuffered(false);

		initializeComponents();
	}

	protected void initializeComponents() {
		// standard components to set up
		container = new Container(this);
		tiles = new GameTiles(this);
		ui = new GameUI(this);
		nav = new Navigator(this);
		worker = new WorkerManager();
		animator = new AnimatorManager(this);
		collision = new CollisionChecker(this);
		messages = new MessageManager(this);
		chat = new Chat(this);
		videoPlayer = new VideoPlayer(this);
		achievement = new AchievementManager(this);
		spawner = new AssetSpawner(this);

		// Placeholder so draw never sees a null image before the first PlayState update builds a
		// full-screen one.
		image = new BufferedImage(tileSize, tileSize, BufferedImage.TYPE_INT_ARGB);
	}

	public void setup() {
		L.debug(getClass(), "Setup Game Panel");

		// Read first, because createScreenImage sizes its image from these.
		screenWidth = mg.getWidth();
		screenHeight = mg.getHeight();

		// LOAD CONTAINER
		L.debug(getClass(), "Setting up container");
		container.setup();

		// LOAD TILES AND MAP
		L.debug(getClass(), "Loading tiles");
		tiles.loadImages();

		// LOAD AND PREAPRE UI
		L.debug(getClass(), "Preparing the UI paint");
		ui.loadFonts();

		// prepare the windows to have their correct
		// default values for closed and opened
		ui.achievement.closeWindow();
		ui.anim.closeWindow();
		ui.character.openWindow();
		ui.chat.closeWindow();
		ui.dialogue.closeWindow();
		ui.inventory.closeWindow();
		ui.inventoryOption.closeWindow();
		ui.playerDied.closeWindow();
		ui.miniMap.closeWindow();
		ui.money.openWindow();
		ui.stats.closeWindow();

		// PREAPRE WORKER
		L.debug(getClass(), "Preparing workers for heavy tasks!");
		worker.setMaxWorkers(2);
		// already started from the outside from the PritavioGame class
	}

	@Override
	public void update() {
		super.update();

		switch (gameState) {
		// Update time is stored in microseconds. The screen image is rebuilt after the update, so
		// it shows this tick.
		case PlayState:
			// UPDATE GAME
			startTime = System.nanoTime();
			tiles.update();
			container.updateEntities(g2);
			container.updateEffects(g2);
			ui.update();
			messages.update();
			achievement.update();
			spawner.update();
			endTime = System.nanoTime();
			
			updateList.add((endTime - startTime) / 1000);
			updateAverageTimes();
			
			createScreenImage();
			break;

		case VideoState:
			videoPlayer.update();
			break;

		case MainMenuState:
		case CharacterCreation:
		case GameMenuState:
		case EditorState:
		// The navigator waits for the transition animation, which only advances here.
		case LoadingState:
			// UPDATE MENU
			ui.update();
			break;

		// Tiles, entities and effects are frozen here and the screen image is not rebuilt, so draw
		// keeps showing the last PlayState frame.
		case DialogueState:
		case PauseState:
			// UPDATE MENU WITH ALWAYS PLAYING COMPONENTS
			ui.update();
			messages.update();
			achievement.update();
			break;
		}
	}

	/**
	 * Keeps the last FPS * 5 = 300 samples per list; drawTimeList holds draw durations in microseconds.
	 * The averages only change while debugging and otherwise keep their last values.
	 */
	private void updateAverageTimes() {
		// keep the samples of the last five seconds
		while (updateList.size() > (PritavioGame.FPS * 5)) {
			updateList.remove(0);
		}
		while (drawTimeList.size() > (PritavioGame.FPS * 5)) {
			drawTimeList.remove(0);
		}
		
		// drawTimeList is filled from draw, so the first update can find it empty.
		if (updateList.size() == 0 ||
			drawTimeList.size() == 0) {
			// we need data set for calculate
			// skip at the beginning
			return;
		}
		
		if (ui.debugging == false) {
			// don't need calculation
			return;
		}

		long total = 0;
		for (int i=0; i < updateList.size(); i++) {
			total += updateList.get(i);
		}
		updateAverage = total / updateList.size();
		
		total = 0;
		for (int i=0; i < drawTimeList.size(); i++) {
			total += drawTimeList.get(i);
		}
		drawTimeAverage = total / drawTimeList.size();
	}

	/**
	 * Draw order is stacking order: tiles first, then entities, effects and messages, with the UI
	 * on top. A new image per tick means draw never sees a half-built frame.
	 */
	private void createScreenImage() {
		BufferedImage newImage = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D ig2 = newImage.createGraphics();

		tiles.draw(ig2);
		container.drawEntities(ig2);
		container.drawEffects(ig2);
		messages.draw(ig2);
		ui.draw(ig2);
		ui.drawEntityList();
		ui.drawGameState(gameState);
		ui.drawFpsTimes();

		ig2.dispose();

		// SWAP IMAGE WITH MAIN SCREEN IMAGE
		this.image = newImage;
	}

	/**
	 * Game states only blit the prepared image, which already holds the state label and timings.
	 * Menus draw them over the menu, with the graphics the menu was drawn with.
	 */
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);

		switch (gameState) {
		case PlayState:
		case DialogueState:
		case PauseState:
			// DRAW GAME
			// Own times, as update writes startTime and endTime on the game thread
			long drawStart = System.nanoTime();
			g2.drawImage(image, 0, 0, image.getWidth(), image.getHeight(), null);
			long drawEnd = System.nanoTime();
			
			drawTimeList.add((drawEnd - drawStart) / 1000);
			break;

		case VideoState:
			videoPlayer.draw(g2);
			break;

		case MainMenuState:
		case CharacterCreation:
		case GameMenuState:
		case EditorState:
			// DRAW MENU
			ui.draw(g2);
			ui.drawGameState(gameState);
			ui.drawFpsTimes();
			break;
		}
	}

	// GETTER
	public int tileSize() {
		return tileSize;
	}

	public int screenWidth() {
		return screenWidth;
	}

	public int screenHeight() {
		return screenHeight;
	}

	public void maxWorldCol(int columns) {
		maxWorldCol = columns;
	}

	public int maxWorldCol() {
		return maxWorldCol;
	}

	public void maxWorldRow(int rows) {
		maxWorldRow = rows;
	}

	public int maxWorldRow() {
		return maxWorldRow;
	}

}
