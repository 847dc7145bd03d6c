/*
 * Collects the attack test and the within-range test into one test class for entity stats.
 */
package unitTest.game.entity;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class EntityStatsTests extends ATestClass {

    public EntityStatsTests() {
        super("Entity stats tests");
    }

    @Override
    public void initialize() throws VerificationException {
        // EntityTests registers these tests into its own suite.
        register(new EntityAttackTest());
        register(new EntityWithinRangeTest());
    }

}
