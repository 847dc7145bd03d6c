/*
 * Builds a manager capped at zero workers, updates it once, and expects both the cap and the live
 * worker count to stay at zero. Unlike the other worker tests here, it creates its own manager
 * instead of using the shared helper base.
 */
package unitTest.worker.task;

import pritavio.worker.WorkerManager;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

public class WorkerManagerHasNoWorkersTest extends AUnitTest {

    private WorkerManager wm;

    public WorkerManagerHasNoWorkersTest() {
        super("Task manager has no workers test");
    }

    @Override
    public void build() throws BuildingException {
        wm = new WorkerManager();
        wm.setMaxWorkers(0);
    }

    @Override
    public void execute() throws ExecutionException {
        wm.update();
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsInt(0, wm.maxWorkers());
        Assert.equalsInt(0, wm.workerCount());
    }

}
