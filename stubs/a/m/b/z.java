/*
 * Extends leanback's VideoSupportFragment with a transparent ImageView above the video, a stored
 * visibility for the controls dock and a switch that turns tickle into a no-op.
 */
package a.m.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.app.VideoSupportFragment;

/**
 * Stand-in for leanback's VideoSupportFragment under its obfuscated name, handing on to leanback
 * 1.0.0's. The app's build of it also holds Ra, a picture over the video (shown while sound
 * without a picture plays), the visibility of the controls (c) and whether the user's keys bring
 * the controls up (setShowOrHideControlsOverlayOnUserInteraction, as in later leanback).
 */
public class z extends VideoSupportFragment {
    public ImageView Ra;
    private int controlsVisibility = View.VISIBLE;
    private boolean showOrHideControlsOverlayOnUserInteraction = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        Ra = new ImageView(getContext());
        Ra.setAlpha(0f);
        // Above the video surface (index 0), below the controls.
        root.addView(Ra, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.findViewById(androidx.leanback.R.id.playback_controls_dock).setVisibility(controlsVisibility);
        return root;
    }

    /** Sets the visibility of the controls, now or once the view is made. */
    public void c(int visibility) {
        controlsVisibility = visibility;
        if (getView() != null) {
            getView().findViewById(androidx.leanback.R.id.playback_controls_dock).setVisibility(visibility);
        }
    }

    public void setShowOrHideControlsOverlayOnUserInteraction(boolean showOrHide) {
        showOrHideControlsOverlayOnUserInteraction = showOrHide;
    }

    /** The user's keys and touches tickle; they bring the controls up only when allowed. */
    @Override
    public void tickle() {
        if (showOrHideControlsOverlayOnUserInteraction) {
            super.tickle();
        }
    }
}
