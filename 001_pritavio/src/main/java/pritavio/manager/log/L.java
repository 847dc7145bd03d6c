/*
 * Prints log lines to standard output through a lazily made singleton. The static critical, error,
 * warning, info and debug helpers each pass a fixed level to logMessage. Lower numbers are more
 * severe, and three disable flags plus a list of ignored class simple names filter messages before
 * they are formatted. A critical message is printed and then ends the process.
 */
package pritavio.manager.log;

import java.util.ArrayList;
import java.util.List;

public class L implements ANSI_CODES {

    /**
     * Filtering compares these numbers with >=, so a flag suppresses its own level and every
     * larger, less severe one.
     */
    public static final int LEVEL_CRITICAL = 1;
    public static final int LEVEL_ERROR = 3;
    public static final int LEVEL_WARNING = 5;
    public static final int LEVEL_INFO = 8;
    public static final int LEVEL_DEBUG = 10;

    private static L instance;

    public static L getInstance() {
        if (instance == null) { instance = new L(); }
        return instance;
    }

    public static void critical(Class<?> cls, String message) { log(cls, message, LEVEL_CRITICAL); }
    
    public static void error(Class<?> cls, String message) { log(cls, message, LEVEL_ERROR); }
    
    public static void warning(Class<?> cls, String message) { log(cls, message, LEVEL_WARNING); }
    
    public static void info(Class<?> cls, String message) { log(cls, message, LEVEL_INFO); }
    
    public static void debug(Class<?> cls, String message) { log(cls, message, LEVEL_DEBUG); }

    private static void log(Class<?> cls, String message, int level) {
        getInstance().logMessage(cls, message, level);
    }

    private List<String> ignoredClassNames = new ArrayList<>();

    private boolean debugDisabled = false;
    private boolean infoDisabled = false;
    private boolean warningDisabled = false;

    private L() { }

    public void logMessage(Class<?> cls, String message, int level) {
        // Disabling warnings also drops info and debug (5, 8, 10), and disabling info drops info
        // and debug; errors and critical messages always pass these three checks.
        if (warningDisabled && level >= LEVEL_WARNING) { return; }
        if (infoDisabled && level >= LEVEL_INFO) { return; }
        if (debugDisabled && level == LEVEL_DEBUG) { return; }

        String className = cls.getSimpleName();
        // Matching is by simple name, so two classes with the same simple name in different
        // packages are ignored together.
        if (ignoredClassNames.contains(className)) { return; }

        String levelText = levelToText(level);
        // Info has empty level text, so an info line reads "[Migrations] >> Run constructive
        // migrations..." while an error reads "[Fonts] >> (Error) ..." and debug uses "(d) ".
        if (!levelText.isEmpty()) { levelText = String.format("(%s) ", levelText); }
        String text = String.format("[%s] >> %s%s", className, levelText, message);
        System.out.println(appendColor(text, level));

        // The EXIT notice goes through the same filters, so it is hidden when info is disabled or
        // L is ignored, but the exit with status -1 happens either way.
        if (level == LEVEL_CRITICAL) {
            logMessage(getClass(), "EXIT!", LEVEL_INFO);
            System.exit(-1);
        }
    }

    public void addIgnoreClass(Class<?> cls) {
        if (ignoredClassNames.contains(cls.getSimpleName())) { return; }
        ignoredClassNames.add(cls.getSimpleName());
    }

    public void setIgnoreDebug(boolean disabled) {
        debugDisabled = disabled;
    }

    public void setIgnoreInfo(boolean disabled) {
        infoDisabled = disabled;
    }

    public void setIgnoreWarning(boolean disabled) {
        warningDisabled = disabled;
    }

    private String appendColor(String message, int level) {
        // Returns the text as is; the level is not used here.
        return String.format("%s", message);
    }

    protected String getAnsiCodeByLevel(int level) {
        switch (level) {
            case LEVEL_CRITICAL:
            case LEVEL_ERROR:
                return ANSI_RED;
            case LEVEL_WARNING:
                return ANSI_CYAN;
            case LEVEL_DEBUG:
            case LEVEL_INFO:
            default:
                return ANSI_BLACK;
        }
    }

    private String levelToText(int level) {
        switch (level) {
            case LEVEL_CRITICAL:
                return "CRITICAL";
            case LEVEL_ERROR:
                return "Error";
            case LEVEL_WARNING:
                return "Warning";
            case LEVEL_DEBUG:
                return "d";
            case LEVEL_INFO:
                return "";
            default:
                return "UNKNOWN";
        }
    }
    
}
