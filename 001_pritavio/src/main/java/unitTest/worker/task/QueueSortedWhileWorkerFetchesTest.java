package unitTest.worker.task;

import java.util.ArrayList;
import java.util.List;

import pritavio.worker.IWorkerTask;
import pritavio.worker.Worker;
import pritavio.worker.WorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * The game sorts the queue, as the admin key P does, while the manager's thread hands the queue's
 * head to a worker: each task still goes to the worker once.
 */
public class QueueSortedWhileWorkerFetchesTest extends WorkerUnitTest {

    private final List<String> handed = new ArrayList<>();

    public QueueSortedWhileWorkerFetchesTest() {
        super("Queue sorted while a worker fetches test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager().addWorker(new Worker() {
            @Override
            protected void addTask(IWorkerTask task) {
                super.addTask(task);
                handed.add(task.getName());
                // Where the game's sort lands: the head is taken and not yet removed
                manager().sort();
            }
        });
        manager().addTask(task("low").prio(IWorkerTask.PRIO_LOW)).addTask(task("medium"));
    }

    @Override
    public void execute() throws ExecutionException {
        manager().update();
        cache.put("handed", String.join(", ", handed));
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheString("low, medium", "handed");
    }

    private WorkerTask task(String name) {
        return new WorkerTask(null, name) {
            @Override
            public void step(int step) {
            }
        };
    }
}
