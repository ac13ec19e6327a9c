package b.e.a.a.n;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

/** Stand-in for ExoPlayer 2.9's Util under its obfuscated name: the members the app calls. */
public final class F {
    private F() {
    }

    /** getLooper: the calling thread's looper, else the main one. */
    public static Looper a() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** getUserAgent */
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // Unlike the library, no ExoPlayer version is appended after the closing parenthesis.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /** inferContentType: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other. */
    public static int a(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }
}
