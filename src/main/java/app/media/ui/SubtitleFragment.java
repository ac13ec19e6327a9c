/*
 * Shows subtitle text in a SubtitleView, either from a PlayBean handed to the constructor or from
 * rows loaded for a category and tag. onCreateView shows the given bean's text at once unless M.j
 * returns true. It starts loader 0 only when both category and tag are non-empty. Each loaded row
 * becomes currentBean and, if it has text, is shown; a null or empty result asks the host to
 * remove the fragment.
 */
package app.media.ui;

import app.util.M;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import adplay.menu.PlayFragment;
import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.widget.SubtitleView;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class SubtitleFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public SubtitleView subtitleView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;
    public PlayBean currentBean;

    /**
     * For a single known bean. Category and tag stay null here.
     */
    public SubtitleFragment(PlayBean bean) {
        this.beanMapper = new PlayCursorMapper();
        this.currentBean = bean;
    }

    /**
     * No bean is set, so nothing shows until the loader delivers rows.
     */
    public SubtitleFragment(String category, String tag) {
        this.beanMapper = new PlayCursorMapper();
        this.category = category;
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_subtitle, container, false);
        subtitleView = (SubtitleView)root.findViewById(R.id.subtitle_view);
        subtitleView.setGravity(Gravity.TOP);
        // Only the constructor's bean is checked with M.j; rows loaded later reach showText
        // without that check.
        if(currentBean != null) {
            if(!M.j(getActivity())) {
                subtitleView.showText(true, currentBean.text, currentBean.textSize, currentBean.textColor, currentBean.time);
            }
        }
        // TextUtils.isEmpty treats null as empty, so the bean constructor, which leaves both null,
        // never starts the loader or reaches the removal branch.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(category)) {
            Bundle args = new Bundle();
            args.putString("tag", tag);
            args.putString("category", category);
            LoaderManager.getInstance(this).initLoader(0, args, this);
        }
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
        if (data != null && data.moveToFirst()) {
            if (loader.getId() == 0) {
                do {
                    PlayBean bean = (PlayBean) beanMapper.c(data);
                    if (bean != null) {
                        // currentBean follows every row, even one with empty text, while the view
                        // shows only rows that have text. For rows with texts "A" and "", the view
                        // keeps A and currentBean ends as the second row.
                        currentBean = bean;
                        if(!TextUtils.isEmpty(bean.text)) {
                            subtitleView.showText(true, bean.text, bean.textSize, bean.textColor, bean.time);
                        }
                    }

                } while (data.moveToNext());
            }
        } else {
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
