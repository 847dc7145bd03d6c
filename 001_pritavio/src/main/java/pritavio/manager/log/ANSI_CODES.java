package pritavio.manager.log;

/**
 * The ANSI escape codes of the colours the log uses.
 */
public interface ANSI_CODES {
    String ANSI_RESET = "\u001b[0m";
    String ANSI_BLACK = "\u001b[30m";
    String ANSI_RED = "\u001b[31m";
    String ANSI_CYAN = "\u001b[36m";
}
