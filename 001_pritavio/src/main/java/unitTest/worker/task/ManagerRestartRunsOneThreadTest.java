/*
 * Checks that stopping and restarting the manager, with one worker at most, leaves a single thread
 * running tasks. Each of ten tasks records the thread that calls its step and parks for a
 * millisecond. A task ends only after working is cleared, so tasks stay queued across the restart.
 * The thread set is cleared after the restart and refilled for 100 ms; its size must be 1.
 */
package unitTest.worker.task;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

import pritavio.worker.WorkerTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

/**
 * stop() and start() while the queue stays full: afterwards a single thread runs the tasks.
 */
public class ManagerRestartRunsOneThreadTest extends WorkerUnitTest {

    private final Set<Thread> threads = ConcurrentHashMap.newKeySet();
    private volatile boolean working = true;

    public ManagerRestartRunsOneThreadTest() {
        super("Manager restart runs one thread test");
    }

    @Override
    public void build() throws BuildingException {
        generateManager().setMaxWorkers(1);
        // One worker holds three of them, so the queue never empties while they work
        for (int i = 0; i < 10; i++) {
            manager().addTask(new WorkerTask(null, "Long task") {
                @Override
                public void step(int step) {
                    threads.add(Thread.currentThread());
                    LockSupport.parkNanos(1000000);
                    // Ends once the test has looked
                    if (!working) maxSteps(step);
                }
            }.maxSteps(Integer.MAX_VALUE));
        }
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            manager().start();
            Thread.sleep(50);
            manager().stop();
            manager().start();
            Thread.sleep(50);
            // Threads seen before the restart and just after it are dropped, so only those running
            // steps in the next 100 ms count.
            threads.clear();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new ExecutionException(e.getMessage());
        }
        cache.put("threads", threads.size());
        // Working is cleared only after the count is cached, so the tasks end before the final
        // stop.
        working = false;
        manager().stop();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(1, "threads");
    }
}
