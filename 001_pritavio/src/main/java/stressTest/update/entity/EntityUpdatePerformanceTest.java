/*
 * Times six game-panel updates while entities are added and checks that both hooks of the first
 * entity ran. build creates the game, window and panel, then three ITEM entities; only the first
 * overrides onConstruct and update to set flags. execute adds that entity, times four updates,
 * adds the other two and times two more. Each duration goes into the cache under the key plus
 * "Nanos" and "Millies". verify reads those keys, so it depends on execute having run after build.
 */
package stressTest.update.entity;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.manager.log.L;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * Test if a created entity is getting updated
 */
public class EntityUpdatePerformanceTest extends AbstractUpdateTest {

	private Entity	entity1;
	private Entity	entity2;
	private Entity	entity3;

	private boolean	entityOnConstructed;
	private boolean	entityUpdated;

	public EntityUpdatePerformanceTest() {
		super("Entity update performance test");
		this.requestStackTrace = false;
	}

	@Override
	public void build() throws BuildingException {
		// init game
		generateBasicPritavioGame();
		generateBasicGamePanel(mg);
		mg.generateWindow();
		// This runs the panel's overridden setup: a new Player, an empty entity list and
		// PlayState.
		gp.setup();

		// init entity
		entity1 = new Entity(gp) {

			public void onConstruct() {
				super.onConstruct();
				entityOnConstructed = true;
			}

			public void update() {
				super.update();
				entityUpdated = true;
			};
		};
		entity1.type = EntityType.ITEM;
		// The flags are reset after construction, so they only record hook calls made from this
		// point on. If the Entity constructor calls onConstruct, that call is discarded here.
		entityUpdated = false;
		entityOnConstructed = false;

		// init second entity 
		entity2 = new Entity(gp);
		entity2.type = EntityType.ITEM;

		// init third entity 
		entity3 = new Entity(gp);
		entity3.type = EntityType.ITEM;
	}

	@Override
	public void execute() throws ExecutionException {
		// run update
		gp.container.addEntity(entity1);
		// The first run includes any first-time cost of the newly added entity, which is why
		// verify allows it 20000 ns against 2000 ns for the second.
		runUpdateEntities("firstRunTime");

		// run update again
		runUpdateEntities("secondRunTime");

		// run twice more
		runUpdateEntities("thirdRunTime");
		runUpdateEntities("fourthRunTime");

		// and again with more entities
		gp.container.addEntity(entity2);
		gp.container.addEntity(entity3);
		runUpdateEntities("fifthRunTime");
		
		// run again after everything is set
		runUpdateEntities("sixthRunTime");
		
	}

	@Override
	public void verify() throws VerificationException {
		Assert.equalsBool(true, this.entityOnConstructed, "Expected the value 'entityOnConstructed' to be true!");
		Assert.equalsBool(true, this.entityUpdated, "Expected the value 'entityUpdated' to be true!");

		Assert.notEqualsLong(0, cache.getLong("firstRunTimeNanos"), "Expected first run time in nanos not to be zero!");
		// Because of the integer division in runUpdateEntities, this passes for any first run
		// below 1,000,000 ns; for example, 999,999 ns gives 0 ms.
		Assert.equalsLong(0, cache.getLong("firstRunTimeMillies"), "Expected first run time in millies to be zero!");
		
		super.assertSmallerThenLong(1, "firstRunTimeNanos", 20000L);
		super.assertSmallerThenLong(2, "secondRunTimeNanos", 2000L);
		super.assertSmallerThenLong(3, "thirdRunTimeNanos", 1500L);
		super.assertSmallerThenLong(4, "fourthRunTimeNanos", 1000L);
		
		// The fifth run is the first one with three entities, so its bound of 1550 ns sits above
		// the fourth run's 1000 ns.
		super.assertSmallerThenLong(5, "fifthRunTimeNanos", 1550L);
		super.assertSmallerThenLong(6, "sixthRunTimeNanos", 1000L);

		 
	}

	private void runUpdateEntities(String cacheKey) {
		long timeInNannos = super.runGamePanelUpdateNano();
		cache.put(cacheKey+"Nanos", timeInNannos);
		// The integer division truncates, so 1,500,000 ns is stored as 1 ms.
		cache.put(cacheKey+"Millies", (timeInNannos / 1000000));
	}

	/**
	 * Logs the six nanosecond timings at debug level, in run order.
	 */
	public void printCacheValues() {
		L.debug(getClass(), "1: "+cache.getLong("firstRunTimeNanos"));
		L.debug(getClass(), "2: "+cache.getLong("secondRunTimeNanos"));
		L.debug(getClass(), "3: "+cache.getLong("thirdRunTimeNanos"));
		L.debug(getClass(), "4: "+cache.getLong("fourthRunTimeNanos"));
		L.debug(getClass(), "5: "+cache.getLong("fifthRunTimeNanos"));
		L.debug(getClass(), "6: "+cache.getLong("sixthRunTimeNanos"));
	}
}
