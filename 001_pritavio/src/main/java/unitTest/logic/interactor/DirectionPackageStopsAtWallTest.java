package unitTest.logic.interactor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import pritavio.entity.building.Building;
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

/**
 * The bot asks to walk up 96 while a building stands 32 above the player's feet: the walk ends at
 * the building, with the keys released.
 */
public class DirectionPackageStopsAtWallTest extends AGameTest {

	private GamePanel gp;
	private Player player;
	private volatile boolean playing;

	public DirectionPackageStopsAtWallTest() {
		super("Direction package stops at wall test");
	}

	@Override
	public void build() throws BuildingException {
		testGamePanel(createStrippedGamePanel());
		gp = gamePanel();
		gp.gameState = GameState.PlayState;
		gp.ui = new GameUI(gp);
		gp.mg.keys = new GameKeys(gp);
		player = gp.container.player;
		player.worldX = 480;
		player.worldY = 480;
		// The comparators that sort the added building in with the player
		gp.container.setup();
		Building building = new Building(gp);
		building.worldX = 456;
		building.worldY = 432;
		gp.container.addEntity(building);
	}

	@Override
	public void execute() throws ExecutionException {
		// Stands in for the game loop, as in the direction package test
		playing = true;
		Thread loop = new Thread(() -> {
			while (playing) {
				player.update();
				try {
					Thread.sleep(16);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		loop.start();
		try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLocalHost());
				Socket bot = new Socket(InetAddress.getLocalHost(), server.getLocalPort());
				Socket game = server.accept()) {
			new InteractPackage(IGameInteract.DIRECTION, "{\"direction\":\"up\", \"steps\": \"96\"}").send(bot);
			InteractPackage in = new InteractPackage();
			in.receive(game);
			// A walk that never ends is left behind after three seconds.
			Thread walk = new Thread(() -> new DirectionHandler(gp).handle(in));
			walk.setDaemon(true);
			walk.start();
			walk.join(3000);
			cache.put("finished", !walk.isAlive());
		} catch (IOException | InterruptedException e) {
			throw new ExecutionException(e.getMessage());
		} finally {
			playing = false;
		}
		cache.put("worldY", (int) player.worldY);
		cache.put("held", gp.mg.keys.upPressed);
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheBool(true, "finished");
		// Eight steps of 4 up to the building's lower edge
		assertCacheInt(448, "worldY");
		assertCacheBool(false, "held");
	}

}
