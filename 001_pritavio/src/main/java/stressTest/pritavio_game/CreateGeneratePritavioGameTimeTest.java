/*
 * Times construction of a silent PritavioGame plus generateWindow and showWindow, then tears the
 * game down. Whether the game panel exists is written to the test cache before teardown, because
 * game is set to null afterwards and verify cannot read it. The stop and dispose calls come after
 * postTime, so they are not counted. verify requires both timestamps to be set and the elapsed
 * time to be at most 900 ms.
 */
package stressTest.pritavio_game;

import pritavio.manager.image.Images;
import pritavio.window.game.PritavioGame;

import rms.output.NoOutput;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class CreateGeneratePritavioGameTimeTest extends AUnitTest {
	
	private int limit;
	private long preTime;
	private long postTime;
	private PritavioGame game;

	public CreateGeneratePritavioGameTimeTest() {
		super("Create generate pritavio game time test (<450)");
	}

	public void build() throws BuildingException {
		limit = 900;
		preTime = 0;
		postTime = 0;
		game = null;
		Images.getInstance().clear();
	}

	public void execute() throws ExecutionException {
		preTime = System.currentTimeMillis();
		// generate basic game manually
		game = createBasicPritavioGame();
		// NOT EXECUTE ALL
		game.generateWindow();
		// SHOW WINDOW
		game.showWindow();
		postTime = System.currentTimeMillis();
		// check about game panel within game...
		cache.put("gp-ok", game.gp != null);
		// STOP all kind of threaded processes
		game.stopThreading();
		game.interactor.stop();
		game.dispose();
		game = null;
	}
	
	public void verify() throws VerificationException {
		if(preTime == 0 || postTime == 0) {
			throw new VerificationException("Pre or Post-time is still zero!");
		}
		int result = (int) (postTime - preTime);
		String message = String.format("Build (%d / %d) of generate pritavio game class is to long!", result, limit);
		Assert.notBiggerThen(result, limit, message);
		// check that game objects have been built...
		Assert.equalsBool(true, cache.getBool("gp-ok"), "Game panel should not be null!");
	}
	
	private PritavioGame createBasicPritavioGame() {
		return new PritavioGame(new NoOutput());
	}

}
