/*
 * Counts how often the manager's fetchTasks runs over 40 updates with 10 queued tasks. It does
 * this by overriding fetchTasks in an anonymous subclass that calls super first and then
 * increments a counter. The test expects no fetch before any update and 16 fetches in total
 * afterwards.
 */
package unitTest.worker.task;

import pritavio.worker.Worker;
import pritavio.worker.WorkerManager;
import pritavio.worker.tasks.EmptyWorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class WorkerShouldFetchSecondBatchOfTaskTest extends WorkerUnitTest {

    private WorkerManager wm;
    private int fetchTaskCounter;

    public WorkerShouldFetchSecondBatchOfTaskTest() {
        super("Worker should fetch second batch of task test");
    }

    @Override
    public void build() throws BuildingException {
        // The counter is reset here so each build starts counting from zero.
        fetchTaskCounter = 0;
        wm = new WorkerManager() {
            @Override
            public void fetchTasks(Worker worker) {
                // Super runs first, so only fetches that return normally are counted.
                super.fetchTasks(worker);
                fetchTaskCounter++;
            }
        };

        // No worker cap is set on this manager, so it runs with its default.
        for (int i = 0; i < 10; i++) {
            wm.addTask(new EmptyWorkerTask(generateGamePanel()));
        }
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("count-1", fetchTaskCounter);
        for (int i = 0; i < 40; i++) {
            wm.update();
        }
        cache.put("count-2", fetchTaskCounter);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(0, "count-1");
        assertCacheInt(16, "count-2");
    }

}
