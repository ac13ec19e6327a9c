/*
 * Builds a menu of four actions, cancel, delete, select all and clear all, and applies the clicked
 * one to the activity's playlist fragment. The chosen tag is stored in the playlist's action field
 * before anything runs. Delete removes the row of every selected bean through the content resolver
 * and then closes the playlist's activity. Cancel only closes it, and select all and clear all
 * both reload the playlist.
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import adapter.ItemList;

import android.os.Bundle;

import app.db.AdplayContract;
import app.db.PlayDao;
import app.presenter.ItemPresenterSelector;
import app.ui.transition.BaseFragment;

import com.zalvenor.adplay.PlaylistSelectActivity;
import com.zalvenor.adplay.model.PlayBean;

import listener.OnItemClickListener;

import model.ItemData;

public class PlaylistSelectFragment extends BaseFragment implements OnItemClickListener {
    public PlaylistSelectActivity activity;
    /**
     * Tag of the last clicked action; empty until the first click.
     */
    public String selectedAction = "";

    public PlaylistSelectFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = (PlaylistSelectActivity) getActivity();

        ItemList config = new ItemList(1, false);
        config.shadowEnabled = true;
        setItemList(config);
        itemClickListener = this;
        ItemList current = this.itemList;
        if (current != null) {
            current.setOnItemClickListener(itemClickListener);
        }

        horizontalSpacing = 0;
        verticalSpacing = 0;
        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = true;
        ArrayObjectAdapter items = new ArrayObjectAdapter(new ItemPresenterSelector(this.activity));
        // The three arrays are parallel: entry i of texts, values and iconResIds make up row i, so
        // they must keep the same length and order.
        String[] texts = new String[]{getString(2131689606), getString(2131689611), getString(2131689649), getString(2131689609)};
        // These action strings, "cancle" included, are the ones onItemClick matches against the
        // clicked row's tag.
        String[] values = new String[]{"cancle", "delete", "select_all", "clear_all"};
        int[] iconResIds = new int[]{2131165308, 2131165311, 2131165310, 2131165309};

        for (int index = 0; index < texts.length; ++index) {
            Integer icon = iconResIds[index];
            items.add(new ItemData(index, 0, 2131492928, 0, 0, -1, true, true, false, null, icon, texts[index], null, null, null, values[index], -1, null));
        }

        adapter = items;
        this.updateAdapter();
    }

    @Override
    public void onItemClick(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof ItemData) {
            ItemData data = (ItemData) item;
            this.selectedAction = data.tag;
            MediaListFragment playlist = this.activity.playlistFragment;
            String action = selectedAction;
            // The action is set before the switch, so the playlist fragment already holds it when
            // reloadList() is called.
            playlist.action = action;
            byte actionIndex;
            // The string switch maps each tag to a case; an unknown tag gives -1 and does nothing.
            switch (action) {
                case "select_all":
                    actionIndex = 2;
                    break;
                case "cancle":
                    actionIndex = 1;
                    break;
                case "delete":
                    actionIndex = 0;
                    break;
                case "clear_all":
                    actionIndex = 3;
                    break;
                default:
                    actionIndex = -1;
                    break;
            }

            switch (actionIndex) {
                case 0:
                    // Each bean flagged in selectionMap is deleted by its id from the contract's
                    // URI, one delete call per bean, and only after the loop is the activity
                    // finished.
                    for (int position = 0; position < playlist.beanList.size(); position++) {
                        PlayBean bean = playlist.beanList.get(position);
                        if (playlist.selectionMap.get(bean)) {
                            PlayDao dao = playlist.playDao;
                            String id = bean.id + "";
                            dao.context.getApplicationContext().getContentResolver()
                                    .delete(AdplayContract.AdplayColumns.adplayUri, "_id=?", new String[]{id});
                        }
                    }
                    playlist.getActivity().finish();
                    break;
                case 1:
                    playlist.getActivity().finish();
                    break;
                case 2:
                    // Select all and clear all make the same call; only the action stored above
                    // tells them apart.
                    playlist.reloadList();
                    break;
                case 3:
                    playlist.reloadList();
            }

        }
    }
}
