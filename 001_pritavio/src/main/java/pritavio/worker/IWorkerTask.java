package pritavio.worker;

/**
 * These are the default actions of a WorkerTask.
 * 
 */
public interface IWorkerTask {
	// The default prio's
	public static final int PRIO_LOW    =   1;
	/**
	 * WorkerManager.addTask routes priorities above 95 to priority workers, so only PRIO_HIGH of
	 * these defaults qualifies.
	 */
	public static final int PRIO_MEDIUM =  50;
	public static final int PRIO_HIGH   = 100;
	
	/**
	 * Returns the name of this Worker Task
	 */
	public String getName();
	// Called when the WorkerTask is added into the WorkerManager
	public void onConstruct();
	// Called after the WorkerTask has been executed and is done with the steps
	public void onDestruct();
	// Executes one of the steps.
	public void step(int step);
	// returns the priority
	public int prio();
	/**
	 * The setters return the task so that calls can be chained.
	 */
	public IWorkerTask prio(int prio);
	public boolean done();
	public IWorkerTask done(boolean done);
	public int curStep();
	public IWorkerTask curStep(int step);
	public int maxSteps();
	public IWorkerTask maxSteps(int max);
	
	public void onFinishAction();
}
