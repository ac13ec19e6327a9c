/*
 * Writes to the Android log only while the static DEBUG flag is true; the flag starts false, so
 * output stays off until a caller sets it. The two error methods also drop null or empty messages.
 */
package app.deviceid;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    public static boolean DEBUG;

    public static void logError(String error) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(error)) {
                Log.e("deviceid", error);
            }
        }
    }

    public static void logErrorTagged(String tag, String error) {
        if (DEBUG) {
            if (!TextUtils.isEmpty(error)) {
                Log.e(tag, error);
            }
        }
    }

    public static void log(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    /** A null tag logs under "adplay". */
    public static void log(int priority, String tag, Object msg) {
        if (DEBUG) {
            Log.println(priority, tag == null ? "adplay" : tag, String.valueOf(msg));
        }
    }
}
