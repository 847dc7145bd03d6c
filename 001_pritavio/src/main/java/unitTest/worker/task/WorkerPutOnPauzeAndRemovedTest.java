/*
 * Queues 15 tasks on a manager capped at two workers and samples its state across several updates:
 * before any update, after two updates, after a third, and after three more. Verify asserts the
 * cap, the worker counts before and after the first two updates, and the task count of the worker
 * at index 1.
 */
package unitTest.worker.task;

import pritavio.worker.tasks.EmptyWorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class WorkerPutOnPauzeAndRemovedTest extends WorkerUnitTest {

    public WorkerPutOnPauzeAndRemovedTest() {
        super("Worker put on pauze and removed test");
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
        // get(1) is the second worker, which exists only if the two preceding updates created both
        // workers; 3 of the 15 queued tasks are expected to sit with it.
        cache.put("taskCount-1", manager().get(1).taskCount()); // taskCount-1: 3
        manager().update();
        // The pause flag is read directly from the worker's field after a third update.
        cache.put("onPauzed", manager().get(1).pauzed);
        for (int i = 0; i < 3; i++) {
            manager().update();
        }
        cache.put("workerCount-3", manager().workerCount());
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(2, "maxCount-1");
        assertCacheInt(0, "workerCount-1");
        assertCacheInt(2, "workerCount-2");
        assertCacheInt(3, "taskCount-1");
    }
}
