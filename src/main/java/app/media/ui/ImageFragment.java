/*
 * Shows one image for a category and tag in an ImageView. onCreateView starts a CursorLoader over
 * AdplayContract.AdplayColumns.adplayUri. onLoadFinished maps each row to a PlayBean and hands its
 * url to Glide, first starting LanService for smb and ftp addresses. A null or empty result asks
 * the host activity to drop the fragment. Category and tag travel in the arguments Bundle, which
 * both onCreateView and onCreateLoader read.
 */
package app.media.ui;

import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.deviceid.Logger;
import com.bumptech.glide.Glide;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.lanshare.LanService;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class ImageFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public ImageView imageView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;

    /**
     * Leaves category, tag and the arguments unset. onCreateView reads getArguments(), so
     * arguments holding category and tag must be set before the view is created.
     */
    public ImageFragment() {
        this.beanMapper = new PlayCursorMapper();
    }

    /** Category and tag are kept in the arguments, which the system restores with the fragment. */
    public ImageFragment(String category, String tag) {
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
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_image, container, false);
        imageView =  root.findViewById(R.id.imageView);

        // The fields are refilled from the arguments rather than taken from the constructor. This
        // way they hold after the system recreates the fragment through the no-argument
        // constructor.
        Bundle args = getArguments();
        category = args.getString("category");
        tag = args.getString("tag");
        // Loader id 0 is the id onLoadFinished checks, and this same args Bundle is the one
        // onCreateLoader receives.
        LoaderManager.getInstance(this).initLoader(0, args, this);
        return root;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection arguments fill the four placeholders in order: "0" for able, then the
        // category, the tag, and "TEMP" as the url value to leave out.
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
        Logger.log("onLoadFinished");
        // The do-while below needs the cursor on its first row, which moveToFirst() both checks
        // and sets.
        if(data != null && data.moveToFirst()) {
            if(loader.getId() == 0) {
                do {
                    PlayBean bean = (PlayBean) beanMapper.c(data);
                    if(bean != null) {
                        if("TEMP".equals(bean.url)) {
                            // A continue inside a do-while jumps to the moveToNext() test, so this
                            // row is skipped rather than ending the loop.
                            continue;
                        }
                        Logger.log(bean.toString());
                        String url;
                        // smb and ftp rows load and then return, which ends the scan; other rows
                        // load and let the loop go on. For rows http A, smb B, http C, A is
                        // loaded, then B, and C is never read.
                        if(bean.url.startsWith("smb")) {
                            startLanService(getActivity());
                            url = M.smbProxyUrl(bean.url);
                            Glide.with(getActivity())
                                    .load(Uri.parse(url))
                                    .into(imageView);
                            return;
                        } else if(bean.url.startsWith("ftp")) {
                            startLanService(getActivity());
                            url = M.ftpProxyUrl(bean.url);
                            Glide.with(getActivity())
                                    .load(Uri.parse(url))
                                    .into(imageView);
                            return;
                        } else {
                            url = M.smbProxyUrl(bean.url);
                            Glide.with(imageView)
                                    .load(url)
                                    .into(imageView);
                        }
                    }

                } while (data.moveToNext());
            }
        } else {
            // A null or empty result removes this category from PlayFragment.frameLayouts and
            // passes this fragment to the host's removeFragment().
            if(getActivity() instanceof BaseFragmentActivity) {
                PlayFragment.frameLayouts.remove(category);
                ((BaseFragmentActivity) getActivity()).removeFragment(this);
            }
        }
    }

    /**
     * The cursor is not kept after onLoadFinished, so there is no reference to drop here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Starts LanService only when the string M.a returns for "smb" (with "" passed as the default)
     * is non-empty; TextUtils.isEmpty treats null the same as empty. From API 26 on,
     * startForegroundService is used, which obliges the service to call startForeground shortly
     * after.
     */
    public final void startLanService(Context context) {
        String strIpFill = M.a(context, "smb", "");
        if(TextUtils.isEmpty(strIpFill)) {
            return;
        }
        Intent i = new Intent(context, LanService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            context.startForegroundService(i);
        }else {
            context.startService(i);
        }
    }
}
