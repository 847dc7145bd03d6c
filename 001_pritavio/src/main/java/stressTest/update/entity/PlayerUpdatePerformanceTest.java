package stressTest.update.entity;

import pritavio.entity.player.Player;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * Test if the player update is within a good range
 */
public class PlayerUpdatePerformanceTest extends AbstractUpdateTest {

	public PlayerUpdatePerformanceTest() {
		super("Player update performance test");
		this.requestStackTrace = true;
	}

	@Override
	public void build() throws BuildingException {
		// init game
		generateBasicPritavioGame();
		generateBasicGamePanel(mg);
		mg.generateWindow();
		gp.container.player = new Player(gp);
	}

	@Override
	public void execute() throws ExecutionException {
		// The guard keeps the player from being added twice.
		if (!gp.container.entities.contains(gp.container.player)) {
			gp.container.addEntity(gp.container.player);
		}

		// calculate time
		cache.put("average1", calculateAverageUpdateTime(50));
		cache.put("average2", calculateAverageUpdateTime(5000));

		// 999,999 pow calls before the normal update make every update of this player deliberately
		// expensive.
		Player player = new Player(gp) {
			public void update() {

				// expensive update spike
				for (int i = 0; i < 999999; i++) {
					Math.pow(999999.0, 9.999999E06);
				}

				super.update();
			};
		};
		player.onConstruct();
		// The list is cleared, then the same instance is added three times, so each pass over the
		// list hits the spike three times.
		gp.container.entities.clear();

		// add the same player three times to the game
		gp.container.entities.add(player);
		gp.container.entities.add(player);
		gp.container.entities.add(player);

		// write fps to cache
		int fps = (int) testFPSWithinPritavioGame();
		cache.put("fps", fps);
	}

	private long testFPSWithinPritavioGame() {
		int currentFps = 0;

		// run twice, first provide workers, second fps call makes sense
		for (int fpsTests=0;fpsTests < 2;fpsTests++) {
			currentFps = 0;
			long lastTime = System.nanoTime();
			long timer = 0;
			// Ticks that come sooner than one sixtieth of mg.oneSecond are skipped by
			// busy-waiting, which keeps the count near or below 60 per second.
			long delay = mg.oneSecond / 60;

			// benchmark to get the current fps of the game engine
			while (currentFps < 100) {

				// ticking ---------------------------------
				long currentTime = System.nanoTime();

				// delay loop to avoid 60fps roof
				if (lastTime + delay > currentTime) {
					continue;
				}

				// stop after one second
				if (timer >= mg.oneSecond) {
					break;
				}

				// tick
				timer += (currentTime - lastTime);
				lastTime = currentTime;

				mg.tick();
				currentFps++;

				// stop after one second
				if (timer >= mg.oneSecond) {
					break;
				}
			}
		}

		// Never more than 100, because of the loop condition.
		return currentFps;
	}

	public long calculateAverageUpdateTime(int messurementLength) {
		long total = 0;
		for (int i = 0; i < messurementLength; i++) {
			// calc
			long updateTime = super.runGamePanelUpdateNano();

			// sum
			total += updateTime;
		}

		// average
		return total / messurementLength;
	}

	@Override
	public void verify() throws VerificationException {
		Assert.notEqualsLong(0, cache.getLong("average1"), "Expected average1 not to be zero!");
		Assert.notEqualsLong(0, cache.getLong("average2"), "Expected average2 not to be zero!");

		super.assertSmallerThenLong(1, "average1", 1350L);
		super.assertSmallerThenLong(1, "average2", 350L);

		// validate the game runs faster than 10 fps
		Assert.biggerThen(cache.getInt("fps"), 10,
				String.format("Expected FPS to be bigger then 10 (%d)", cache.getInt("fps")));

		// check that the fps stays below 60
		Assert.smallerThen(cache.getInt("fps"), 60,
				String.format("Expected FPS to be smaller then 60 (%d)", cache.getInt("fps")));

		/**
		 * check that fifty update calls fit into the time of one frame at 60 fps
		 */
		long avg2 = cache.getLong("average2");
		// With the average2 limit of 350 ns, 50 updates need under 17,500 ns. One frame at 60 fps
		// gives 1,000,000,000 / 60 = 16,666,666 ns.
		long requiredTime = avg2 * 50; // update needs about this time of nanoseconds
		long givenTime = (1000000000 / 60);
		Assert.biggerThen((int) givenTime, (int) requiredTime, String.format(
				"Expected update time to take less, because required time '%d' is bigger then given time '%d'!", requiredTime, givenTime));
	}

}
