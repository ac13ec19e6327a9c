/*
 * Hosts the file picker as two fragments kept in public fields, a tab fragment and a list
 * fragment. The activity finishes whenever Back is pressed or it stops.
 */
package com.zalvenor.adplay;

import android.os.Bundle;

import app.browse.FileSelectFragment;
import app.browse.FileSelectFragment2;

import com.zalvenor.lib.base.BaseFragmentActivity;

public class FileSelectActivity extends BaseFragmentActivity {

    public FileSelectFragment2 fileListFragment ;
    public FileSelectFragment fileTabFragment;

    @Override
    public void onBackPressed() {
        ActivityUtils.handleBack() ;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: their onCreate needs both fields, and new ones are added below.
        super.onCreate(null);

        initWindow() ;

        setContentView(R.layout.activity_filelist);

        fileListFragment = new FileSelectFragment2() ;
        fileTabFragment = new FileSelectFragment() ;


        addFragment(R.id.filetab_panel, fileTabFragment) ;
        addFragment(R.id.filelist_panel, fileListFragment) ;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop means leaving the screen by any route ends it, and the picker is built
        // again from nothing the next time.
        finish();
    }
}
