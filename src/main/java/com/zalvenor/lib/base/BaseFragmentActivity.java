package com.zalvenor.lib.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.deviceid.PrefsStore;

import com.zalvenor.adplay.ActivityUtils;

/**
 * Base of the app's activities: a full-screen window in the saved orientation, and the fragment
 * steps the screens use. Every activity is kept on ActivityUtils' stack while it lives.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.push(this);
    }

    @Override
    public void onDestroy() {
        ActivityUtils.remove(this);
        super.onDestroy();
    }

    /**
     * No title, full screen, and the screen kept on. Call before setContentView.
     */
    public void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Hides the system bars over the content.
     */
    public void initLayout() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Turns the screen to the orientation chosen in the screen options.
     */
    public void initScreen() {
        setRequestedOrientation(PrefsStore.getInstance(this).prefs.getInt("persist.device.screen", 0));
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void detachFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
    }
}
