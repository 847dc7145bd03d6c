/*
 * Groups the behaviour tests in one class: the check-behaviour test, four slime movement tests and
 * the handler test.
 */
package unitTest.game.entity.behaviour;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class EntityBehaviourTests extends ATestClass {

    public EntityBehaviourTests() {
        super("Entity Behaviour Tests");
    }

    @Override
    public void initialize() throws VerificationException {
       register(new HasCheckBehaviourTest());
       register(new SlimeMovesToNextLocationByUsingMoveBehaviourTest());
       register(new SlimeMovesBetweenLocationsTest());
       register(new SlimeMovesBetweenLocationsAndIsInterruptedTest());
       register(new SlimeMovesBetweenLocationsAndIsInterruptedAndResumesAgainTest());
       register(new EntityHandlerTest());
    }
}
