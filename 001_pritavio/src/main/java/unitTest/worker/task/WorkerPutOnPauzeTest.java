/*
 * Uses the same setup as the pause-and-removed test, with 15 tasks and a two-worker cap, but stops
 * after a third update and reads the pause flag of the second worker. Verify checks the cap and
 * the worker counts before and after the first two updates.
 */
package unitTest.worker.task;

import pritavio.worker.tasks.EmptyWorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class WorkerPutOnPauzeTest extends WorkerUnitTest {

    public WorkerPutOnPauzeTest() {
        super("Worker put on pauze test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager().setMaxWorkers(2);
        for (int i = 0; i < 15; i++) {
            manager().addTask(new EmptyWorkerTask(generateGamePanel()));
        }
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("maxCount-1", manager().maxWorkers()); // maxCount-1: 2
        cache.put("workerCount-1", manager().workerCount()); // workerCount-1: 0
        manager().update();
        manager().update();
        cache.put("workerCount-2", manager().workerCount()); // workerCount-2: 2
        manager().update();
        // get(1) only exists if the first two updates created both workers.
        cache.put("onPauzed", manager().get(1).pauzed);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(2, "maxCount-1");
        assertCacheInt(0, "workerCount-1");
        assertCacheInt(2, "workerCount-2");
    }
}
