/*
 * With a cap of one worker, checks that the manager creates no worker while its queue is empty,
 * even after an update. It then expects exactly one worker once a task is queued and update runs
 * again.
 */
package unitTest.worker.task;

import pritavio.worker.tasks.EmptyWorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * Manages 1 worker, adds 1 task to the system.
 *
 */
public class WorkerManagerHasOneWorkerTest extends WorkerUnitTest {

    public WorkerManagerHasOneWorkerTest() {
        super("Worker manager has one worker test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager().setMaxWorkers(1);
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("count-1", manager().workerCount()); // count-1: 0
        // This update runs on an empty queue, so count-2 shows whether an update alone spawns a
        // worker.
        manager().update();
        cache.put("count-2", manager().workerCount()); // count-2: 0
        // The task must be queued before the second update for the worker count to reach 1.
        manager().addTask(new EmptyWorkerTask(generateGamePanel()));
        manager().update();
        cache.put("count-3", manager().workerCount()); // count-3: 1
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsInt(1, manager().maxWorkers());
        assertCacheInt(0, "count-1");
        assertCacheInt(0, "count-2");
        assertCacheInt(1, "count-3");
    }

}
