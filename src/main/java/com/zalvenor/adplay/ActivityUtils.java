package com.zalvenor.adplay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's living activities, newest last.
 */
public class ActivityUtils {
    public static final List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Back leaves the newest activity.
     */
    public static void handleBack() {
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).finish();
        }
    }
}
