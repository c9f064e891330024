package g.a.i.t;

import android.util.Log;

/**
 * Stand-in for the VPN SDK's logger: a tag that writes to Logcat at or above the SDK's log level.
 */
public class o {

    static int level = Log.INFO;
    private final String tag;

    private o(String tag) {
        this.tag = tag;
    }

    public static o f(String tag) {
        return new o(tag);
    }

    /**
     * Sets the lowest Log priority that is written.
     */
    public static void a(int logLevel) {
        level = logLevel;
    }

    /**
     * Logs the creation of the SDK's VPN controller.
     */
    public static void a(g.a.i.g_2 controller) {
        f("VpnController").a("created " + controller);
    }

    public void a(String message) {
        if (Log.INFO >= level) {
            Log.i(tag, message);
        }
    }
}
