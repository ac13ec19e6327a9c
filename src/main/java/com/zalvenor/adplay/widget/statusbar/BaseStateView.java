package com.zalvenor.adplay.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A status bar view that shows one state of the device; it works the state out again when told.
 */
public abstract class BaseStateView extends FrameLayout {

    public BaseStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void updateState();
}
