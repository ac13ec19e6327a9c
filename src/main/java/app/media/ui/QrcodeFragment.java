/*
 * Feeds the url of each row matching a category and tag to a MyQrcodeView through setQrBitmap.
 * onCreateView starts loader 0 with the category and tag from the arguments, and onLoadFinished
 * walks the rows. A null or empty result asks the host activity to remove the fragment.
 */
package app.media.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import app.deviceid.Logger;
import adplay.menu.PlayFragment;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.widget.MyQrcodeView;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class QrcodeFragment  extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public MyQrcodeView qrcodeView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;

    /**
     * Sets no arguments, yet onCreateView reads getArguments(). Arguments holding category and tag
     * must therefore be set before the view is created.
     */
    public QrcodeFragment() {
        this.beanMapper = new PlayCursorMapper();
    }

    /** Category and tag are kept in the arguments, which the system restores with the fragment. */
    public QrcodeFragment(String category, String tag) {
        this.beanMapper = new PlayCursorMapper();
        this.category = category;
        this.tag = tag;
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("tag", tag);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_qrcode, container, false);
        qrcodeView =  root.findViewById(R.id.qrcode_view);

        // The fields are refilled from the arguments, so they hold after the system recreates the
        // fragment through the no-argument constructor.
        Bundle args = getArguments();
        category = args.getString("category");
        tag = args.getString("tag");
        LoaderManager.getInstance(this).initLoader(0, args, this);
        return root;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String category = args.getString("category");
        String tag = args.getString("tag");
        return new CursorLoader(getActivity(),
                AdplayContract.AdplayColumns.adplayUri,
                null,
                "able = ? and category = ? and tag = ? and url != ?",
                new String[]{"0", category, tag, "TEMP"},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // moveToFirst() both checks for a first row and places the cursor on it, as the do-while
        // needs.
        if(data != null && data.moveToFirst()) {
            if(loader.getId() == 0) {
                do {
                    PlayBean bean = (PlayBean) beanMapper.c(data);
                    if(bean != null) {
                        if("TEMP".equals(bean.url)) {
                            // A continue in a do-while goes to the moveToNext() test, so this row
                            // is skipped rather than ending the loop.
                            continue;
                        }
                        Logger.log(bean.url);
                        // Called once per row: with rows A and B the view receives A and then B,
                        // and B's call is the last one made.
                        qrcodeView.setQrBitmap(bean.url);
                    }

                } while (data.moveToNext());
            }
        }  else {
            // A null or empty result removes the category from PlayFragment.frameLayouts and
            // passes this fragment to the host's removeFragment().
            if(getActivity() instanceof BaseFragmentActivity) {
                PlayFragment.frameLayouts.remove(category);
                ((BaseFragmentActivity) getActivity()).removeFragment(this);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


}
