package g.a.i.t;

import android.util.Log;

/**
 * Stand-in for the VPN SDK's logger: a tag that writes to Logcat at or above the SDK's log level.
 */
public class Logger {

    static int level = Log.INFO;
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    /**
     * Sets the lowest Log priority that is written.
     */
    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    /**
     * Logs the creation of the SDK's VPN controller.
     */
    public static void logCreated(g.a.i.VpnController controller) {
        create("VpnController").info("created " + controller);
    }

    public void info(String message) {
        if (Log.INFO >= level) {
            Log.i(tag, message);
        }
    }
}
