package unitTest.logic.interactor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import pritavio.entity.building.Building;
import pritavio.logic.interactor.IGameInteract;
import pritavio.logic.interactor.InteractPackage;
import pritavio.logic.interactor.handling.DirectionHandler;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * The bot asks to walk up 96 while a building stands 32 above the player's feet: the walk ends at
 * the building, with the keys released.
 */
public class DirectionPackageStopsAtWallTest extends DirectionPackageMovesPlayerTest {

	public DirectionPackageStopsAtWallTest() {
		super("Direction package stops at wall test");
	}

	@Override
	public void build() throws BuildingException {
		super.build();
		// The comparators that sort the added building in with the player
		gp.container.setup();
		Building building = new Building(gp);
		building.worldX = 456;
		building.worldY = 432;
		gp.container.addEntity(building);
	}

	@Override
	public void execute() throws ExecutionException {
		startGameLoop();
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
