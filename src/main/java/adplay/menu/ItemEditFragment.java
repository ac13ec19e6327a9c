/*
 * Shows the settings of the stored play rows for one category as a leanback list and writes each
 * change back through PlayDao. onCreate starts a cursor loader for that category's rows whose tag
 * is "local". onLoadFinished maps those rows into beans, keeps the last one as current, and
 * rebuilds or diff-updates the adapter from buildItemList; when no rows come back it inserts a
 * default row instead. Left and right keys on a value row step that value with adjustValue and
 * rewrite every bean with it. Clicks open a picker dialog, another activity or the full-size
 * player view, and until current is set buildItemList returns an empty list.
 */
package adplay.menu;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvenor.adplay.FileSelectActivity;
import com.zalvenor.adplay.MainActivity;
import com.zalvenor.adplay.PlaylistSelectActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseApplication;

import app.data.mapper.PlayCursorMapper;
import app.data.mapper.Playlist;
import app.db.AdplayContract;
import app.db.PlayDao;
import app.dialog.SizePickerDialog;
import app.presenter.ItemPresenterSelector;
import adapter.ItemList;
import app.ui.transition.BaseFragment;
import listener.OnItemClickListener;
import listener.OnItemKeyListener;
import model.ItemData;
import app.deviceid.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细
 */
public class ItemEditFragment extends BaseFragment implements OnItemClickListener, OnItemKeyListener, LoaderManager.LoaderCallbacks {

    public FragmentActivity activity;
    /**
     * Every row the loader returned for this category with tag "local". Each edit rebuilds all of
     * them, so they share the edited values.
     */
    public Playlist beans;
    public PlayCursorMapper cursorMapper;
    public String category;
    public String namePrefix;
    public PlayDao playStore;
    public LoaderManager loaderManager;
    /**
     * The last non-null row mapped in onLoadFinished; the shown and edited values are read from
     * it. It stays null until a load returns rows.
     */
    public PlayBean current;

    /**
     * Empty constructor the system uses to re-create the fragment; category and namePrefix are
     * then read back from the arguments in onCreate.
     */
    public ItemEditFragment() {
    }

    /**
     * category chooses the rows, the defaults and the load filter. namePrefix is put in front of
     * the enable row's title. Both are kept in the arguments, which the system hands back when it
     * re-creates the fragment.
     */
    public ItemEditFragment(String category, String namePrefix) {
        this.category = category;
        this.namePrefix = namePrefix;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        arguments.putString("namePrefix", namePrefix);
        setArguments(arguments);
    }

    /**
     * These static accessors return the given fragment's fields as they are at the time of the
     * call.
     */
    public static PlayBean getCurrent(ItemEditFragment fragment) {
        return fragment.current;
    }

    public static Playlist getBeans(ItemEditFragment fragment) {
        return fragment.beans;
    }

    public static PlayDao getPlayStore(ItemEditFragment fragment) {
        return fragment.playStore;
    }

