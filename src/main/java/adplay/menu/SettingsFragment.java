/*
 * Leanback grid fragment listing device details, one ItemData per row built in buildAdapter:
 * authorisation state, Android release, MAC, screen width and height, version, network and author.
 * A click opens a message dialog, starts FetchDataService, opens the device-number picker, or
 * launches the row's intent. Connectivity changes and the auth-change action make onReceive
 * rebuild the rows and apply them with DeviceDiffCallback.
 */
package adplay.menu;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.MessageDialog;
import app.dialog.SizePickerDialog;
import app.presenter.ItemPresenterSelector;
import adapter.ItemList;
import app.ui.transition.BaseFragment;
import listener.OnItemClickListener;
import model.ItemData;
import pay.support.Base64;

import com.zalvenor.adplay.temp.FetchDataService;

public class SettingsFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Captured in onCreate and used later by buildAdapter, the click handlers and onReceive, so
     * those need onCreate to have run while the fragment was attached.
     */
    public FragmentActivity activity;

    /**
     * Static accessor that DeviceNumberCallback uses to reach the captured activity.
     */
    public static FragmentActivity activityOf(SettingsFragment settings) {
        return settings.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        ItemList list = new ItemList(1, false);
        list.shadowEnabled = true;
        this.alignmentOffsetPercent = 0;
        this.alignmentMode = 2;
        setItemList(list);
        // The fragment acts as its own click listener. The listener is set on itemList only if
        // itemList is non-null after setItemList.
        this.itemClickListener = this;
        if (this.itemList != null) {
            this.itemList.setOnItemClickListener(this.itemClickListener);
        }
        this.horizontalSpacing = 2;
        this.verticalSpacing = 2;
        this.focusOutSideStart = true;
        this.focusOutSideEnd = true;
        this.focusOutFront = true;
        this.focusOutEnd = false;
        this.adapter = buildAdapter();
        updateAdapter();
        setSelectedPosition(0);
        // Stored in intentFilter. onReceive handles both actions it lists.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(MainMenuFragment.ACTION_AUTH_CHANGE);
        this.intentFilter = filter;
    }

    public ArrayObjectAdapter buildAdapter() {
        ItemData itemData;
        int layId;

        ItemPresenterSelector presenterSelector = new ItemPresenterSelector(activity);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenterSelector);
        // titles, tags and values are parallel arrays read at the same index. An entry added to
        // one must be added to the other two at the same position, or the loop mislabels rows or
        // throws when values or tags is shorter than titles.
        String[] titles = { getString(2131689515), "Andorid", "MAC", getString(2131689525), getString(2131689524), getString(2131689514), getString(2131689521), getString(2131689520) };
        String[] tags = {"auth", "android", "mac", "width", "height", "version", "net", "author"};
        String[] values = {M.j(activity) ? getString(2131689518)
                : getString(2131689516)
                , Build.VERSION.RELEASE,
                M.c(), Base64.join(new StringBuilder(), M.h(activity).widthPixels, " px"),
                Base64.join(new StringBuilder(), M.h(activity).heightPixels, " px"),
                new StringBuilder().append(getString(M.getMode(activity).equals("local") ?
                        2131689614
                        : 2131689624)
                ).append(" ").append(M.g(activity)).toString(),
                M.k(activity) ? getString(2131689522)
                        : getString(2131689523), ""
        };

        // Example: at i = 7 the tag is author, so the row uses the author layout, gets an icon and
        // has an empty value. At i = 6 the tag is net, so the row uses the default layout and gets
        // a Wi-Fi settings intent.
        for (int i = 0; i < titles.length; i++) {
            String str = titles[i];
            String str2 = values[i];
            String str3 = tags[i];

            String h = tags[i];
            char c = 65535;
            // Each hash case also checks equals, so only the exact strings author and header
            // change c. Any other tag leaves c at 65535 and takes the default layout.
            switch (h.hashCode()) {
                case -1406328437:
                    if (h.equals("author")) {
                        c = 1;
                        break;
                    }
                    break;
                case -1221270899:
                    if (h.equals("header")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    layId = 2131492932;
                    break;
                case 1:
                    layId = 2131492925;
                    break;
                default:
                    layId = 2131492937;
                    break;
            }

            itemData = new ItemData(i, 0, layId, 0, 0, -1, isNotHeader(tags[i]), isNotHeader(tags[i]), false, null, null, str, str2, null, null, str3, -1, null);
            if ("net".equals(tags[i])) {
                itemData.intent = new Intent("android.settings.WIFI_SETTINGS");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                itemData.intent.setFlags(268435456);
                itemData.setable = true;
            } else if ("number".equals(tags[i])) {
                itemData.setable = true;
            }
            if ("author".equals(tags[i])) {
                itemData.icon = 2131165441;
            }
            adapter.add(itemData);
        }

        return adapter;
    }

    @Override
    public void onItemClick( Presenter.ViewHolder itemViewHolder, Object clickObject) {
        if (clickObject instanceof ItemData) {
            ItemData newItem = (ItemData) clickObject;
            String title;
            String content;
            if ("author".equals(newItem.tag)) {
                title = ((ItemData) clickObject).title;
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // A dialog already shown under the same title is removed in the same transaction
                // before the new one is added, so repeated clicks do not stack dialogs.
                // addToBackStack lets Back undo the transaction.
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(title);
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                new MessageDialog(title).show(ft, title);
                return;
            } else if ("auth".equals(newItem.tag)) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setClass(activity, FetchDataService.class);
                activity.startService(intent);
                return;
            } else if ("number".equals(newItem.tag)) {
                title = ((ItemData) clickObject).title;
                content = ((ItemData) clickObject).value;

                // newItem is passed twice, so updateItem later receives the same object as both
                // arguments.
                DeviceNumberCallback callback = new DeviceNumberCallback(this, newItem, newItem);

                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(title);
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                // Create and show the dialog.
                SizePickerDialog dialog = new SizePickerDialog(title, content, false, callback);
                dialog.show(ft, title);
                return;
            } else {
                if (newItem.intent != null && newItem.intent.getAction() != null) {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // action. Any failure here is only printed.
                    try {
                        startActivity(newItem.intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            return;
        }
    }

    /**
     * Returns false only for the exact string header. The hash comparison is a cheap first test
     * that equals then confirms. A null tag throws on hashCode.
     */
    public final boolean isNotHeader(String tag) {
        char c = 65535;
        if (tag.hashCode() == -1221270899 && tag.equals("header")) {
            c = 0;
        }
        switch (c) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the auth-change action shows a long toast, picked from two strings. Every broadcast
        // reaching here, including connectivity changes, rebuilds the rows. getAction() must be
        // non-null, or the equals call throws.
        if (intent.getAction().equals(MainMenuFragment.ACTION_AUTH_CHANGE)) {
            Toast.makeText(activity, M.j(activity)
                            ? getString(2131689519)
                            : getString(2131689517)
                    , Toast.LENGTH_LONG).show();
        }
        // A fresh adapter is built from current state and passed with DeviceDiffCallback to
        // updateItems, so rows are matched by equals and compared by value.
        updateItems(buildAdapter(), new DeviceDiffCallback(this));
    }

}
