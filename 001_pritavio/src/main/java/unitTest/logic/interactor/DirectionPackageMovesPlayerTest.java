package unitTest.logic.interactor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import pritavio.entity.player.Player;
import pritavio.game.component.GameKeys;
import pritavio.game.component.GameState;
import pritavio.game.component.GameUI;
import pritavio.logic.interactor.IGameInteract;
import pritavio.logic.interactor.InteractPackage;
import pritavio.logic.interactor.handling.DirectionHandler;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

public class DirectionPackageMovesPlayerTest extends AGameTest {

	private static final String[] DIRECTIONS = { "up", "down", "left", "right" };

	protected GamePanel gp;
	protected Player player;
	private DirectionHandler handler;
	protected volatile boolean playing;

	public DirectionPackageMovesPlayerTest() {
		this("Direction package moves player test");
		requestStackTrace = true;
	}

	protected DirectionPackageMovesPlayerTest(String name) {
		super(name);
	}

	@Override
	public void build() throws BuildingException {
		// Tile collisions are ignored in the stripped panel, so the player stands on open ground.
		testGamePanel(createStrippedGamePanel());
		gp = gamePanel();
		gp.gameState = GameState.PlayState;
		// The game's keys reach the skill points window through the UI.
		gp.ui = new GameUI(gp);
		gp.mg.keys = new GameKeys(gp);
		player = gp.container.player;
		player.worldX = 480;
		player.worldY = 480;
		handler = new DirectionHandler(gp);
	}

	@Override
	public void execute() throws ExecutionException {
		startGameLoop();
		// The package travels as the bot sends it, on a free port instead of the game's 9998.
		try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLocalHost());
				Socket bot = new Socket(InetAddress.getLocalHost(), server.getLocalPort());
				Socket game = server.accept()) {
			for (String direction : DIRECTIONS) {
				new InteractPackage(IGameInteract.DIRECTION,
						String.format("{\"direction\":\"%s\", \"steps\": \"48\"}", direction)).send(bot);
				InteractPackage in = new InteractPackage();
				in.receive(game);
				handler.handle(in).send(game);
				InteractPackage reply = new InteractPackage();
				reply.receive(bot);
				cache.put(direction, reply.getJson().getString("worldX") + ", " + reply.getJson().getString("worldY"));
				cache.put(direction + "-held", gp.mg.keys.upPressed || gp.mg.keys.downPressed
						|| gp.mg.keys.leftPressed || gp.mg.keys.rightPressed);
			}
		} catch (IOException e) {
			throw new ExecutionException(e.getMessage());
		} finally {
			playing = false;
		}
	}

	/**
	 * Stands in for the game loop, which updates the player while the handler holds a key, until
	 * playing is cleared.
	 */
	protected void startGameLoop() {
		playing = true;
		new Thread(() -> {
			while (playing) {
				player.update();
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	@Override
	public void verify() throws VerificationException {
		// Up, down, left and right by 48 each, from (480, 480).
		String[] expected = { "480.00, 432.00", "480.00, 480.00", "432.00, 480.00", "480.00, 480.00" };
		for (int i = 0; i < DIRECTIONS.length; i++) {
			assertCacheString(expected[i], DIRECTIONS[i]);
			assertCacheBool(false, DIRECTIONS[i] + "-held");
		}
	}

}
