/*
 * Builds one leanback VerticalGridView per view holder and feeds it the ObjectAdapter passed as
 * the bound item, through the holder's own ItemBridgeAdapter. Column count, scale, shadow and
 * foreground settings are read from the public fields only inside onCreateViewHolder, so setters
 * must run before a grid is made; grids that already exist are not updated. Each item view the
 * bridge creates gets click and key listeners tied to the holder and to the bridge's view holder,
 * and the grid reports child selection to an ItemChangeListener built on this presenter. Binding
 * and unbinding only swap the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.R;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ItemBridgeAdapterShadowOverlayWrapper;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ShadowOverlayHelper;
import androidx.leanback.widget.VerticalGridView;

import listener.OnItemClickListener;
import listener.OnItemKeyListener;
import listener.OnItemSelectedListener;

/**
 * Presenter of a list: shows an ObjectAdapter in a VerticalGridView and hands its click, key and
 * selection events to the listeners.
 */
public class ItemList extends Presenter {
    public final int zoomFactor;
    public final boolean useFocusDimmer;
    /**
     * Read only when a grid is created; the default is a single column.
     */
    public int numColumns = 1;
    public float scale = 1f;
    /**
     * Shadows are requested only when this is true and ShadowOverlayHelper.supportsShadow() also
     * holds on the device.
     */
    public boolean shadowEnabled;
    public boolean keepChildForeground;
    public OnItemClickListener clickListener;
    public OnItemKeyListener keyListener;
    public OnItemSelectedListener selectedListener;

    /**
     * @param zoomFactor     focused items grow by this leanback FocusHighlight zoom factor
     * @param useFocusDimmer unfocused items are dimmed
     */
    public ItemList(int zoomFactor, boolean useFocusDimmer) {
        this.zoomFactor = zoomFactor;
        this.useFocusDimmer = useFocusDimmer;
    }

    /**
     * The grid's ViewHolder
     */
    public static class ItemHolder extends Presenter.ViewHolder {
        public final ItemList itemList;
        public final VerticalGridView gridView;
        /**
         * One bridge per holder, so each grid keeps its own wrapper, focus highlight and adapter
         * listener.
         */
        public final ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();

        public ItemHolder(ItemList itemList, VerticalGridView gridView) {
            super(gridView);
            this.itemList = itemList;
            this.gridView = gridView;
        }
    }

    public void setNumberOfColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    /**
     * The whole grid is drawn at this scale.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemKeyListener(OnItemKeyListener listener) {
        this.keyListener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        VerticalGridView gridView = (VerticalGridView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lb_vertical_grid, parent, false);
        final ItemHolder holder = new ItemHolder(this, gridView);
        gridView.setNumColumns(numColumns);
        gridView.setScaleX(scale);
        gridView.setScaleY(scale);
        // The helper decides whether item views need a wrapper to draw shadows, and that answer
        // picks between the wrapper installed below and the per-view setup in onCreate.
        final ShadowOverlayHelper shadowHelper = new ShadowOverlayHelper.Builder()
                .needsShadow(shadowEnabled && ShadowOverlayHelper.supportsShadow())
                .keepForegroundDrawable(keepChildForeground)
                .build(parent.getContext());
        // When the wrapper is installed, the bridge wraps each item view; otherwise onCreate hands
        // each view to the helper directly. Both branches test the same needsWrapper() result, so
        // exactly one of them applies.
        if (shadowHelper.needsWrapper()) {
            holder.bridgeAdapter.setWrapper(new ItemBridgeAdapterShadowOverlayWrapper(shadowHelper));
        }
        shadowHelper.prepareParentForShadow(gridView);
        FocusHighlightHelper.setupBrowseItemFocusHighlight(holder.bridgeAdapter, zoomFactor, useFocusDimmer);
        // Runs once for each item view the bridge creates, not on every bind, so the listeners are
        // attached once and stay tied to that bridge view holder across rebinds.
        holder.bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onCreate(ItemBridgeAdapter.ViewHolder viewHolder) {
                View view = viewHolder.getViewHolder().view;
                view.setOnClickListener(new ItemClickListener(holder, viewHolder));
                view.setOnKeyListener(new ItemKeyListener(holder, viewHolder));
                if (!shadowHelper.needsWrapper()) {
                    shadowHelper.onViewCreated(viewHolder.itemView);
                }
            }
        });
        // The listener is built from this presenter rather than from the holder, so every grid
        // this presenter makes reports to the same presenter.
        gridView.setOnChildViewHolderSelectedListener(new ItemChangeListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        ItemHolder vh = (ItemHolder) holder;
        // The bound item must be an ObjectAdapter, or this cast throws ClassCastException.
        vh.bridgeAdapter.setAdapter((ObjectAdapter) item);
        vh.gridView.setAdapter(vh.bridgeAdapter);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        ItemHolder vh = (ItemHolder) holder;
        // Clearing both references lets a recycled holder drop the old list before it is bound
        // again.
        vh.bridgeAdapter.setAdapter(null);
        vh.gridView.setAdapter(null);
    }

    /**
     * Before the entrance transition the items are hidden, after it they show.
     */
    public void a(ItemHolder holder, boolean afterEntrance) {
        // INVISIBLE keeps the children's layout space, so showing them again after the entrance
        // does not shift the grid.
        holder.gridView.setChildrenVisibility(afterEntrance ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Action and long-press events have no listener in the app.
     */
    public void dispatchActionClick() {
    }

    public void dispatchLongClick() {
    }

    /**
     * Lists are loaded whole, so there is nothing more to load.
     */
    public void loadMore() {
    }
}
