/*
 * Shows the play entries whose category matches the "tag" intent extra and whose tag column is
 * "local" as a grid of checkable items. onCreate sets up the grid and starts loader 123.
 * onLoadFinished refills beanList, resets selectionMap so every bean is unchecked, and then
 * buildItems turns each bean into an ItemData with a shortened display path. A click flips one
 * item's check state in selectionMap. Setting action to "select_all" or "clear_all" before
 * reloadList marks every bean on the next build.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;

import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import adapter.ItemList;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.data.mapper.PlayCursorMapper;
import app.data.mapper.Playlist;
import app.db.AdplayContract;
import app.db.PlayDao;
import app.presenter.ItemPresenterSelector;
import app.ui.transition.BaseFragment;

import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;

import listener.OnItemClickListener;

import model.ItemData;

import app.deviceid.Logger;

import java.util.HashMap;

public class MediaListFragment extends BaseFragment implements OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Check state per bean. onLoadFinished gives every bean in beanList an entry, and buildItems
     * relies on this when it unboxes the value.
     */
    public HashMap<PlayBean, Boolean> selectionMap;

    public PlayDao playDao;
    public Playlist beanList;
    public PlayCursorMapper beanReader;
    public FragmentActivity activity;
    public LoaderManager loaderManager;
    public String tag;// Define play tag
    /**
     * Empty by default. "select_all" or "clear_all" makes buildItems set every entry of
     * selectionMap, and buildItems does not reset the value, so it applies to each later build
     * until changed.
     */
    public String action = "";
    public PlayBean currentBean;
    public String smbPrefix;
    public String ftpPrefix;

    public MediaListFragment() {
        this.selectionMap = new HashMap<PlayBean, Boolean>();
    }

    /**
     * Rebuilds all items from the current beanList and selectionMap, and lets GridItemDiffCallback
     * work out which shown items changed.
     */
    public void reloadList() {
        updateItems(buildItems(), new GridItemDiffCallback(this));
    }

    public ArrayObjectAdapter buildItems() {
        ArrayObjectAdapter mRowsAdapter = new ArrayObjectAdapter(new ItemPresenterSelector(this.activity));
        // An empty list yields an empty adapter, and action is then not applied to selectionMap.
        if (beanList.size() == 0) {
            return mRowsAdapter;
        }
        String str = this.action;
        int hashCode = str.hashCode();
        int select_all = 0;
        int clear_all = 0;
        int s = -1;
        // Switching on the hash and then confirming with equals maps action to s: 0 for
        // "select_all", 1 for "clear_all", and -1 for anything else, including the empty default.
        switch (hashCode) {
            case -1655636002:
                if (str.equals("select_all")) {
                    s = 0;
                }
                break;
            case -1270583121:
                if (str.equals("clear_all")) {
                    s = 1;
                }
                break;
        }
        switch (s) {
            case 0:
                select_all = 1;
                clear_all = 0;
                break;
            case 1:
                clear_all = 1;
                select_all = 0;
                break;
            default:
                select_all = 0;
                clear_all = 0;
                break;
        }
        int i = 0;
        while (i < beanList.size()) {
            PlayBean aVar = beanList.get(i);
            if (select_all != 0) {
                selectionMap.put(aVar, true);
            } else if (clear_all != 0) {
                selectionMap.put(aVar, false);
            }
            // The shown text swaps a known root for a short label, and the first match wins; for
            // example "/mnt/sdcard/Movies/a.mp4" becomes "SDCARD/Movies/a.mp4". replaceFirst
            // treats smbPrefix and ftpPrefix as regular expressions.
            String displayURI = aVar.url;
            if (!TextUtils.isEmpty(smbPrefix) && displayURI.startsWith("smb")) {
                displayURI = displayURI.replaceFirst(smbPrefix, "SMB/");
            } else if (!TextUtils.isEmpty(ftpPrefix) && displayURI.startsWith("ftp")) {
                displayURI = displayURI.replaceFirst(ftpPrefix, "FTP");
            } else if (displayURI.startsWith("/mnt/sdcard/")) {
                displayURI = displayURI.replaceFirst("/mnt/sdcard/", "SDCARD/");
            } else if (displayURI.startsWith("/mnt/media_rw/")) {
                displayURI = displayURI.replaceFirst("/mnt/media_rw/", "USB/");
            }
            // The label keeps the full trimmed url, while displayURI holds the shortened form.
            String itemLabel = aVar.url.trim();
            boolean checked = selectionMap.get(aVar);
            // The bean is stored as the item's payload so onItemClick can find its selectionMap
            // entry; i is the item's position in the list.
            mRowsAdapter.add(new ItemData(i, 0, R.layout.grid_item_detail, 0, 0, -1, true, true, checked, null, itemLabel, displayURI, null, null, aVar, "select", -1, null));
            i++;
        }
        return mRowsAdapter;

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        int id = loader.getId();
        Logger.log("onLoadFinished! " + id);
        // Only loader 123 is handled. Both collections are emptied first, so a reload replaces the
        // list instead of adding to it, and every check starts cleared.
        if (id == 123 && cursor != null && loader.getId() == 123) {
            beanList.items.clear();
            selectionMap.clear();
            // Rewinds before the loop so every row is read even if this cursor was moved by an
            // earlier delivery.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // Rows that map to null or have url "TEMP" are skipped. currentBean ends up
                // holding the last mapped row.
                currentBean = (PlayBean) beanReader.c(cursor);
                if (currentBean != null && !"TEMP".equals(currentBean.url)) {
                    Logger.log("URL: " + currentBean.url);
                    this.beanList.items.add(this.currentBean);
                    this.selectionMap.put(currentBean, false);
                }
            }
            Logger.log("mPlayBeanTemp.! " + currentBean);

            // Before the grid view exists there is nothing to diff against, so the adapter is set
            // outright. After that, PlaylistDiffCallback updates the shown items.
            if (getGridView() == null) {
                adapter = buildItems();
                updateAdapter();
            } else {
                updateItems(buildItems(), new PlaylistDiffCallback(this));
            }
        }
    }

    @Override
    public void onItemClick(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof ItemData) {
            ItemData entity = (ItemData) item;
            // Flips the item's check mark, mirrors it into selectionMap under the payload bean,
            // and then redraws only that item.
            entity.setable = !entity.setable;
            selectionMap.put((PlayBean) entity.payload, entity.setable);
            updateItem(entity, entity);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "tag" extra becomes the category filter of the loader query.
        tag = getActivity().getIntent().getStringExtra("tag");
        activity = getActivity();
        // beanList, beanReader and the other fields are set before initLoader is called, because
        // the loader callbacks and buildItems use them.
        beanList = new Playlist();
        beanReader = new PlayCursorMapper();
        playDao = new PlayDao(this.activity);
        // These prefixes are cut from smb and ftp urls in buildItems; an empty value turns that
        // shortening off.
        smbPrefix = M.a(getActivity(), "smb", "");
        ftpPrefix = M.a(getActivity(), "ftp", "");

        ItemList list = new ItemList(4, false);
        list.shadowEnabled = true;
        alignmentOffsetPercent = 0.0f;
        setItemList(list);

        // The fragment itself receives item clicks, which reach onItemClick.
        itemClickListener = this;
        if (this.itemList != null) {
            this.itemList.setOnItemClickListener(itemClickListener);
        }
        horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.options_icon_width);
        verticalSpacing = getResources().getDimensionPixelSize(R.dimen.options_icon_width);
        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = true;

        intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.loaderManager = LoaderManager.getInstance(this);
        // Loader id 123 must match the id checked in onCreateLoader and onLoadFinished.
        this.loaderManager.initLoader(123, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Logger.log(" onCreateLoader!");
        // Selects rows whose category is the intent tag, whose tag column is "local" and whose url
        // is not "TEMP". Any other id gets no loader.
        if (i == 123) {
            return new CursorLoader(getActivity(), AdplayContract.AdplayColumns.adplayUri, null, "category = ? and tag = ? and url != ?", new String[]{this.tag, "local", "TEMP"}, null);
        }
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Logger.log("onLoaderReset! " + loader.getId());
    }
}
