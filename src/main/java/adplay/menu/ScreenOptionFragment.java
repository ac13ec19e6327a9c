/*
 * Screen option list of three rows, in which the row whose key equals the stored
 * "persist.device.screen" value is marked through setable. Clicking a row removes and detaches the
 * current ad fragment, passes the row's key to M.setScreenOrientation, puts a new PlayFragment in
 * the main panel and rebuilds the list from the stored value.
 */
package adplay.menu;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;
import app.presenter.ItemPresenterSelector;
import adapter.ItemList;
import app.ui.transition.BaseFragment;
import listener.OnItemClickListener;
import model.ItemData;
import app.deviceid.PrefsStore;

import android.app.Activity;
import android.os.Bundle;

import com.zalvenor.adplay.MainActivity;
import com.zalvenor.adplay.R;

public class ScreenOptionFragment extends BaseFragment implements OnItemClickListener {

    public Activity activity;

    /**
     * activity must be set before buildOptionAdapter, which uses it for the presenter selector and
     * the prefs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        ItemList itemList = new ItemList(4, false);
        itemList.shadowEnabled = true;
        alignmentOffsetPercent = 0f;
        alignmentMode = 2;
        itemList.setScale(0.9f);
        setItemList(itemList);
        itemClickListener = this;
        if (null != itemList) {
            itemList.setOnItemClickListener(itemClickListener);
        }
        horizontalSpacing = 1;
        verticalSpacing = 1;

        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = false;
        adapter = buildOptionAdapter();
        updateAdapter();
        setSelectedPosition(0);
    }

    @Override
    public void onItemClick(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof ItemData) {
            ItemData selectedItem = (ItemData) item;
            MainActivity mainActivity = (MainActivity) getActivity();
            // The old ad fragment is removed and detached before the new PlayFragment replaces the
            // main panel. adFragment is reassigned so the next click removes this new one.
            mainActivity.removeFragment(mainActivity.adFragment);
            mainActivity.detachFragment(mainActivity.adFragment);
            M.setScreenOrientation(getActivity(), selectedItem.key);
            mainActivity.adFragment = new PlayFragment(true);
            mainActivity.replaceFragment(R.id.main_panel, mainActivity.adFragment);
            updateItems(buildOptionAdapter(), new ScreenItemDiffCallback(this));
        }
    }

    public ArrayObjectAdapter buildOptionAdapter() {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new ItemPresenterSelector(activity));
        String[] titles = {
                getString(2131689645),
                getString(2131689646),
                getString(2131689648)
        };

        // keys[i] pairs with titles[i]. preKey is 0 when nothing is stored, so the first row is
        // marked; a stored value matching none of the keys leaves every row unmarked.
        int[] keys = { 0,1,9 };
        int preKey = PrefsStore.getInstance(activity).prefs.getInt("persist.device.screen", 0);
        for (int i = 0; i < titles.length; i++) {
            ItemData item = new ItemData(
                    i,
                    0,
                    2131492936,
                    0,
                    0,
                    -1,
                    true,
                    true,
                    false,
                    null,
                    null,
                    titles[i],
                    null,
                    null,
                    null,
                    null,
                    keys[i],
                    null);

            if (preKey == keys[i]) {
                item.setable = true;
            } else {
                item.setable = false;
            }
            adapter.add(item);
        }
        return adapter;
    }
}
