/*
 * Groups the worker manager unit tests into one suite, and initialize registers each test instance
 * in a fixed order.
 */
package unitTest.worker.task;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class WorkerManagerTests extends ATestClass {

    public WorkerManagerTests() {
        super("Worker manager tests");
    }

    @Override
    public void initialize() throws VerificationException {
        // Each test is registered as a new instance, so its fields start from their defaults
        // rather than from an earlier test's state.
        register(new WorkerManagerHasNoWorkersTest());
        register(new WorkerManagerHasOneWorkerTest());
        register(new WorkerExecutesOnFinishActionTest());
        register(new WorkerFetchesTasksFromManagerTest());
        register(new WorkerShouldFetchSecondBatchOfTaskTest());
        register(new WorkerPutOnPauzeTest());
        register(new WorkerPutOnPauzeAndRemovedTest());
        register(new QueueSortedWhileWorkerFetchesTest());
        register(new ManagerRestartRunsOneThreadTest());
    }

}
