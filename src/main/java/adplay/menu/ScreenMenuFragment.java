/*
 * Category menu of twelve icon rows, each tagged with a content type or the screen or settings
 * entry. Moving focus stores the selected row, and after a short pause OpenSelectedItemRunnable
 * rebuilds the rows and opens the matching page in the container. onCreate loads titles before the
 * first buildScreenAdapter call, because that loop walks titles.
 */
package adplay.menu;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import app.presenter.ItemPresenterSelector;
import adapter.ItemList;
import app.ui.transition.BaseFragment;
import listener.OnItemSelectedListener;
import model.ItemData;

import android.os.Bundle;
import android.os.Handler;

public class ScreenMenuFragment extends BaseFragment implements OnItemSelectedListener {
    public Handler handler;
    /**
     * One runnable instance is kept so removeCallbacks can cancel a pending run before it is
     * posted again.
     */
    public Runnable refreshTask;
    /**
     * Last row reported by onItemSelected, read by OpenSelectedItemRunnable through
     * selectedItemOf. It is set before the task is posted, so it is never null when the task runs.
     */
    public ItemData selectedItem;
    public String[] titles;


    /**
     * tags, icons and titles are parallel and must have equal lengths, since the loop runs on
     * titles.length and indexes the others with i.
     */
    public ArrayObjectAdapter buildScreenAdapter() {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new ItemPresenterSelector(getActivity()));
        String[] tags = {
                "00_video",
                "01_banner",
                "05_audio",
                "02_image",
                "21_log",
                "04_camera",
                "30_subtitle",
                "20_text",
                "03_WEB",
                "22_qr",
                "hv_screen",
                "setting"

        };

        int[] icons = {
                2131165349,
                2131165337,
                2131165343,
                2131165341,
                2131165342,
                2131165338,
                2131165347,
                2131165348,
                2131165351,
                2131165344,
                2131165345,
                2131165346

        };

        for (int i = 0; i < titles.length; i++) {
            Integer icon = icons[i];
            String title = titles[i];
            String tag = tags[i];
            int selectedPosition;
            // Before the grid view exists or has an adapter, as on the first build in onCreate,
            // position 0 counts as selected; later rebuilds mark whichever row has focus.
            if (null != gridViewHolder
                    && null != gridViewHolder.gridView
                    && gridViewHolder.gridView.getAdapter() != null) {
                selectedPosition = gridViewHolder.gridView.getSelectedPosition();
            } else {
                selectedPosition = 0;
            }
            boolean selected = selectedPosition == i;
            ItemData item = new ItemData(i,
                    0,
                    2131492931,
                    0,
                    0,
                    -1,
                    true,
                    true,
                    selected,
                    null,
                    icon,
                    title,
                    null,
                    null,
                    null,
                    tags[i],
                    -1,
                    null);
            adapter.add(item);
        }
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titles = new String[]{
                getString(2131689590),
                getString(2131689581),
                getString(2131689580),
                getString(2131689583),
                getString(2131689585),
                getString(2131689582),
                getString(2131689588),
                getString(2131689589),
                getString(2131689591),
                getString(2131689586),
                getString(2131689584),
                getString(2131689587)};

        ItemList itemList = new ItemList(4, false);
        itemList.shadowEnabled = true;
        itemList.keepChildForeground = true;
        numColumns = 1;
        // These checks read this.itemList and adapter, which on a first create are not yet set, so
        // the column count and updateAdapter apply only to a list already installed; the new list
        // is installed by setItemList below.
        if (null != this.itemList) {

            this.itemList.setNumberOfColumns(numColumns);
        }
        if (null != adapter) {
            updateAdapter();
        }
        itemList.setScale(0.9f);
        alignmentMode = 1;
        alignmentOffsetPercent = 3.0f;

        setItemList(itemList);

        itemSelectedListener = this;

        focusOutSideStart = false;
        focusOutSideEnd = true;
        focusOutFront = false;
        focusOutEnd = false;
        horizontalSpacing = 8;
        verticalSpacing = 8;

        // setSelectedPosition(0) matches the first row being marked selected in this first build.
        adapter = buildScreenAdapter();
        updateAdapter();
        setSelectedPosition(0);

        // Handler and task are created here; onItemSelected uses both.
        handler = new Handler();
        refreshTask = new OpenSelectedItemRunnable(this);
    }

    /**
     * Debounce: each new selection cancels the pending task and posts it again 120 ms later, so
     * moving through three rows quickly opens only the last. Reporting the row already stored does
     * nothing.
     */
    @Override
    public void onItemSelected(Presenter.ViewHolder viewHolder,
                               Object item) {
        if (item instanceof ItemData) {
            ItemData selectedItem = (ItemData) item;
            if (!selectedItem.equals(this.selectedItem)) {
                this.selectedItem = selectedItem;
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 120);
            }
        }
    }

    public static ItemData selectedItemOf(ScreenMenuFragment instance) {
        return instance.selectedItem;
    }
}
