/*
 * Wraps android.util.Log so that output is written only when the static enabled flag is true, and
 * it is false by default. Null or empty messages are dropped. debug and error use the fixed tag
 * "vendorPay", while info and errorWithTag take the caller's tag.
 */
package app.pay.util;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.d("vendorPay", msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void error(String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.e("vendorPay", msg);
        }
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }
}
