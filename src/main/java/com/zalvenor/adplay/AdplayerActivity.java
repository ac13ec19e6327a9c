package com.zalvenor.adplay;

import android.os.Bundle;

import adplay.menu.PlayFragment;

import com.zalvenor.lib.base.BaseFragmentActivity;

/**
 * 广告播放器 Activity
 */
public class AdplayerActivity extends BaseFragmentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Saved fragments are not restored: the player is added anew below and lays out its frames again.
		super.onCreate(null);
		initWindow() ;
		initScreen();
		setContentView(R.layout.activity_adplayer);
		// Added after setContentView so that R.id.adplayer_panel exists in the inflated layout.
		addFragment(R.id.adplayer_panel, new PlayFragment(false)) ;
	}
	

}
