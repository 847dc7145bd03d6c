/*
 * Stores violation messages per Level in lists created on first use, counts executed tests, and
 * keeps start and end times in milliseconds.
 */
package rms.test.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestReport implements ITestReport {

	private long startTime;
	private long endTime;
	private Map<Level, List<String>> violations;
	private int executedTests;

	public TestReport() {
		// Start and end are equal until start() and ended() are called, so the duration is 0.
		this.startTime = this.endTime = System.currentTimeMillis();
		violations = new HashMap<>();
	}

	@Override
	public void start() {
		this.startTime = System.currentTimeMillis();
		// Also clears the executed-test count.
		this.executedTests = 0;
	}

	@Override
	public void ended() {
		this.endTime = System.currentTimeMillis();
	}

	@Override
	public void note(Level level, String violation) {
		if (!violations.containsKey(level)) {
			violations.put(level, new ArrayList<>());
		}
		violations.get(level).add(violation);
	}

	@Override
	public long getStartTime() {
		return this.startTime;
	}

	@Override
	public long getEndTime() {
		return this.endTime;
	}

	@Override
	public long getDurationTime() {
		return this.endTime - this.startTime;
	}

	@Override
	public void increaseExecutedTests() {
		this.increaseExecutedTests(1);
	}

	@Override
	public void increaseExecutedTests(int amount) {
		this.executedTests += amount;
	}

	@Override
	public int countExecutedTests() {
		return this.executedTests;
	}

	@Override
	public int countViolations() {
		// Totals every level, e.g. 2 warnings and 1 error give 3.
		int total = 0;
		for (Level key : violations.keySet()) {
			total += violations.get(key).size();
		}
		return total;
	}

	@Override
	public Map<Level, List<String>> getViolationList() {
		// Returns the live map, not a copy.
		return this.violations;
	}

	@Override
	public boolean isSuccessful() {
		// Warnings alone keep the run successful; a single ERROR or CRITICAL entry fails it.
		if (this.violations.containsKey(Level.CRITICAL) || this.violations.containsKey(Level.ERROR)) {
			return false;
		}
		return true;
	}

}
