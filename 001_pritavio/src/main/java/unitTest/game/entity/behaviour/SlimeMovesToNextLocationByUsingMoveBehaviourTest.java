/*
 * Checks that three slimes facing right move along worldX by their own speed on each update, while
 * their draw refreshes are counted. Build gives each slime a draw behaviour that counts refresh
 * calls. It also gives each slime empty direction, mover and attacker hooks, so only the rest of
 * the update path can change position. Execute updates every slime once per step. Verify compares
 * the refresh count and the final coordinates against steps times speed.
 */
package unitTest.game.entity.behaviour;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import pritavio.entity.EntityUpdateHelper;
import pritavio.entity.behaviour.draw.EntityDrawBehaviour;
import pritavio.entity.monster.Monster;
import pritavio.entity.monster.skill.MonsterAttacker;
import pritavio.entity.monster.skill.MonsterMover;
import pritavio.logic.direction.Direction;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AEntityTest;

public class SlimeMovesToNextLocationByUsingMoveBehaviourTest extends AEntityTest {

	List<Monster> slimes = new ArrayList<>();

	int steps = 0;

	/**
	 * One counter shared by the draw behaviours of all three slimes, so it sums refreshes across
	 * every slime; verify expects steps times the number of slimes.
	 */
	private int onRefreshCalled;

	public SlimeMovesToNextLocationByUsingMoveBehaviourTest() {
		super("Slime Moves To Next Location By Using Move Behaviour Test");
	}

	@Override
	public void build() throws BuildingException {
		testGamePanel(createStrippedGamePanel());

		slimes.add(createSlime());
		slimes.add(createSlime());
		slimes.add(createSlime());

		for (int i = 0; i < slimes.size(); i++) {
			Monster slime = slimes.get(i);
			slime.worldX = 100;
			slime.direction = Direction.RIGHT;
			slime.moveRange = 150;
			slime.startPosition = new Point2D.Float(slime.worldX, slime.worldY);

			slime.drawBehaviour = new EntityDrawBehaviour(gamePanel(), slime) {
				@Override
				public void refresh() {
					super.refresh();
					onRefreshCalled++;
				}
			};
			// The empty overrides make moveDirection, the mover update and the attacker update do
			// nothing when a slime updates.
			slime.updateHelper = new EntityUpdateHelper(gamePanel(), slime) {
				@Override
				public void moveDirection() {
				}
			};
			slime.move = new MonsterMover(gamePanel(), slime) {
				@Override
				public void update() {
				}
			};
			slime.attacker = new MonsterAttacker(gamePanel(), slime) {
				@Override
				public void update() {
				}
			};

			// Set up stats
			slime.onConstruct();
			slime.enableRecalculateStats();
		}

		// Determine time to run
		steps = 10;

		// Prepare onRefresh
		onRefreshCalled = 0;

		// These speeds are assigned after onConstruct, so they replace any speed it set. With 10
		// steps from worldX 100 they give expected positions of 100 + 10 × 1 = 110, 100 + 10 × 1.5
		// = 115 and 100 + 10 × 1.75 = 117.5.
		slimes.get(0).curSpeed = 1;
		slimes.get(0).defaultSpeed = 1;

		slimes.get(1).curSpeed = 1.5f;
		slimes.get(1).defaultSpeed = 1.5f;

		slimes.get(2).curSpeed = 1.75f;
		slimes.get(2).defaultSpeed = 1.75f;

		// Each slime sits on its own row, 100 apart, and verify checks that slime 1 still has
		// worldY 100 after moving.
		slimes.get(0).worldY = 100;
		slimes.get(1).worldY = 200;
		slimes.get(2).worldY = 300;
	}

	@Override
	public void execute() throws ExecutionException {
		// Update every slime once per step
		for (int x = 0; x < steps; x++) {
			for (int i = 0; i < slimes.size(); i++) {
				slimes.get(i).update();
			}
		}
	}

	@Override
	public void verify() throws VerificationException {
		// 10 steps times three slimes means the draw refresh must have run 30 times, once per
		// update call.
		assert (onRefreshCalled == (steps * slimes.size())) :
				String.format("Expected onRefreshCalled to be %d (%d)!", (steps * slimes.size()), onRefreshCalled);

		assert (slimes.get(0).worldX == 110) :
				String.format("Expected slime 1 worldX to be at 110 (%s)!", slimes.get(0).worldX);
		assert (100f == slimes.get(0).worldY) :
				String.format("Expected slime 1 worldY to be at 100 (%s)!", slimes.get(0).worldY);
		assert (110f == slimes.get(0).worldX) :
				String.format("Expected slime 1 worldX to be at 110 (%s)!", slimes.get(0).worldX);
		assert (115f == slimes.get(1).worldX) :
				String.format("Expected slime 2 worldX to be at 115 (%s)!", slimes.get(1).worldX);
		assert (117.5f == slimes.get(2).worldX) :
				String.format("Expected slime 3 worldX to be at 117.5 (%s)!", slimes.get(2).worldX);

		Assert.equalsBool(true, true);
	}

}
