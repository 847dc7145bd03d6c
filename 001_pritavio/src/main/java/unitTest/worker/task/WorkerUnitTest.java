/*
 * Base for worker tests that holds the most recently generated manager, worker and game panel. The
 * generate methods create an object, store it and return it, so later manager() and worker() calls
 * see it. The create methods return a new object without storing it.
 */
package unitTest.worker.task;

import pritavio.window.game.GamePanel;
import pritavio.worker.Worker;
import pritavio.worker.WorkerManager;

import rms.test.test.AUnitTest;

public abstract class WorkerUnitTest extends AUnitTest {

    private GamePanel gp;
    private WorkerManager manager;
    private Worker worker;

    public WorkerUnitTest(String name) {
        super(name);
    }

    protected GamePanel generateGamePanel() {
        gp = new GamePanel(null);
        return gp;
    }

    protected WorkerManager generateManager() {
        manager = new WorkerManager();
        return manager();
    }

    protected WorkerManager createManager() {
        return new WorkerManager();
    }

    /**
     * Returns null until generateManager has been called.
     */
    protected WorkerManager manager() {
        return manager;
    }

    protected Worker generateWorker() {
        worker = createWorker();
        return worker();
    }

    protected Worker createWorker() {
        return new Worker();
    }

    protected Worker worker() {
        return worker;
    }
}
