/*
 * Checked exception carrying only a message, for a failed migration.
 */
package pritavio.manager.migration.exception;

public class MigrationFailException extends Exception {

  private static final long serialVersionUID = 1L;

  public MigrationFailException(String message) {
    super(message);
  }
}
