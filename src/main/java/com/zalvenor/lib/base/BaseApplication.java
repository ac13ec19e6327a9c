package com.zalvenor.lib.base;

import android.app.Application;
import android.util.DisplayMetrics;

import app.util.M;

/**
 * Keeps the screen size, the version name and the zoom pivot (the screen's bottom-right corner,
 * so the zoomed main panel leaves room for the side panel and header) for the app's screens.
 */
public class BaseApplication extends Application {

    public static int screenWidth;
    public static int screenHeight;
    public static int zoomPivotX;
    public static int zoomPivotY;
    public static String versionName = "";

    /** When set, licence-server failures keep the stored id instead of clearing it. */
    public static boolean keepDeviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = M.h(this);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        zoomPivotX = screenWidth;
        zoomPivotY = screenHeight;
        versionName = M.g(this);
    }
}
