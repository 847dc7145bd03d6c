package unitTest.worker.task;

import pritavio.worker.tasks.EmptyWorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * Adds 5 tasks to a manager with one worker, checking that the worker
 * fetches its tasks from the manager on update.
 *
 */
public class WorkerFetchesTasksFromManagerTest extends WorkerUnitTest {

    public WorkerFetchesTasksFromManagerTest() {
        super("Worker fetches tasks from manager test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager().setMaxWorkers(2).addWorker(generateWorker()); // we added one here!
        for (int i = 0; i < 5; i++) {
            manager().addTask(new EmptyWorkerTask(generateGamePanel()));
        }
    }

    @Override
    public void execute() throws ExecutionException {
        // Read before any update: queuing tasks on the manager does not give the worker any.
        cache.put("count-1", worker().taskCount()); // count-1: 0
        manager().update(); // worker fetches tasks from the manager.
        cache.put("count-2", worker().taskCount()); // count-2: 2
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(0, "count-1");
        // One update is expected to move only 2 of the 5 queued tasks to the worker, not all of
        // them.
        assertCacheInt(2, "count-2");
    }
}
