/*
 * Builds the top entity suite. The stats tests are folded in one by one rather than as a nested
 * class, and four further tests are registered directly.
 */
package unitTest.game.entity;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;
import rms.test.test.ITestClass;
import rms.test.test.IUnitTest;

public class EntityTests extends ATestClass {
    public EntityTests() {
        super("Entity tests");
    }

    @Override
    public void initialize() throws VerificationException {
        addSubUnitTests(new EntityStatsTests());
        register(new EntitySpriteFrameTest());
        register(new PlayerLevelDownTest());
        register(new FireWorksFinishTest());
        register(new FireballRainTaskTest());
    }

    /**
     * initialize runs first because the tests of a class such as EntityStatsTests are registered
     * there, and getAllTests is read right after.
     */
    private void addSubUnitTests(ITestClass testClass) throws VerificationException {
        testClass.initialize();
        for (IUnitTest test : testClass.getAllTests())
            register(test);
    }
}
