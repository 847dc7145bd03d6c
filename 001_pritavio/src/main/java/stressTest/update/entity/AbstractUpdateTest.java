/*
 * Builds a stripped-down game and game panel for update timing tests and measures how long one
 * panel update takes. generateBasicPritavioGame keeps the game in mg. generateBasicGamePanel wraps
 * that game in a panel, keeps the panel in gp and links it back through the game's gp field. The
 * timing methods call gp.update(), so a panel must be built before any of them runs.
 */
package stressTest.update.entity;

import pritavio.entity.player.Player;
import pritavio.game.component.GameState;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;

import rms.output.IOutput;
import rms.output.NoOutput;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.AssertLong;

/**
 * Abstract class for testing the basic update mechanism of all entities
 */
public abstract class AbstractUpdateTest extends AUnitTest {

	protected PritavioGame	mg;
	protected GamePanel		gp;

	public AbstractUpdateTest(String name) {
		super(name);
	}

	protected PritavioGame generateBasicPritavioGame() {
		return generateBasicPritavioGame(new NoOutput());
	}

	protected PritavioGame generateBasicPritavioGame(IOutput output) {
		// run and saveGame are overridden with empty bodies, so calling either on the test game
		// does nothing.
		mg = new PritavioGame(output) {

			private static final long serialVersionUID = 1L;

			public void run() {
			}

			public void saveGame() {
			}
		};
		return mg;
	}

	protected GamePanel generateBasicGamePanel() {
		return generateBasicGamePanel(generateBasicPritavioGame());
	}

	protected GamePanel generateBasicGamePanel(PritavioGame mg) {
		gp = new GamePanel(mg) {
			private static final long serialVersionUID = 1L;

			@Override
			public void setup() {
				// The player is assigned before super.setup() so it is already in place while the
				// normal setup runs.
				container.player = new Player(this);
				super.setup();
				// Clearing after setup drops whatever setup added, so timings cover only entities
				// the test adds itself.
				container.entities.clear();
				gameState = GameState.PlayState;
			}
		};
		mg.gp = gp;
		return gp;
	}

	public long runGamePanelUpdateMilli() {
		long endTime = 0;
		long startTime = System.currentTimeMillis();
		gp.update();
		endTime = System.currentTimeMillis();
		return endTime - startTime;
	}

	public long runGamePanelUpdateNano() {
		long endTime = 0;
		// nanoTime is needed because a short update would measure 0 with the millisecond clock.
		long startTime = System.nanoTime();
		gp.update();
		endTime = System.nanoTime();
		return endTime - startTime;
	}

	public void assertSmallerThenLong(int index, String cacheKey, long value) throws VerificationException {
		// Compares the value cached under cacheKey against the bound value; index only labels the
		// failure message.
		new AssertLong().isSmallerThen(cache.getLong(cacheKey), value,
				String.format("Expected run time '%d' to be under %d (%d) nano seconds", index, value, cache.getLong(cacheKey)));
	}

	public void assertSmallerThenLong(int index, String cacheKey, long value, String message)
			throws VerificationException {
		new AssertLong().isSmallerThen(cache.getLong(cacheKey), value,
				String.format("Expected run time '%d' to be under %d (%d) nano seconds", index, value, cache.getLong(cacheKey)));
	}
}
