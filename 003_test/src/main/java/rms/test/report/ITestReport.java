/*
 * Collects timing, an executed-test counter and violation messages grouped by Level; isSuccessful
 * judges the run from those violations.
 */
package rms.test.report;

import java.util.List;
import java.util.Map;

public interface ITestReport {

	public void start();
	public void ended();
	public void note(Level level, String violation);
	public long getStartTime();
	public long getEndTime();
	public long getDurationTime();
	public void increaseExecutedTests();
	public void increaseExecutedTests(int amount);
	public int countExecutedTests();
	public int countViolations();
	public Map<Level, List<String>> getViolationList();
	public boolean isSuccessful();

}
