/*
 * Main screen with a player fragment in the centre panel and a menu fragment in the right panel.
 * zoomView switches between full size and a zoomed-out view at scale 0.7, and isZoomed records
 * which of the two is current. onCreate builds the layout, then starts the data-fetch service and
 * the LAN service. Back, resume and configuration changes all return to the zoomed-out view.
 */
package com.zalvenor.adplay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import adplay.menu.PlayFragment;
import adplay.menu.ScreenMenuFragment;
import app.browse.FileSelectFragment2;

import app.deviceid.Logger;

import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.temp.FetchDataService;
import com.zalvenor.lib.base.BaseApplication;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class MainActivity extends BaseFragmentActivity {

    public View mainPanel;
    public View leftPanel;
    public View rightPanel;
    public PlayFragment adFragment;
    public ScreenMenuFragment menuFragment;
    public boolean isZoomed = false;

    /**
     * Sets the visibility of the side panels and the player header at once, then animates the
     * scale over 400 ms around pivot (x, y). Any scale below 1.0 counts as zoomed: 0.7 shows the
     * panels, and 1.0 hides them.
     */
    public void zoomView(View mainView, float scale, int x, int y) {
        isZoomed = scale < 1.0f;
        if (isZoomed) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.VISIBLE);
        } else {
            leftPanel.setVisibility(View.INVISIBLE);
            rightPanel.setVisibility(View.INVISIBLE);
        }
        if (isZoomed) adFragment.headerView.setVisibility(View.VISIBLE);
        else adFragment.headerView.setVisibility(View.GONE);


        // The animation starts from the current scale, not from 1.0. A call to 0.7 while already
        // at 0.7 therefore animates 0.7 to 0.7 and shows no visible change.
        float mWidth = mainView.getScaleX();
        float mHeight = mainView.getScaleY();
        ObjectAnimator objAnimWidth = ObjectAnimator.ofFloat(mainView, "scaleX", mWidth, scale);
        ObjectAnimator objAnimHeight = ObjectAnimator.ofFloat(mainView, "scaleY", mHeight, scale);

        // 设置中心点0 在哪里
        mainView.setPivotX(x);
        mainView.setPivotY(y);
        AnimatorSet setAnim = new AnimatorSet();
        setAnim.setDuration(400);
        setAnim.setInterpolator(new DecelerateInterpolator());//减速

        setAnim.playTogether(objAnimWidth, objAnimHeight);
        setAnim.start();
    }






    @Override
    public void onBackPressed() {
        // Back goes to ActivityUtils.handleBack only while zoomed out; at full size it just zooms
        // out.
        if (isZoomed) {
            ActivityUtils.handleBack();
        } else {
            zoomView(mainPanel, 0.7f, BaseApplication.zoomPivotX, BaseApplication.zoomPivotY);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log("initDisplay scaleXY:");
        zoomView(mainPanel, 0.7f, BaseApplication.zoomPivotX, BaseApplication.zoomPivotY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: the menu and the preview are added anew below.
        super.onCreate(null);
        Logger.log("onCreate");
        initWindow();
        setContentView(R.layout.activity_main);
        initLayout();
        initScreen();

        mainPanel = findViewById(R.id.main_panel);
        leftPanel = findViewById(R.id.left_panel);
        rightPanel = findViewById(R.id.right_panel);

        menuFragment = new ScreenMenuFragment();
        addFragment(R.id.right_panel, menuFragment);

        adFragment = new PlayFragment(true);
        addFragment(R.id.main_panel, adFragment);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(this, FetchDataService.class);
        startService(intent);

        Intent intentLan = new Intent(this, LanService.class);
        // From Android O on, LanService is started with startForegroundService, and LanService's
        // onCreate calls startForeground to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intentLan);
        } else {
            startService(intentLan);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the FTP client through FileSelectFragment2's static method when the main screen
        // is destroyed.
        FileSelectFragment2.closeFtpClient();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
        // Each resume puts the view back in the zoomed-out state, whatever state it was left in.
        zoomView(mainPanel, 0.7f, BaseApplication.zoomPivotX, BaseApplication.zoomPivotY);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("onStop");
    }
}
