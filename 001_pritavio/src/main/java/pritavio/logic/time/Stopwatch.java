package pritavio.logic.time;

/**
 * Measures the milliseconds between start() and stop().
 */
public class Stopwatch {

	private long startTime;
	private long stopTime;

	public void start() {
		startTime = System.currentTimeMillis();
	}

	public void stop() {
		stopTime = System.currentTimeMillis();
	}

	public long diff() {
		return stopTime - startTime;
	}

}
