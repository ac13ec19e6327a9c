/*
 * Queries the rows for one category and tag through a CursorLoader, copies them into beans, and
 * shows them one at a time in a single ImageView. run() serves both as the first display call and
 * as the Handler callback: it shows beans[index], advances index cyclically and reposts itself
 * after the shown row's showTime. Every new load cancels any pending post and restarts from the
 * first row. An empty result removes this fragment's frame instead.
 */
package app.media.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import adplay.menu.PlayFragment;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import app.image.LanImageLoader;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Shows the images of the rows loaded for one category and tag one after another, each for its
 * time in milliseconds, then starts over. LanImageLoader loads them, smb and ftp ones through the
 * LAN proxy.
 */
public class ImageListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, Runnable {
    public ImageView imageView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;
    public final ArrayList<PlayBean> beans = new ArrayList<>();
    /**
     * The position of the next row to show, kept within 0..beans.size()-1 while beans is
     * non-empty.
     */
    public int index;
    public final Handler handler = new Handler();
    public final LanImageLoader imageLoader = new LanImageLoader();

    public ImageListFragment(String category, String tag) {
        this.beanMapper = new PlayCursorMapper();
        this.category = category;
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_image, container, false);
        imageView = root.findViewById(R.id.imageView);

        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("category", category);
        // Loader id 0 within this fragment's LoaderManager; the args carry category and tag to
        // onCreateLoader.
        LoaderManager.getInstance(this).initLoader(0, args, this);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops the rotation so that no post runs against a destroyed view.
        handler.removeCallbacks(this);
        super.onDestroyView();
    }

    /** How long a row's image stays. */
    public long showTime(PlayBean bean) {
        return bean.time;
    }

    @Override
    public void run() {
        // Reached only with a non-empty beans list, because onLoadFinished calls run() only then
        // and posts happen only from here.
        PlayBean bean = beans.get(index);
        imageLoader.displayImage(getActivity(), bean.url, imageView);
        // With 3 rows, index goes 0, 1, 2, 0. The delay below uses the row just shown, not the
        // next one.
        index = (index + 1) % beans.size();
        // A single row is shown once and never reposted, since there is nothing to switch to.
        if (beans.size() > 1) {
            handler.postDelayed(this, showTime(bean));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects rows with able 0 and the given category and tag, skipping rows whose url is
        // TEMP; a null sort order keeps the provider's default order.
        return new CursorLoader(getActivity(),
                AdplayContract.AdplayColumns.adplayUri,
                null,
                "able = ? and category = ? and tag = ? and url != ?",
                new String[]{"0", args.getString("category"), args.getString("tag"), "TEMP"},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        beans.clear();
        if (data != null && data.moveToFirst()) {
            do {
                beans.add((PlayBean) beanMapper.c(data));
            } while (data.moveToNext());
        }
        // Cancelling the pending post before restarting stops a reload from starting a second
        // chain of run() calls.
        handler.removeCallbacks(this);
        // Removal needs a BaseFragmentActivity host; in any other host an empty result just leaves
        // the image blank.
        if (!beans.isEmpty()) {
            index = 0;
            run();
        } else if (getActivity() instanceof BaseFragmentActivity) {
            // As the other frames: nothing to show removes this category's frame.
            PlayFragment.frameLayouts.remove(category);
            ((BaseFragmentActivity) getActivity()).removeFragment(this);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
