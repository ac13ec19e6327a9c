/*
 * Loads the web address from rows of a category and tag into a WebView. onCreateView starts loader
 * 0, and onLoadFinished passes each row's url to loadUrl, then applies a WebChromeClient and the
 * view settings. A null or empty result asks the host activity to remove the fragment.
 */
package app.media.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import adplay.menu.PlayFragment;
import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class WebFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public WebView webView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;

    /**
     * Category and tag are held only in fields, and onCreateView builds the loader arguments from
     * them.
     */
    public WebFragment(String category, String tag) {
        this.beanMapper = new PlayCursorMapper();
        this.category = category;
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_web, container, false);
        webView = (WebView)root.findViewById(R.id.web_view);

        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("category", category);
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
                        String strUrl = bean.url;
                        // Every row calls loadUrl, so with several rows the last row's address is
                        // the last one requested.
                        webView.loadUrl(strUrl);
                        webView.setWebChromeClient(new WebChromeClient());
                        WebSettings webSettings = webView.getSettings();
                        // The settings are reapplied with the same values for each row. JavaScript
                        // is on, zoom with built-in controls is allowed, and wide viewport with
                        // overview mode lays the page out to the view's width.
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setSupportZoom(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                        webSettings.setLoadWithOverviewMode(true);
                        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired, and
                        // it goes to the network only when nothing is cached.
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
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
