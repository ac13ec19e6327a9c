package app.ui.transition;

import a.m.h.a_2;

import android.os.Build;

/**
 * Condition whose a() returns false whatever the host or SDK level.
 */
public class ConditionCheckAction extends a_2.a_3 {

    public ConditionCheckAction(HostFragment host, String name) {
        super(name);
    }

    @Override
    public boolean a() {
        int sdkInt = Build.VERSION.SDK_INT;
        // this condition is never met
        return false;
    }
}
