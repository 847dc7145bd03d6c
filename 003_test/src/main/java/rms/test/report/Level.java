/*
 * Severity of a noted violation; in TestReport, entries of WARNING alone leave the report
 * successful.
 */
package rms.test.report;

public enum Level {

	WARNING,
	ERROR,
	CRITICAL

}
