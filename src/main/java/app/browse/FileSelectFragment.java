/*
 * Holds the action buttons (cancel, sure, select all, clear all) beside the file list in the file
 * picker activity, and saves the chosen files as PlayBean rows. It reads the category tag, config
 * mode and single-select mode from the launching intent, then loads the stored rows of that
 * category through a CursorLoader. From those rows it keeps a template bean and the urls already
 * saved. Button clicks work on the file list fragment's checkedStates. The sure button hands off
 * to SaveSelectionTask, which reads this fragment's state through the static accessors. Enabled
 * states follow the file list, so each selection change rebuilds both the file grid and the
 * buttons.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import app.db.PlayDao;
import app.deviceid.Logger;
import app.presenter.ItemPresenterSelector;
import app.ui.transition.BaseFragment;

import adapter.ItemList;

import com.zalvenor.adplay.FileSelectActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;

import listener.OnItemClickListener;

import model.ItemData;

import java.util.HashMap;

public class FileSelectFragment extends BaseFragment implements OnItemClickListener, LoaderManager.LoaderCallbacks {
    /**
     * Category from the intent's "tag" extra. It filters the loader query and, in
     * SaveSelectionTask, decides how a path becomes a row.
     */
    public String tag;
    public boolean configMode;//是否为配置模式

    public FileSelectActivity activity;

    /**
     * Urls of rows already stored for this category. It is filled only in multi-select mode, and
     * SaveSelectionTask skips these paths so they are not inserted again.
     */
    public HashMap<String, Boolean> selectedPaths = new HashMap<>();
    public boolean singleSelect;//是否为单选模式

    /**
     * Template row whose settings are copied into every new row. It stays null when the query
     * returns no rows.
     */
    public PlayBean tempBean;
    public PlayDao dataManager;
    /**
     * Tag of the last clicked button.
     */
    public String editMode = "";

    public PlayCursorMapper beanConverter;
    public LoaderManager loaderManager;

    /**
     * The static accessors let SaveSelectionTask read this fragment's state from its worker
     * thread.
     */
    public static boolean isConfig(FileSelectFragment fragment) {
        return fragment.configMode;
    }

    public static FileSelectActivity getActivity(FileSelectFragment fragment) {
        return fragment.activity;
    }

    public static PlayBean getTempBean(FileSelectFragment fragment) {
        return fragment.tempBean;
    }

    public static PlayDao getDataManager(FileSelectFragment fragment) {
        return fragment.dataManager;
    }

    public static String getTag(FileSelectFragment fragment) {
        return fragment.tag;
    }

    public static boolean isSingle(FileSelectFragment fragment) {
        return fragment.singleSelect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (FileSelectActivity) getActivity();
        dataManager = new PlayDao(activity);
        beanConverter = new PlayCursorMapper();
        tag = getActivity().getIntent().getStringExtra("tag");
        configMode = getActivity().getIntent().getBooleanExtra("isConfig", false);
        // Without an isSingle extra, single-select follows config mode; for example, isConfig=true
        // gives singleSelect=true.
        singleSelect = getActivity().getIntent().getBooleanExtra("isSingle", configMode);
        ItemList list = new ItemList(1, false);
        list.shadowEnabled = true;
        setItemList(list);

        itemClickListener = this;
        ItemList itemList = this.itemList;
        if (itemList != null) {
            itemList.setOnItemClickListener(itemClickListener);
        }

        horizontalSpacing = 0;
        verticalSpacing = 0;
        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = true;
        // buildMenuItems reads activity.fileListFragment, so that fragment must already exist when
        // this onCreate runs.
        adapter = buildMenuItems();
        updateAdapter();

        loaderManager = LoaderManager.getInstance(this);
        // Id 123 must match the cases in onCreateLoader and onLoadFinished; any other id gets a
        // null loader.
        loaderManager.initLoader(123, null, this);
    }

    public void refreshItems() {
        // Rebuilds every button from scratch and lets EditItemDiffCallback decide which ones to
        // rebind, so enabled states follow the current checkedStates.
        updateItems(buildMenuItems(), new EditItemDiffCallback(this));
    }

    public ArrayObjectAdapter buildMenuItems() {
        ArrayObjectAdapter group = new ArrayObjectAdapter(new ItemPresenterSelector(activity));
        // The text, icon and tag arrays must keep the same length and order, because index i of
        // each describes one button.
        String[] text = {getString(R.string.action_cancel), getString(R.string.action_sure), getString(R.string.action_select_all), getString(R.string.action_clear_all)};
        int[] icon = {R.drawable.action_cancle, R.drawable.action_sure, R.drawable.action_select_all, R.drawable.action_clear_all};
        String[] tag = {"cancle", "sure", "select_all", "clear_all"};
        for (int i = 0; i < text.length; i++) {
            ItemData item = new ItemData(
                    i,
                    0,
                    R.layout.item_edit_operation,
                    0,
                    0,
                    -1,
                    isItemEnabled(tag[i]),
                    isItemEnabled(tag[i]),
                    false,
                    null,
                    icon[i],
                    text[i],
                    null,
                    null,
                    null,
                    tag[i],
                    -1,
                    null);
//            -----------------------选择按钮或清除按钮如果是单选就不加-------------------------
            if ("select_all".equals(tag[i]) || "clear_all".equals(tag[i])) {
                // In single-select mode only cancel (id 0) and sure (id 1) are added, so the
                // adapter holds two items instead of four.
                if (!singleSelect) {
                    group.add(item);
                }
            } else {//操作按钮添加到分组
                group.add(item);
            }
            //-----------------------选择按钮或清除按钮如果是单选就不加-------------------------
        }
        return group;
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item) {
        if (item instanceof ItemData) {
            editMode = ((ItemData) item).tag;
            Logger.log("mEditMode:" + editMode);
            if ("cancle".equals(editMode)) {//取消按钮
                // Cancel drops all checks and finishes without saving anything.
                activity.fileListFragment.checkedStates.clear();
                activity.finish();
                return;
            } else if ("clear_all".equals(editMode)) {//清除所有选择按钮按钮
                activity.fileListFragment.checkedStates.clear();
                // Index 1 is the sure button in both modes, because cancel sits at 0.
                setSelectedPosition(1);
            } else if ("sure".equals(editMode)) {//确定按钮（没有选择或没有临时数据就退出）
                Logger.log("size:" + activity.fileListFragment.checkedStates.size());
                Logger.log("mPlayBeanTemp:" + tempBean);
                // size() counts entries whether their value is true or false; SaveSelectionTask
                // later skips the false ones.
                if (activity.fileListFragment.checkedStates.size() > 0 && tempBean != null) {
                    SaveSelectionTask runnable = new SaveSelectionTask(this);
                    // The inserts run off the main thread. The task finishes the activity itself,
                    // so this branch returns without finishing it.
                    new Thread(runnable).start();
                } else {
                    activity.finish();
                }
                return;
            }
            // Reached for select_all and any tag other than the three above. The file grid is
            // rebuilt and diffed by SelectionDiffCallback, then the buttons are refreshed to match
            // it.
            FileSelectFragment2 fileList = activity.fileListFragment;
            fileList.updateItems(fileList.buildItems(), new SelectionDiffCallback(fileList));
            refreshItems();
        }
    }

    /**
     * select_all is enabled when the list has files, clear_all and sure when any entry is tracked,
     * and cancel always.
     */
    public final boolean isItemEnabled(String tag) {
        switch (tag) {
            case "select_all":
                return activity.fileListFragment.hasFiles;
            case "clear_all":
            case "sure":
                return activity.fileListFragment.checkedStates.size() > 0;
            default:
                return true;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case 123:
                // Selects rows whose category equals the intent tag and whose tag column is
                // "local".
                return new CursorLoader(getActivity(),
                        AdplayContract.AdplayColumns.adplayUri,
                        null,
                        "category = ? and tag = ? ",
                        new String[]{tag, "local"},
                        null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        final int id = loader.getId();
        Cursor cursor = (Cursor) data;
        switch (id) {
            case 123:
                // An empty cursor fails moveToFirst, so nothing changes and tempBean stays null;
                // sure then only finishes the activity.
                if (cursor != null && cursor.moveToFirst()) {
                    switch (loader.getId()) {
                        case 123:
                            do {
                                PlayBean playBean = (PlayBean) beanConverter.c(cursor);
                                // Rows the converter maps to null are skipped.
                                if (playBean != null) {
                                    //将临时数据取出来作为配置用的数据，不让他选中
                                    if ("TEMP".equals(playBean.url)) {
                                        // tempBean is set once, from the first TEMP row; it
                                        // replaces a file row that stood in until then.
                                        if (tempBean == null || !"TEMP".equals(tempBean.url)) {
                                            tempBean = playBean;
                                        }
                                    } else {
                                        // In single-select mode selectedPaths stays empty, so no
                                        // checked path is treated as already saved.
                                        if (!singleSelect)
                                            selectedPaths.put(playBean.url, true);
                                    }
                                    // Before any TEMP row is seen, the first row of any kind
                                    // becomes the template. For rows [A, TEMP, B], A is taken at
                                    // step 1, TEMP replaces it at step 2, and B changes nothing.
                                    if (tempBean == null)
                                        tempBean = playBean;
                                }
                            } while (cursor.moveToNext());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * The cursor is not kept anywhere, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }
}
