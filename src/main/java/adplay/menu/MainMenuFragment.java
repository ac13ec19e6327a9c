/*
 * Settings menu built as a leanback list of ItemData rows whose tags decide what a click or a
 * left/right key does. buildMenuAdapter reads the stored settings into rows, and onItemClick opens
 * dialogs, launches the player or the payment activity, or steps a setting and redraws its row.
 * Two cursor loaders fetch the saved SMB and FTP share rows into smbBean and ftpBean, inserting a
 * default row when none exists; the smb and ftp dialogs open only after that. onReceive rebuilds
 * the whole list on a broadcast, and share logins run on their own threads.
 */
package adplay.menu;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;
import app.db.AdplayContract;
import app.db.LanshareDao;
import app.db.PlayDao;
import app.dialog.FormDialog;
import app.dialog.MessageDialog;
import app.dialog.SizePickerDialog;
import app.data.mapper.LanshareCursorMapper;
import app.presenter.ItemPresenterSelector;
import adapter.ItemList;
import app.ui.transition.BaseFragment;
import listener.OnItemClickListener;
import listener.OnItemKeyListener;
import model.ItemData;
import app.deviceid.Logger;
import app.deviceid.DeviceIds;
import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.zalvenor.adplay.AdplayerActivity;
import com.zalvenor.adplay.MainActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.LanshareBean;
import com.zalvenor.lib.base.BaseApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainMenuFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks,
        OnItemClickListener,
        OnItemKeyListener {

    /**
     * Host activity cached in onCreate; dialogs, stored-setting reads and broadcasts here all go
     * through it, so it is null before onCreate.
     */
    public FragmentActivity activity;
    /**
     * Loader ids: "smb".hashCode() is 113992 and "ftp".hashCode() is 101730, so the two loaders
     * never share an id, and onCreateLoader and onLoadFinished tell them apart by it.
     */
    public static final int SMB_HASH = "smb".hashCode();
    public static final int FTP_HASH = "ftp".hashCode();
    /**
     * Created in onCreate on the thread that runs it and handed to other classes of the package
     * through handlerOf.
     */
    public Handler handler;

    /**
     * Turns a cursor row into a LanshareBean in onLoadFinished.
     */
    public LanshareCursorMapper converter;
    /**
     * Inserts the default share row when the table has none for a category.
     */
    public LanshareDao dbHelper;
    /**
     * Taken from LoaderManager.getInstance(this), so the loaders follow this fragment's lifecycle.
     */
    public LoaderManager loaderManager;

    public PlayDao cacheHelper;

    /**
     * Last SMB or FTP row loaded, or the default just inserted; null until onLoadFinished runs,
     * and the smb and ftp clicks do nothing while it is null.
     */
    public LanshareBean smbBean = null;
    public LanshareBean ftpBean = null;

    // Static accessors used by the dialog listeners and background tasks of this package.
    public static void forwardNetworkTask(MainMenuFragment instance, String host, String user, String password, String path, String domain) {
        instance.startNetworkTask(host, user, password, path, domain);
    }

    public static PlayDao cacheOf(MainMenuFragment instance) {
        return instance.cacheHelper;
    }

    public static Handler handlerOf(MainMenuFragment instance) {
        return instance.handler;
    }

    public static void forwardFtpTask(MainMenuFragment instance, String server, int port, String user, String password) {
        instance.startFtpTask(server, port, user, password);
    }

    public static FragmentActivity activityOf(MainMenuFragment instance) {
        return instance.activity;
    }

    /**
     * Order matters: activity is set first because buildMenuAdapter uses it, and the loaders start
     * last, after converter and dbHelper exist, since onLoadFinished uses both and may run as soon
     * as initLoader returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        cacheHelper = new PlayDao(activity);
        handler = new Handler();
        ItemList itemList = new ItemList(1, false);
        itemList.shadowEnabled = true;
        itemList.setScale(0.9f);
        alignmentOffsetPercent = 0f;
        alignmentMode = 2;

        setItemList(itemList);

        itemClickListener = this;
        if (null != itemList) {
            itemList.setOnItemClickListener(itemClickListener);
        }

        itemKeyListener = this;
        if (null != itemList) {
            itemList.setOnItemKeyListener(itemKeyListener);
        }
        horizontalSpacing = 1;
        verticalSpacing = 1;

        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = false;

        adapter = buildMenuAdapter();
        updateAdapter();

        // The filter holds the system connectivity-change action and ACTION_AUTH_CHANGE, which
        // onActivityResult broadcasts after a confirmed payment.
        IntentFilter filter = new IntentFilter(CONNECTIVITY_CHANGE);
        filter.addAction(ACTION_AUTH_CHANGE);
        intentFilter = filter;

        converter = new LanshareCursorMapper();
        dbHelper = new LanshareDao(getActivity());
        loaderManager = LoaderManager.getInstance(this);
        // initLoader reuses a loader that already has this id, so a recreated fragment reattaches
        // to it instead of starting a second query.
        loaderManager.initLoader(SMB_HASH, null, this);
        loaderManager.initLoader(FTP_HASH, null, this);
    }

    /**
     * Every received broadcast rebuilds all rows from the current settings and lets
     * ItemDiffCallback decide which rows change; the intent itself is not examined.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        updateItems(buildMenuAdapter(), new ItemDiffCallback(this));
    }

    /**
     * Rows come from three parallel arrays: titles, tags and values. They must keep the same
     * length and order, because the loop runs over titles.length and indexes the other two with i.
     */
    public ArrayObjectAdapter buildMenuAdapter() {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new ItemPresenterSelector(activity));

        String[] titles = {
                getString(2131689628),
                getString(2131689520),
                getString(2131689630),
                getString(2131689605),
                getString(2131689613),
                getString(2131689640),
                getString(2131689650),
                getString(2131689612),
                getString(2131689610),
                getString(2131689608),
                getString(2131689607),
                getString(2131689601)
        };

        String[] tags = {
                "pay",
                "author",
                "play",
                "able",
                "load",
                "player",
                "smb",
                "ftp",
                "clear_server_db",
                "clear_local_db",
                "clear_cahe",
                "abount"
        };

        // Current settings for the value column: boot and player are parsed from stored strings
        // that default to "0", and source is 0 when M.getMode returns "server" and 1 otherwise.
        // parseInt throws if a stored value is not a number.
        int boot = Integer.parseInt(M.a(activity, "persist.adplayer.boot", "0"));
        int source = M.getMode(activity).equals("server") ? 0 : 1;
        int player = Integer.parseInt(M.a(activity, "player", "0"));
        boolean auth = M.j(activity);

        // The pay row shows one of two strings depending on auth. The load, smb, ftp and clear
        // rows show no value.
        String[] values = {
                getString(auth ? 2131689518 : 2131689516),
                "13000000000",
                "",
                getBootState(boot),
                getSource(source),
                getPlayer(player),
                "",
                "",
                "",
                "",
                "",
                M.g(activity)
        };

        // The tag picks a type: able 0, load 1, player 2, author 3, anything else -1. Types 0 to
        // 2, the rows stepped with left/right, get one layout and all others another.
        for (int i = 0; i < titles.length; i++) {

            int type = -1;
            switch (tags[i]) {
                case "author":
                    type = 3;
                    break;
                case "player":
                    type = 2;
                    break;
                case "able":
                    type = 0;
                    break;
                case "load":
                    type = 1;
                    break;
            }

            int layout;
            switch (type) {
                case 0:
                case 1:
                case 2:
                    layout = 2131492933;
                    break;
                default:
                    layout = 2131492934;
            }

            // The loop index i is passed first, so each row keeps its array index even when
            // earlier rows are skipped.
            ItemData item = new ItemData(
                    i,
                    0,
                    layout,
                    0,
                    0,
                    -1,
                    true,
                    true,
                    false,
                    null,
                    null,
                    titles[i],
                    values[i],
                    null,
                    null,
                    tags[i],
                    -1,
                    null);

            if ("author".equals(tags[i])) {
                item.icon = 2131165441;
            }

            if ("ftp".equals(tags[i])) {
            }

            // The load and clear_server_db rows are built but not added, so the list shows 10
            // rows. For example, player is the fifth row shown (position 4) yet was built with
            // index 5.
            if (!"load".equals(tags[i]) && !"clear_server_db".equals(tags[i])) {
                adapter.add(item);
            }
        }
        return adapter;
    }

    /**
     * A stored player value of 0 names ExoPlayer; any other value, including 1, names MediaPlayer.
     */
    public final String getPlayer(int player) {
        String result;
        switch (player) {
            case 0:
                result = "ExoPlayer";
                break;
            default:
                result = "MediaPlayer";
                break;
        }
        return result;
    }

    /**
     * 0, the server mode, gives one label; any other value gives the other.
     */
    public final String getSource(int source) {
        switch (source) {
            case 0:
                return getString(2131689624);
            default:
                return getString(2131689614);
        }
    }

    /**
     * 0 gives one label and any other boot value the other, matching the two states stepOption
     * moves between.
     */
    public final String getBootState(int boot_state){
        switch (boot_state){
            case 0:
                return getString(2131689626);
            default:
                return getString(2131689625);
        }
    }

    /**
     * Both loaders query the same lanshare content URI filtered by category, one with "smb" and
     * one with "ftp", sorted by category. An id that matches neither returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Logger.log(" onCreateLoader!" + id);
        Loader<Cursor> loader = null;
        if (id == SMB_HASH) {
            loader = new CursorLoader(
                    getActivity(),
                    AdplayContract.LanshareColumns.lanshareUri,
                    null,
                    "category = ? ",
                    new String[]{SMB},
                    "category");
        } else if (id == FTP_HASH) {
            loader = new CursorLoader(
                    getActivity(),
                    AdplayContract.LanshareColumns.lanshareUri,
                    null,
                    "category = ? ",
                    new String[]{FTP},
                    "category");
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        final int loaderId = loader.getId();
        Logger.log(" onLoadFinished!" + loaderId);
        if (loaderId == SMB_HASH) {
            if (cursor != null && cursor.moveToFirst() == false) {
                String address = M.getIpAddress(activity);
                String host = address.substring(0, address.length() - 1) + "0";
                smbBean = new LanshareBean(0L, 1, SMB, SMB, host, 2121, "", "", "", "", "", null);
                dbHelper.insert(smbBean);
            } else {
                // moveToFirst already ran in the condition above, so the loop starts on the first
                // row; with several rows the bean ends up holding the last one.
                while (cursor.isAfterLast() == false) {
                    smbBean = (LanshareBean) converter.c(cursor);
                    Logger.log(smbBean.toString());
                    cursor.moveToNext();
                }
            }
        } else if (loaderId == FTP_HASH) {
            // Mirrors the SMB branch with the FTP category, ftpBean and its own port.
            if (cursor != null && cursor.moveToFirst() == false) {
                String address = M.getIpAddress(activity);
                String host = address.substring(0, address.length() - 1) + "0";
                ftpBean = new LanshareBean(0L, 1, FTP, FTP, host, 21, "", "", "", "", "", null);
                dbHelper.insert(ftpBean);
            } else {
                while (cursor.isAfterLast() == false) {
                    ftpBean = (LanshareBean) converter.c(cursor);
                    Logger.log(ftpBean.toString());
                    cursor.moveToNext();
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Dispatches on the row's tag; content that is not ItemData is ignored.
     */
    @Override
    public void onItemClick(Presenter.ViewHolder viewHolder, Object content) {
        if (content instanceof ItemData) {
            ItemData item = (ItemData) content;
            Intent intent = new Intent();
            String tag = item.tag;
            switch (tag) {
                // Any dialog already shown under the same tag is removed in the same transaction,
                // so only one copy shows, and addToBackStack lets Back dismiss it.
                case "author":
                    String title_author = item.title;
                    FragmentTransaction fm_author = activity.getSupportFragmentManager().beginTransaction();
                    Fragment prev_author = activity.getSupportFragmentManager().findFragmentByTag(title_author);
                    if (prev_author != null) {
                        fm_author.remove(prev_author);
                    }
                    fm_author.addToBackStack(null);
                    new MessageDialog(title_author).show(fm_author, title_author);
                    break;
                // Starts the payment activity with product extras; request code 0 is what
                // onActivityResult checks for.
                case "pay":
                    intent = new Intent();
                    StringBuilder sb_pay = new StringBuilder(50);
                    intent.setClass(getActivity(), DalsaRiaPayActivity.class);
                    intent.putExtra("PID", M.newOrderId());
                    intent.putExtra("Pname", getString(2131689628));
                    intent.putExtra("Pprice", "30");
                    // Pdesc is release/version/width x height/M.g value, with model and brand
                    // appended only while the text stays within 60 characters. Text already over
                    // 60 is sent as is. If adding the model passes 60, the text with the model is
                    // sent. Otherwise the brand is appended as well. Whitespace is stripped from
                    // both model and brand.
                    sb_pay.append(Build.VERSION.RELEASE);
                    sb_pay.append("/" + BaseApplication.versionName);
                    sb_pay.append("/" + M.h(getActivity()).widthPixels + "x" + M.h(getActivity()).heightPixels);
                    sb_pay.append("/" + M.g(getActivity()));
                    String mini_desc = sb_pay.toString();
                    if (sb_pay.length() <= 60) {
                        sb_pay.append(String.format("/%s", Build.MODEL.replaceAll("\\s+", "")));
                        mini_desc = sb_pay.toString();
                    }
                    intent.putExtra("Pdesc", sb_pay.length() <= 60
                            ? sb_pay.append(String.format("/%s", Build.BRAND.replaceAll("\\s+", ""))).toString()
                            : mini_desc);
                    intent.putExtra("Pchannel", "DB_znds_pay");
                    // M.newOrderId is called a second time here, so PID and order come from
                    // separate calls. Colons are removed and letters upper-cased for order.
                    intent.putExtra("order", M.newOrderId().replace(":", "").toUpperCase());
                    intent.putExtra("extra", M.g(getActivity()) + "");
                    startActivityForResult(intent, 0);
                    break;
                // Starts the player and finishes the host activity, so Back does not return to
                // this menu.
                case "play":
                    intent.setClass(getActivity(), AdplayerActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                case "smb":
                    // Does nothing until onLoadFinished has set the bean.
                    if (smbBean == null) break;
                    String title = getString(2131689650);
                    showInputDialog(title, smbBean.host, smbBean.username, smbBean.password, smbBean.directory, new SmbFormCallback(this));
                    break;
                case "ftp":
                    if (ftpBean == null) break;
                    Logger.log("ftp:" + ftpBean.toString());
                    String title_ftp = getString(2131689612);
                    showIntInputDialog(title_ftp, ftpBean.host, ftpBean.port, ftpBean.username, ftpBean.password, new FtpFormCallback(this));
                    break;
                // The tag must match the spelling used in buildMenuAdapter's tags; the cast
                // requires the host to be MainActivity.
                case "abount":
                    ((MainActivity) getActivity()).replaceFragment(R.id.adplay_container_fragment, new SettingsFragment());
                    break;
                // All three clear tags share one SizePickerDialog built from the row's title and
                // value, with a CacheClearCallback that carries the clicked row.
                case "clear_cahe":
                case "clear_local_db":
                case "clear_server_db":
                    final String title_db = item.title;
                    String summary_db = item.value;
                    CacheClearCallback callback_db = new CacheClearCallback(this, item);
                    FragmentTransaction fm_db = activity.getSupportFragmentManager().beginTransaction();
                    Fragment prev_db = activity.getSupportFragmentManager().findFragmentByTag(title_db);
                    if (prev_db != null) {
                        fm_db.remove(prev_db);
                    }
                    fm_db.addToBackStack(null);
                    new SizePickerDialog(title_db, summary_db, true, false, callback_db).show(fm_db, title_db);
                    break;
                // A click steps the setting as if D-pad right were pressed, so with two options it
                // flips 0 to 1 and 1 back to 0. The new value is stored and the row is redrawn in
                // place.
                case "load":
                    int loader_value = !M.getMode(activity).equals("server") ? 1 : 0;
                    int next_value = stepOption(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT), loader_value, 0, 1);
                    item.value = getSource(next_value);
                    M.setMode(activity, next_value != 0 ? "local" : "server");
                    updateItem(item, item);
                    break;
                case "able":
                    int boot_state = Integer.parseInt(M.a(activity, "persist.adplayer.boot", "0"));
                    int next_boot_state = stepOption(
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT),
                            boot_state,
                            0,
                            1
                    );
                    item.value = getBootState(next_boot_state);
                    M.b(activity, "persist.adplayer.boot", "" + next_boot_state);
                    updateItem(item, item);
                    break;
                case "player":
                    int next_player = Integer.parseInt(M.a(activity, "player", "0"));
                    next_player = stepOption(
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT),
                            next_player,
                            0,
                            1
                    );
                    item.value = getPlayer(next_player);
                    M.b(activity, "player", "" + next_player);
                    updateItem(item, item);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only RESULT_OK for request 0 whose extras hold "back" equal to 1 counts; getInt gives 0 when
     * the key is missing. The device UUID then goes to M.c and M.b, and ACTION_AUTH_CHANGE is
     * broadcast so the menu can rebuild.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int backPayFlag = bundle.getInt("back");
            if (backPayFlag == 1) {
                String device_id = DeviceIds.getUuid(activity);
                M.c(activity, device_id);
                M.b(activity, device_id);
                activity.sendBroadcast(new Intent(ACTION_AUTH_CHANGE));
            }
        }
    }

    /**
     * Only left and right are handled; other keys return false at once. The event is stored as the
     * row payload for both down and up, but settings change only on ACTION_DOWN, so one press
     * steps once. The row is redrawn for both actions, and false is returned on every path, so the
     * key is never consumed.
     */
    @Override
    public boolean onItemKey(Presenter.ViewHolder viewHolder, Object content, int keyCode, KeyEvent keyEvent) {
        ItemData item = (ItemData) content;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            item.payload = keyEvent;
        } else {
            return false;
        }

        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (item.tag) {
                case "load":
                    int loader_value = !M.getMode(activity).equals("server") ? 1 : 0;
                    int next_value = stepOption(keyEvent, loader_value, 0, 1);
                    item.value = getSource(next_value);
                    M.setMode(activity, next_value != 0 ? "local" : "server");
                    break;
                case "able":
                    int boot_state = Integer.parseInt(M.a(activity, "persist.adplayer.boot", "0"));
                    int next_boot_state = stepOption(keyEvent, boot_state, 0, 1);
                    item.value = getBootState(next_boot_state);
                    M.b(activity, "persist.adplayer.boot", "" + next_boot_state);
                    break;
                case "player":
                    int next_player = Integer.parseInt(M.a(activity, "player", "0"));
                    next_player = stepOption(keyEvent, next_player, 0, 1);
                    item.value = getPlayer(next_player);
                    M.b(activity, "player", "" + next_player);
                    break;
                default:
                    break;
            }
        }
        updateItem(item, item);
        return false;
    }

    public final void startNetworkTask(String host, String user, String password, String path, String domain) {

        // SmbLoginTask runs on a new thread with this fragment, so any UI work it does must return
        // to the main thread, as postToUi does.
        new Thread(new SmbLoginTask(this, user, host, path, password, domain)).start();

    }

    public final void startFtpTask(String server, int port, String user, String password) {
        new Thread(new FtpLoginTask(this, user, server, port, password)).start();
    }

    // Steps the value right or left, wrapping around between min and max.
    public final int stepOption(KeyEvent keycode, int current, int min, int max) {
        // With min 0 and max 1: right from 0 gives 1; right from 1 gives 2, which wraps to 0; left
        // from 0 gives -1, which wraps to 1. Any key other than left or right leaves the value
        // unchanged.
        if (!(keycode.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                || keycode.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT)) {
            return current;
        }
        int next;
        if (keycode.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            next = current + 1;
        } else {
            next = current - 1;
        }
        if (next > max) {
            next = min;
        } else if (next < min) {
            next = max;
        }
        return next;
    }

    /**
     * Does nothing when the fragment is no longer attached and getActivity is null, so a task that
     * finishes after the user left drops its message.
     */
    public static void postToUi(final MainMenuFragment instance, final String text) {
        final FragmentActivity ac = instance.getActivity();
        if (ac != null) {
            ac.runOnUiThread(new ToastTask(instance, text));
        }
    }

    /**
     * The dialog's tag is its title, so an older dialog with the same title is removed in the same
     * transaction before the new one shows.
     */
    public void showInputDialog(String title, String host, String user, String password, String path, FormDialog.FormCallback onDialogInputListener) {

        FragmentTransaction fm_dialog = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev_dialog = activity.getSupportFragmentManager().findFragmentByTag(title);
        if (prev_dialog != null) {
            fm_dialog.remove(prev_dialog);
        }
        fm_dialog.addToBackStack(null);
        new FormDialog(title, host, user, password, path, onDialogInputListener).show(fm_dialog, title);
    }

    /**
     * Same pattern as showInputDialog, but the form takes an int port and no path.
     */
    public void showIntInputDialog(String title, String host, int port, String user, String password, FormDialog.FormCallback onDialogInputListener) {

        FragmentTransaction fm_dialog = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev_dialog = activity.getSupportFragmentManager().findFragmentByTag(title);
        if (prev_dialog != null) {
            fm_dialog.remove(prev_dialog);
        }
        fm_dialog.addToBackStack(null);
        new FormDialog(title, host, port, user, password, onDialogInputListener).show(fm_dialog, title);
    }

    /**
     * The first action is the system connectivity broadcast; the second is the app's own action,
     * sent from onActivityResult.
     */
    public final static String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public final static String ACTION_AUTH_CHANGE = "com.com.zalvenor.adplay.ACTION_AUTH_CHANGE";
    /**
     * Used both as the loaders' category selection argument and in the default beans.
     */
    private static final String FTP = "ftp";
    private static final String SMB = "smb";
}
