package app.ui.transition;

import androidx.leanback.util.StateMachine;

import android.os.Build;

/**
 * Condition whose canProceed() returns false whatever the host or SDK level.
 */
public class ConditionCheckAction extends StateMachine.Condition {

    public ConditionCheckAction(HostFragment host, String name) {
        super(name);
    }

    @Override
    public boolean canProceed() {
        int sdkInt = Build.VERSION.SDK_INT;
        // this condition is never met
        return false;
    }
}
