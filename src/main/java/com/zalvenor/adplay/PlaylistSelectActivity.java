/*
 * Hosts the playlist picker as a media list fragment and a selection fragment. Unlike the file
 * picker, it passes saved state on and reuses the restored fragments.
 */
package com.zalvenor.adplay;

import android.os.Bundle;

import app.browse.MediaListFragment;
import app.browse.PlaylistSelectFragment;

import com.zalvenor.lib.base.BaseFragmentActivity;

public class PlaylistSelectActivity extends BaseFragmentActivity {

    public MediaListFragment playlistFragment;
    public PlaylistSelectFragment selectFragment;

    @Override
    public void onBackPressed() {
        ActivityUtils.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_filelist);
        // On the first creation both fragments are made and added. On re-creation the fragment
        // manager has already restored them, so the fields are rebound by container id instead of
        // adding duplicates.
        if (savedInstanceState == null) {
            playlistFragment = new MediaListFragment();
            selectFragment = new PlaylistSelectFragment();
            addFragment(R.id.filelist_panel, playlistFragment);
            addFragment(R.id.filetab_panel, selectFragment);
        } else {
            playlistFragment = (MediaListFragment) getSupportFragmentManager().findFragmentById(R.id.filelist_panel);
            selectFragment = (PlaylistSelectFragment) getSupportFragmentManager().findFragmentById(R.id.filetab_panel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