    /**
     * getArguments() is null unless the two-argument constructor or setArguments supplied it. In
     * that case the first read below throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getString("category");
        namePrefix = getArguments().getString("namePrefix");
        activity = getActivity();
        beans = new Playlist();
        cursorMapper = new PlayCursorMapper();
        playStore = new PlayDao(activity);
        ItemList itemList = new ItemList(1, false);
        itemList.shadowEnabled = true;
        itemList.setScale(0.9f);
        alignmentOffsetPercent = 0f;
        alignmentMode = 2;
        setItemList(itemList);
        // Each listener is attached only if this.itemList is non-null at this point.
        itemClickListener = this;
        ItemList clickTarget = this.itemList;
        if (clickTarget != null) {
            clickTarget.setOnItemClickListener(itemClickListener);
        }
        itemKeyListener = this;
        ItemList keyTarget = this.itemList;
        if (keyTarget != null) {
            keyTarget.setOnItemKeyListener(itemKeyListener);
        }
        horizontalSpacing = 1;
        verticalSpacing = 1;
        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = false;
        setSelectedPosition(0);
        // current is still null here, so buildItemList gives an empty adapter until the loader
        // delivers rows.
        adapter = buildItemList();
        updateAdapter();
        intentFilter = new IntentFilter(new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        loaderManager = LoaderManager.getInstance(this);
        // 数据库
        loaderManager.initLoader(123, null, this);
        // These replace the focus flags set above; the values assigned here are the ones that
        // remain after onCreate.
        focusOutSideStart = false;
        focusOutSideEnd = false;
        focusOutFront = true;
        focusOutEnd = false;
    }

    /**
     * Acts on the clicked row's tag, and ignores items that are not ItemData. category and tag
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item) {
        if (item instanceof ItemData) {
            final ItemData itemData = (ItemData) item;
            Intent intent = new Intent();
            switch (category) {
                case "20_text":
                case "30_subtitle":
                case "21_log":
                case "03_WEB":
                case "22_qr":
                case "04_camera":
                    break;
            }
            String tag = itemData.tag;
            String title = itemData.title;
            String value = itemData.value;
            switch (tag) {
                case "able":
                    // The toggle starts from current.able, so 0 becomes 1 and any other value
                    // becomes 0. That one value is given to every bean, and each bean keeps its
                    // own id, position, size and other fields.
                    int enable = current.able == 0 ? 1 : 0;
                    updateItem(itemData, itemData);
                    List<PlayBean> beans2 = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        PlayBean bean = beans.get(i);
                        beans2.add(new PlayBean(bean.id, enable, bean.category, bean.type, bean.url, bean.text, bean.tag,
                                bean.x, bean.y, bean.width, bean.height,
                                0, bean.textSize, bean.textColor, bean.mode, bean.time, null));
                    }
                    // insertAll gets the rebuilt beans with their existing ids. Neither beans nor
                    // current is changed in memory here.
                    playStore.insertAll(beans2);
                    updateItem(itemData, itemData);
                    break;
                case "x":
                case "y":
                case "w":
                case "h":
                case "text":
                case "url":
                    // The picker gets showSizes false for the text and url rows, and true for x,
                    // y, w and h.
                    boolean showSizes = ("text".equals(tag) || "url".equals(itemData.tag))
                            ? false : true;
                    SizePickerDialog spDialog = new SizePickerDialog(tag, title, value, false, showSizes, new PlayAttrUpdater(this, itemData, itemData));
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    // A fragment already registered under the same title is removed in the same
                    // transaction that shows the new dialog. addToBackStack lets Back pop that
                    // transaction.
                    Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(title);
                    if (null != prev) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);
                    spDialog.show(ft, title);
                    break;
                case "play":
                    // The object returned by getActivity() must be a MainActivity, or the cast throws
                    // ClassCastException.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.zoomView(mainActivity.mainPanel, 1f,
                            BaseApplication.screenWidth, BaseApplication.screenHeight);
                    break;
                // local, list and config all pass category as the "tag" extra. config opens
                // FileSelectActivity like local but also sets isConfig and isSingle to true.
                case "local":
                    intent.putExtra("tag", category);
                    intent.setClass(getActivity(), FileSelectActivity.class);
                    startActivity(intent);
                    break;
                case "list":
                    intent.putExtra("tag", category);
                    intent.setClass(getActivity(), PlaylistSelectActivity.class);
                    startActivity(intent);
                    break;
                case "config":
                    intent.putExtra("tag", category);
                    intent.putExtra("isConfig", true);
                    intent.putExtra("isSingle", true);
                    intent.setClass(getActivity(), FileSelectActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Handles left and right on a row; item is cast to ItemData without a check, and the event is
     * stored in payload before any test. Every path returns false, so the event is never reported
     * as consumed. A press stores the new value, and a release only refreshes the row.
     */
    @Override
    public boolean onItemKey(Presenter.ViewHolder itemViewHolder, Object item, int keyCode, KeyEvent keyEvent) {
        final ItemData itemData = (ItemData) item;
        itemData.payload = keyEvent;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            switch (keyEvent.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    // Images keep their time in milliseconds: it is edited in seconds and written
                    // back in milliseconds below. For example, 5000 is edited as 5.
                    int time = current.time;
                    if ("02_image".equals(category)) {
                        time = time / 1000;
                    }
                    // Every field starts from current, which this method never changes; current is
                    // replaced only when onLoadFinished maps the rows again. Only the field for
                    // the row's tag is stepped, and the others are written back as they were read.
                    int enable = current.able;
                    int mode = current.mode;
                    int x = current.x;
                    int y = current.y;
                    int width = current.width;
                    int height = current.height;
                    // colorIndex turns the stored color into a position from 0 to 8, so it can be
                    // stepped like the other values.
                    int colorPosition = colorIndex(current.textColor);
                    int textSize = current.textSize;

                    switch (itemData.tag) {
                        case "time":
                            // Banner time runs from 1 to 180 and is shown with an " s" suffix,
                            // while other categories step time from 1 to 10. For an image stored
                            // as 5000, a slow right press gives 6, which is saved below as 6000.
                            if ("01_banner".equals(category)) {
                                time = adjustValue(keyEvent, time, 1, 180);
                                itemData.value = time + " s";
                                break;
                            }
                            time = adjustValue(keyEvent, time, 1, 10);
                            itemData.value = "" + time;
                            break;
                        // able steps between 0 and 1 and wraps, so pressing right on 1 gives 0.
                        case "able":
                            enable = adjustValue(keyEvent, enable, 0, 1);
                            itemData.value = abilityLabel(enable);
                            break;
                        case "mode":
                            mode = adjustValue(keyEvent, mode, 0, 2);
                            itemData.value = modeLabel(mode);
                            break;
                        // x and w range from 0 to widthPixels of M.h(activity), and y and h range
                        // from 0 to its heightPixels.
                        case "x":
                            x = adjustValue(keyEvent, x, 0, M.h(activity).widthPixels);
                            itemData.value = "" + x;
                            break;
                        case "y":
                            y = adjustValue(keyEvent, y, 0, M.h(activity).heightPixels);
                            itemData.value = "" + y;
                            break;
                        case "w":
                            width = adjustValue(keyEvent, width, 0, M.h(activity).widthPixels);
                            itemData.value = "" + width;
                            break;
                        case "h":
                            height = adjustValue(keyEvent, height, 0, M.h(activity).heightPixels);
                            itemData.value = "" + height;
                            break;
                        case "textSize":
                            textSize = adjustValue(keyEvent, textSize, 8, 300);
                            itemData.value = "" + textSize;
                            break;
                        case "textColor":
                            // The row shows the colour name and keeps the colour int in key.
                            // Stepping right from 8 wraps to 0.
                            colorPosition = adjustValue(keyEvent, colorPosition, 0, 8);
                            itemData.value = colorName(colorPosition);
                            itemData.key = colorForIndex(colorPosition);
                            break;
                        // Other tags, such as local or play, return before anything is written.
                        default:
                            return false;
                    }
                    updateItem(itemData, itemData);
                    // Each bean is rebuilt with the same stepped values and keeps only its own id,
                    // category, type, url, text and tag. As a result, every row of the category
                    // ends up with one enable state, position, size, text size, colour, mode and
                    // time.
                    List<PlayBean> beans2 = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        PlayBean bean = beans.get(i);
                        beans2.add(new PlayBean(bean.id, enable, bean.category, bean.type, bean.url, bean.text, bean.tag,
                                x, y, width, height,
                                0, textSize, colorForIndex(colorPosition), mode, "02_image".equals(category) ? time * 1000 : time, null));
                    }
                    playStore.insertAll(beans2);
                    return false;
                // A release stores nothing and only refreshes rows that hold a steppable value.
                case KeyEvent.ACTION_UP:
                    switch (itemData.tag) {
                        case "time":
                        case "able":
                        case "mode":
                        case "x":
                        case "y":
                        case "w":
                        case "h":
                        case "textSize":
                        case "textColor":
                            updateItem(itemData, itemData);
                            break;
                    }
                    return false;
            }
        }
        return false;
    }

    /**
     * Queries every column of the rows whose category equals this fragment's category and whose
     * tag is "local", with no sort order. Any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 123) {
            CursorLoader loader = new CursorLoader(getActivity(), AdplayContract.AdplayColumns.adplayUri,
                    null, "category = ? and " + "tag" + " = ? ", new String[]{category, "local"}, null);
            return loader;
        }
        return null;
    }

    /**
     * beans is cleared and refilled only when the cursor has at least one row, and current ends as
     * the last non-null mapped row; with three rows, that is the third. A null or empty cursor
     * leaves beans and current as they were and inserts a default row instead.
     */
    @Override
    public void onLoadFinished(Loader loader, Object result) {
        Cursor data = (Cursor) result;
        if (loader.getId() == 123) {
            if (data != null && data.moveToFirst()) {
                if (loader.getId() == 123) {
                    beans.items.clear();
                    do {
                        PlayBean bean = (PlayBean) cursorMapper.c(data);
                        if (null != bean) {
                            current = bean;
                            beans.items.add(current);
                        }
                    } while (data.moveToNext());

                    // If getAdapter() is null, the list is built and set outright. Otherwise the
                    // new list goes to updateItems together with ContentItemDiffCallback.
                    if (getAdapter() == null) {
                        adapter = buildItemList();
                        updateAdapter();
                    } else {
                        updateItems(buildItemList(), new ContentItemDiffCallback(ItemEditFragment.this));
                    }
                }
            } else {
                insertOrUpdatePlaylist();
            }
        }
    }

    /**
     * Inserts one enabled default row with tag "local" for the category; categories not listed
     * here insert nothing. url is "TEMP" for most categories, "local" for the camera and empty for
     * text and subtitle.
     */
    private void insertOrUpdatePlaylist() {
        switch (category) {
            case "01_banner":
                // A banner fills the full width and height, with time 5, which the time row shows
                // in seconds.
                PlayBean bebean = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels, M.h(activity).heightPixels,
                        0, 24, Color.WHITE, 0, 5, null);
                playStore.insert(bebean);
                break;
            case "02_image":
                // An image stores Integer.MAX_VALUE as its time.
                PlayBean beimg = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels, M.h(activity).heightPixels,
                        0, 24, Color.WHITE, 0, Integer.MAX_VALUE, null);
                playStore.insert(beimg);
                break;
            case "00_video":
                PlayBean bevideo = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels, M.h(activity).heightPixels,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(bevideo);
                break;
            case "05_audio":
                // The audio row is 48 by 48 and sits 48 from the top, with its right edge 48 from
                // the right edge of the width. When widthPixels is 1920, x is 1824.
                PlayBean bemusic = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", M.h(activity).widthPixels - 48 - 48, 48,
                        48, 48,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(bemusic);
                break;
            case "04_camera":
                // The camera row takes half the width and half the height at the origin.
                PlayBean becamera = new PlayBean(0L, 1, category, category, "local", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels / 2, M.h(activity).heightPixels / 2,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(becamera);
                break;
            case "20_text":
                // Text starts at 200, 100 as a 100-high strip the full width, with the colour at
                // position 0 and time 2.
                PlayBean betext = new PlayBean(0L, 1, category, category, "", "",
                        "local", 200, 100,
                        M.h(activity).widthPixels, 100,
                        0, 24, colorForIndex(0), 0, 2, null);
                playStore.insert(betext);
                break;
            case "30_subtitle":
                // A subtitle is a full-width strip 128 high at the top, with text size 64 and time
                // 1.
                PlayBean besubtitle = new PlayBean(0L, 1, category, category, "", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels, 128,
                        0, 64, colorForIndex(0), 0, 1, null);
                playStore.insert(besubtitle);
                break;
            case "22_qr":
                PlayBean beqr = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", M.h(activity).widthPixels - 300, M.h(activity).heightPixels - 300,
                        300, 300,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(beqr);
                break;
            case "21_log":
                PlayBean belog = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", 64, 64,
                        100, 100,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(belog);
                break;
            case "03_WEB":
                PlayBean beweb = new PlayBean(0L, 1, category, category, "TEMP", "",
                        "local", 0, 0,
                        M.h(activity).widthPixels, M.h(activity).heightPixels,
                        0, 24, Color.WHITE, 0, 1000 * 5, null);
                playStore.insert(beweb);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Returns an empty list when current is null. Otherwise it returns the category's rows
     * followed by a play row. default is written first, but the named cases still take their own
     * categories, and every other category uses default.
     */
    public ArrayObjectAdapter buildItemList() {
        ArrayObjectAdapter list = new ArrayObjectAdapter(new ItemPresenterSelector(activity));
        if (current == null) {
            return list;
        }
        switch (category) {
            default:
                if (current != null) {
                    String[] titles = {
                            namePrefix + getString(R.string.item_able),
                            getString(R.string.item_x),
                            getString(R.string.item_y),
                            getString(R.string.item_w),
                            getString(R.string.item_h),
                            getString(R.string.item_time),
                            getString(R.string.item_mode),
                            getString(R.string.item_local),
                            getString(R.string.item_config),
                            getString(R.string.item_list),
                    };
                    String[] tags = {
                            "able", "x", "y", "w", "h", "time", "mode", "local", "config", "list"
                    };
                    String[] values = {
                            abilityLabel(current.able),
                            String.valueOf(current.x),
                            String.valueOf(current.y),
                            String.valueOf(current.width),
                            String.valueOf(current.height),
                            String.valueOf(current.time + " s"),
                            modeLabel(current.mode),
                            "",
                            "",
                            String.valueOf(beans.size() > 1 ? beans.size() - 1 : "")
                    };
                    for (int index = 0; index < titles.length; index++) {
                        ItemData data = new ItemData(index, 0, layoutIdFor(tags[index]),
                                0, 0, -1, true, true, false,
                                null, null, titles[index], values[index],
                                null, null, tags[index], -1, null);
                        // mode is never added, and time is added only for 01_banner; every other
                        // tag is added once. A banner therefore gets able, x, y, w, h, time,
                        // local, config and list.
                        if (!tags[index].equals("mode")) {
                            if ("01_banner".equals(category) && tags[index].equals("time")) {
                                list.add(data);
                            }

                            if (!tags[index].equals("time")) {
                                list.add(data);
                            }
                        }
                    }
                }
                break;
            case "04_camera":
                if (current != null) {
                    String[] titles = {
                            namePrefix + getString(R.string.item_able),
                            getString(R.string.item_x),
                            getString(R.string.item_y),
                            getString(R.string.item_w),
                            getString(R.string.item_h),
                    };
                    String[] tags = {
                            "able", "x", "y", "w", "h"
                    };
                    String[] values = {
                            abilityLabel(current.able),
                            String.valueOf(current.x),
                            String.valueOf(current.y),
                            String.valueOf(current.width),
                            String.valueOf(current.height),
                    };
                    for (int index = 0; index < titles.length; index++) {
                        ItemData data = new ItemData(index, 0, layoutIdFor(tags[index]),
                                0, 0, -1, true, true, false,
                                null, null, titles[index], values[index],
                                null, null, tags[index], -1, null);
                        list.add(data);
                    }
                }
                break;
            case "21_log":
            case "03_WEB":
            case "22_qr":
                if (current != null) {
                    String[] titles = {
                            namePrefix + getString(R.string.item_able),
                            getString(R.string.item_x),
                            getString(R.string.item_y),
                            getString(R.string.item_w),
                            getString(R.string.item_h),
                            getString(R.string.item_url),
                            getString(R.string.item_local),
                    };
                    String[] tags = {
                            "able", "x", "y", "w", "h", "url", "local"
                    };
                    String[] values = {
                            abilityLabel(current.able),
                            String.valueOf(current.x),
                            String.valueOf(current.y),
                            String.valueOf(current.width),
                            String.valueOf(current.height),
                            "TEMP".equals(current.url) ? "" : current.url,
                            "",
                    };
                    for (int index = 0; index < titles.length; index++) {
                        ItemData data = new ItemData(index, 0, layoutIdFor(tags[index]),
                                0, 0, -1, true, true, false,
                                null, null, titles[index], values[index],
                                null, null, tags[index], -1, null);
                        // category is never 20_text in this branch, so every row here is added.
                        if (!"20_text".equals(category) || !tags[index].equals("time")) {
                            list.add(data);
                        }

                    }
                }
                break;
            case "20_text":
            case "30_subtitle":
                if (current != null) {
                    String[] titles = {
                            namePrefix + getString(R.string.item_able),
                            getString(R.string.item_x),
                            getString(R.string.item_y),
                            getString(R.string.item_w),
                            getString(R.string.item_h),
                            getString(R.string.item_size),
                            getString(R.string.item_color),
                            getString(R.string.item_interval),
                            getString(R.string.item_text),
                            getString(R.string.item_local),
                    };
                    String[] tags = {
                            "able", "x", "y", "w", "h", "textSize", "textColor", "time", "text", "local"
                    };
                    String[] values = {
                            abilityLabel(current.able),
                            String.valueOf(current.x),
                            String.valueOf(current.y),
                            String.valueOf(current.width),
                            String.valueOf(current.height),
                            String.valueOf(current.textSize),
                            colorName(colorIndex(current.textColor)) + "",
                            String.valueOf(current.time),
                            current.text,
                            ""
                    };
                    for (int index = 0; index < titles.length; index++) {
                        ItemData data = new ItemData(index, 0, layoutIdFor(tags[index]),
                                0, 0, -1, true, true, false,
                                null, null, titles[index], values[index],
                                null, null, tags[index], current.textColor, null);
                        // 20_text drops its time row, and 30_subtitle keeps it.
                        if (!"20_text".equals(category) || !tags[index].equals("time")) {
                            list.add(data);
                        }
                    }
                }
                break;
        }

        // play is always the last row, and its index is the number of rows before it.
        int index = list.size();
        list.add(new ItemData(index, 0, layoutIdFor("play"),
                0, 0, -1, true, true, false,
                null, null, getString(R.string.item_play), "",
                null, null, "play", -1, null));
        return list;
    }

    /**
     * Action rows use the normal layout, "title" uses the header layout, and every other tag uses
     * the button layout.
     */
    public final int layoutIdFor(String tag) {
        switch (tag) {
            case "list":
            case "play":
            case "text":
            case "config":
            case "url":
            case "local":
                return R.layout.adapter_item_normal;
            case "title":
                return R.layout.adapter_item_header;
            default:
                return R.layout.adapter_item_button;
        }
    }

    /**
     * Only 0 is labelled as disabled; 1 or any other value reads as enabled.
     */
    public final String abilityLabel(int a) {
        switch (a) {
            case 0:
                return getString(R.string.item_disable);
            default:
                return getString(R.string.item_enable);
        }
    }

    /**
     * default shares case 0, so a mode outside 0 to 2 is labelled as show.
     */
    public final String modeLabel(int a) {
        switch (a) {
            default:
            case 0:
                return getString(R.string.item_show);
            case 1:
                return getString(R.string.item_fullscreen);
            case 2:
                return getString(R.string.item_loop);
        }
    }

    /**
     * Maps the nine colour ints to positions 0 to 8 and is the inverse of colorForIndex on those
     * nine values. Any other int maps to 0; this includes Color.WHITE (-1), which several defaults
     * store. The input is logged first.
     */
    public final int colorIndex(int a) {
        Logger.log(a);
        switch (a) {
            case -328966:
                return 0;
            case -14606047:
                return 1;
            case -2818048:
                return 2;
            case -37632:
                return 3;
            case -10752:
                return 4;
            case -16725933:
                return 5;
            case -16729900:
                return 6;
            case -16739862:
                return 7;
            case -5635841:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Gives labels for positions 0 to 8; any other position gets position 0's label.
     */
    public final String colorName(int a) {
        switch (a) {
            default:
            case 0:
                return getString(R.string.item_white);
            case 1:
                return getString(R.string.item_gray);
            case 2:
                return getString(R.string.item_red);
            case 3:
                return getString(R.string.item_orange);
            case 4:
                return getString(R.string.item_yellow);
            case 5:
                return getString(R.string.item_cyan);
            case 6:
                return getString(R.string.item_green);
            case 7:
                return getString(R.string.item_blue);
            case 8:
                return getString(R.string.item_purple);
        }
    }

    /**
     * Out-of-range positions give the same colour as position 0, so onItemKey only ever writes one
     * of these nine values.
     */
    public final int colorForIndex(int index) {
        switch (index) {
            default:
            case 0:
                return -328966;
            case 1:
                return -14606047;
            case 2:
                return -2818048;
            case 3:
                return -37632;
            case 4:
                return -10752;
            case 5:
                return -16725933;
            case 6:
                return -16729900;
            case 7:
                return -16739862;
            case 8:
                return -5635841;
        }
    }

    /**
     * repeatCount and lastKeyTime are shared by every row and by both directions, so a fast press
     * on one row speeds up the next press even on another row. lastKeyTime starts at construction
     * time, so a press within 150 ms of that already counts as a repeat.
     */
    public int repeatCount = 1;
    public long lastKeyTime = System.currentTimeMillis();

    // Steps the value with the D-pad, accelerating on fast repeats and wrapping around at the bounds.
    public final int adjustValue(KeyEvent keyEvent, int value, int min, int max) {
        int step = 0;
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                step = 1;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                step = -1;
                break;
            // Other key codes return the value unchanged and leave the timing state alone.
            default:
                return value;
        }
        // A press within 150 ms of the last one grows the step by 1, up to 10, and a slower press
        // resets it to 1. From 0, one slow right press followed by fast ones gives 1, 3, 6, 10.
        if (step > 0) {
            if (System.currentTimeMillis() - lastKeyTime < 150) {
                repeatCount = repeatCount < 10 ? repeatCount + 1 : repeatCount;
                value = value + repeatCount;
            } else {
                repeatCount = 1;
                value = value + 1;
            }
        } else {
            if (System.currentTimeMillis() - lastKeyTime < 150) {
                repeatCount = repeatCount < 10 ? repeatCount + 1 : repeatCount;
                value = value - repeatCount;
            } else {
                repeatCount = 1;
                value = value - 1;
            }
        }
        // Wrapping jumps straight to the other bound and does not carry the remainder. mode at 2
        // plus 1 gives 0, and x at 1915 with a step of 10 and a max of 1920 gives 0, not 5.
        if (value > max) {
            value = min;
        } else if (value < min) {
            value = max;
        }
        // The time is taken after stepping, so the next press is measured from this one.
        lastKeyTime = System.currentTimeMillis();
        return value;
    }
}
