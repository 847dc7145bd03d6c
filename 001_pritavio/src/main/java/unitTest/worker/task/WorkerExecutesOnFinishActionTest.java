/*
 * Checks that one manager update runs a single-step task through both its step callback and its
 * finish callback. The anonymous task sets two flags on the enclosing test when those callbacks
 * fire, and verify asserts that both flags are true.
 */
package unitTest.worker.task;

import pritavio.worker.WorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

public class WorkerExecutesOnFinishActionTest extends WorkerUnitTest {

    private boolean onStepExecuted = false;
    private boolean onFinishExecuted = false;

    public WorkerExecutesOnFinishActionTest() {
        super("Worker executes on finish action test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager();
        manager().setMaxWorkers(1);
    }

    @Override
    public void execute() throws ExecutionException {
        manager().addTask(new WorkerTask(generateGamePanel(), "On finish test worker") {

            @Override
            public void onConstruct() {
                super.onConstruct();
                // These are assigned after the super call, so they take precedence over anything
                // onConstruct sets, and the task starts at step 0 with a limit of 1.
                curStep = 0;
                maxSteps = 1;
            }

            @Override
            public void step(int step) {
                onStepExecuted = true;
            }

            @Override
            public void onFinishAction() {
                onFinishExecuted = true;
            }
        });
        // This single update must both run the step and trigger onFinishAction, or verify fails.
        manager().update();
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsBool(true, onStepExecuted, "function 'step' was not executed!");
        Assert.equalsBool(true, onFinishExecuted, "function 'onFinishAction' was not executed!");
    }

}
