/*
 * Fragment that builds the playback screen. A CursorLoader queries the distinct layout rows for
 * the current play tag. Each row becomes a positioned FrameLayout holding a media fragment chosen
 * by the category prefix. Frame view ids come from ReplaceIdManager's replacedIds pool, marked
 * true when taken and false when released. The static frameLayouts and fragments maps are keyed by
 * category, shared by every instance, and cleared whenever a view is created or destroyed.
 * Creating the view also starts FetchDataService.
 */
package adplay.menu;

import app.util.M;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.db.AdplayContract;
import app.idreplace.ReplaceIdManager;
import app.media.ui.BannerFragment;
import app.media.ui.ImageFragment;
import app.media.ui.ImageListFragment;
import app.media.ui.PlaybackFragment;
import app.media.ui.QrcodeFragment;
import app.media.ui.SubtitleFragment;
import app.media.ui.TextFragment;
import app.media.ui.WebFragment;
import app.media.ui.Camera2VideoFragment;
import app.deviceid.Logger;

import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.adplay.temp.FetchDataService;
import com.zalvenor.lib.base.BaseApplication;
import com.zalvenor.lib.base.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class PlayFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static HashMap<String, FrameLayout> frameLayouts = new HashMap();
    public static HashMap<String, Fragment> fragments = new HashMap();

    public TextView emptyView;
    public FrameLayout container;
    public FrameLayout rootView;
    public View headerView;
    public BaseFragmentActivity activity;
    /**
     * When true, the header is visible and each video or audio PlaybackFragment gets c(View.GONE)
     * right after it is created.
     */
    public boolean showHeader;
    public LoaderManager loaderManager;
    /**
     * Tag of the rows to load. It comes from the launching intent's playTag extra, or from
     * M.getMode when that extra is empty.
     */
    public String playTag;

    public PlayFragment(boolean header) {
        showHeader = header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = (FrameLayout) inflater.inflate(2131492919, container, false);
        frameLayouts.clear();
        fragments.clear();
        // replacedIds is emptied and then registerIds is called, so the pool holds only what
        // registerIds puts back before any frame takes an id.
        ReplaceIdManager.getInstance(getActivity()).replacedIds.clear();
        ReplaceIdManager.instance.registerIds();
        emptyView = (TextView) rootView.findViewById(R.id.empty_text);
        this.container = (FrameLayout) rootView.findViewById(R.id.container);
        headerView = rootView.findViewById(R.id.header);
        if (showHeader) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
        playTag = getActivity().getIntent().getStringExtra("playTag");
        playTag = TextUtils.isEmpty(playTag) ? M.getMode(getActivity()) : playTag;

        loaderManager = LoaderManager.getInstance(this);
        // 123 is the only loader id that onCreateLoader and onLoadFinished handle. The rows arrive
        // later in onLoadFinished.
        loaderManager.initLoader(123, null, this);

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setClass(getActivity(), FetchDataService.class);
        // The service is started by an explicit MAIN intent, the same way SettingsFragment's auth
        // row starts it.
        getActivity().startService(intent);

        return rootView;
    }

    /**
     * Adds, moves or removes the frame for one category. If a frame exists, a nonzero able removes
     * it and frees its id, while zero only applies the new position and size; in both cases the
     * passed fragment is dropped. If no frame exists, zero creates one with a free id and hands
     * the fragment to the activity, while nonzero does nothing. A null fragment returns at once,
     * so a category with an unknown prefix is neither added nor removed.
     */
    public final void addPage(String category, int able, Fragment fragment, int x, int y, int width, int height) {
        if (fragment == null) {
            return;
        }
        if (activity == null) {
            activity = (BaseFragmentActivity) getActivity();
        }
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
        // 3 is Gravity.LEFT, and with no vertical gravity the frame sits at leftMargin x and
        // topMargin y inside container. For example, x=100, y=50, width=640, height=360 gives a
        // 640x360 frame 100 px from the left and 50 px from the top.
        flp.gravity = 3;
        flp.leftMargin = x;
        flp.topMargin = y;
        FrameLayout old = frameLayouts.get(category);
        if (old != null) {
            if (able != 0) {
                frameLayouts.remove(category);
                fragments.remove(category);
                ReplaceIdManager.getInstance(getActivity()).replacedIds.put(old.getId(), false);
                container.removeView(old);
            } else {
                old.setLayoutParams(flp);
            }
        } else if (able == 0) {
            int id = 0;
            ReplaceIdManager rim = ReplaceIdManager.getInstance(getActivity());
            // The loop keeps the last free id it meets, not the first, so which id is taken
            // depends on the map's iteration order.
            for (Map.Entry<Integer, Boolean> entry : rim.replacedIds.entrySet()) {
                if (!entry.getValue()) {
                    id = entry.getKey();
                }
            }
            // If no id is free, id stays 0: nothing is reserved, and both the frame and
            // addFragment get id 0.
            if (id > 0) {
                rim.replacedIds.put(id, true);
            }
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setId(id);
            frameLayout.setLayoutParams(flp);
            frameLayouts.put(category, frameLayout);
            fragments.put(category, fragment);
            container.addView(frameLayout);
            activity.addFragment(id, fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        frameLayouts.clear();
        fragments.clear();
        // Only the views are removed here. Their ids are not returned to replacedIds, which
        // onCreateView resets on the next view anyway.
        container.removeAllViews();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Logger.log(" onCreateLoader!");
        switch (id) {
            case 123:
                // The whole column list is passed as one projection string, so DISTINCT applies to
                // all six columns. For example, two rows for 00_video1 with identical able, x, y,
                // width and height collapse into one. Rows whose url is TEMP are skipped, and
                // results are ordered by category.
                return new CursorLoader(getActivity(), AdplayContract.AdplayColumns.adplayUri, new String[]{"DISTINCT category,able,x,y,width,height"}, "tag = ? and url != ? ", new String[]{this.playTag, "TEMP"}, "category");
        }
        // Any other loader id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor cursor = (Cursor) data;
        Logger.log(" onLoadFinished!");
        // A null or empty cursor leaves emptyView as it is and adds no pages, including the extra
        // subtitle below.
        if (cursor != null && cursor.moveToFirst()) {
            switch (loader.getId()) {
                case 123:
                    while (!cursor.isAfterLast()) {
                        String category = cursor.getString(cursor.getColumnIndex("category"));
                        int able = cursor.getInt(cursor.getColumnIndex("able"));
                        int x = cursor.getInt(cursor.getColumnIndex("x"));
                        int y = cursor.getInt(cursor.getColumnIndex("y"));
                        int width = cursor.getInt(cursor.getColumnIndex("width"));
                        int height = cursor.getInt(cursor.getColumnIndex("height"));

                        emptyView.setVisibility(View.GONE);
                        String tag = playTag;
                        Fragment fragment = null;
                        if (category != null) {
                            // Only the category's prefix picks the fragment type, so 00_video1 and
                            // 00_video2 both get a PlaybackFragment. An unmatched prefix leaves
                            // fragment null, which addPage ignores.
                            if (category.startsWith("04_camera")) {
                                fragment= new Camera2VideoFragment();
                            } else if (category.startsWith("00_video")) {
                                fragment= new PlaybackFragment(category, tag);
                                if (showHeader) {
                                    ((PlaybackFragment) fragment).c(View.GONE);
                                }
                            } else if (category.startsWith("05_audio")) {
                                fragment= new PlaybackFragment(category, tag);
                                if (showHeader) {
                                    ((PlaybackFragment) fragment).c(View.GONE);
                                }
                            } else if (category.startsWith("01_banner")) {
                                fragment= new BannerFragment(category, tag);
                            } else if (category.startsWith("02_image")) {
                                fragment= new ImageListFragment(category, tag);
                            } else if (category.startsWith("21_log")) {
                                fragment= new ImageFragment(category, tag);
                            } else if (category.startsWith("22_qr")) {
                                fragment= new QrcodeFragment(category, tag);
                            } else if (category.startsWith("03_WEB")) {
                                fragment= new WebFragment(category, tag);
                            } else if (category.startsWith("20_text")) {
                                fragment= new TextFragment(category, tag);
                            } else if (category.startsWith("30_subtitle")) {
                                fragment= new SubtitleFragment(category, tag);
                            }
                        }
                        addPage(category, able, fragment, x, y, width, height);
                        cursor.moveToNext();
                    }
                    // Every non-empty load also places a SubtitleFragment built from a fixed
                    // PlayBean, keyed by its own category 30_subtitle2147483647. A repeat load
                    // finds that frame and repositions or removes it according to bean.able. Its
                    // size uses half the screen width and the full height; on a 1920x1080 screen
                    // that is 960 by 1080.
                    int width = BaseApplication.screenWidth / 2;
                    int height = BaseApplication.screenHeight;
                    PlayBean bean = new PlayBean(0, 0,
                            "30_subtitle2147483647", "30_subtitle", "",
                            "若需使用，请在设置中获取授权，支持作者，谢谢！", "local",
                            0 ,width, height,
                            50 * 4, 0, 50 * 3,
                            0xFFd50000, 0, 3,
                            null);
                    Fragment f = new SubtitleFragment(bean);
                    addPage(bean.category, bean.able, f, bean.x, bean.y, bean.width, bean.height);
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
