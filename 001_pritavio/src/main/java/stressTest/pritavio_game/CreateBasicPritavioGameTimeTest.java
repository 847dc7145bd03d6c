/*
 * Times how long it takes to construct a PritavioGame and call generateWindow, without showing or
 * running it. build resets the limit, the timestamps and the game, and clears the Images singleton
 * before each run. execute takes wall-clock time around construction and window generation. verify
 * rejects unset timestamps, asserts that the elapsed milliseconds do not exceed 110, and checks
 * that the game panel exists.
 */
package stressTest.pritavio_game;

import pritavio.manager.image.Images;
import pritavio.window.game.PritavioGame;

import rms.output.print.SystemOutPrint;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class CreateBasicPritavioGameTimeTest extends AUnitTest {
	
	private int limit;
	private long preTime;
	private long postTime;
	private PritavioGame game;

	public CreateBasicPritavioGameTimeTest() {
		super("Create basic pritavio game time test");
	}

	public void build() throws BuildingException {
		limit = 110;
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
		postTime = System.currentTimeMillis();
	}
	
	public void verify() throws VerificationException {
		if(preTime == 0 || postTime == 0) {
			throw new VerificationException("Pre or Post-time is still zero!");
		}
		// For example, preTime 1000 and postTime 1090 give 90, which passes the limit of 110.
		int result = (int) (postTime - preTime);
		String message = String.format("Build (%d / %d) of basic pritavio game class is to long!", result, limit);
		Assert.notBiggerThen(result, limit, message);
		// check that game objects have been built...
		Assert.isNotNull(game.gp, "Game panel should not be null!");
	}
	
	private PritavioGame createBasicPritavioGame() {
		return new PritavioGame(new SystemOutPrint());
	}

}
