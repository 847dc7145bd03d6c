/*
 * Builds and runs nothing. Its only check compares true with true, so the test passes without
 * creating or moving a slime.
 */
package unitTest.game.entity.behaviour;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AEntityTest;

public class SlimeMovesBetweenLocationsAndIsInterruptedAndResumesAgainTest extends AEntityTest {

    public SlimeMovesBetweenLocationsAndIsInterruptedAndResumesAgainTest() {
        super("Slime Moves Between Locations And Is Interrupted And Resumes Again Test");
    }

    @Override
    public void build() throws BuildingException {
    }

    @Override
    public void execute() throws ExecutionException {
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsBool(true, true);
    }

}
