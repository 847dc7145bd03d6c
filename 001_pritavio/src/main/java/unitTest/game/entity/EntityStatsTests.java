package unitTest.game.entity;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class EntityStatsTests extends ATestClass {

    public EntityStatsTests() {
        super("Entity stats tests");
    }

    @Override
    public void initialize() throws VerificationException {
        // Each test registered here runs as part of the stats suite.
        register(new EntityAttackTest());
        register(new EntityWithinRangeTest());
    }

}
