/*
 * Builds its view from an ItemList. onCreateView asks the list for a grid holder, applies the
 * spacing, focus-out and alignment fields to the grid, wraps the root in a leanback scene and then
 * binds adapter. setItemList must run before onCreateView, which dereferences itemList; it also
 * routes the list's events through forwarders built on this fragment. updateAdapter, updateItems
 * and updateItem touch the grid only while a view exists. The entrance start state is added to the
 * state machine and entered from the prepared state on the view-created event.
 */
package app.ui.transition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.leanback.R;
import androidx.leanback.transition.TransitionHelper;
import androidx.leanback.util.StateMachine;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;

import adapter.ItemList;

import java.lang.reflect.Method;

import listener.OnItemClickListener;
import listener.OnItemKeyListener;
import listener.OnItemSelectedListener;

/**
 * Host of the rows: shows adapter in the grid of its ItemList and hands the grid's click, key and
 * selection events to its listeners. Subclasses set the fields below in onCreate; the grid takes
 * them when its view is made.
 */
public class BaseFragment extends HostFragment {
    public static final String TAG = "BaseFragment";

    public ItemList itemList;
    public ItemList.ItemHolder gridViewHolder;
    public ObjectAdapter adapter;
    public OnItemClickListener itemClickListener;
    public OnItemKeyListener itemKeyListener;
    public OnItemSelectedListener itemSelectedListener;
    public int selectedPosition = -1;
    public int numColumns = 1;
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean focusOutSideStart = true;
    public boolean focusOutSideEnd = true;
    public boolean focusOutFront;
    public boolean focusOutEnd;
    public float alignmentOffsetPercent = 50f;
    public int alignmentMode = BaseGridView.WINDOW_ALIGN_BOTH_EDGE;
    public Object sceneAfterEntrance;
    /**
     * Added to the inherited state machine in createStateMachineStates.
     */
    public final StateMachine.State entranceStartState = new EntranceStartStateAction(this, "SET_ENTRANCE_START_STATE");

    /**
     * These accessors read the fragment's fields at call time, so each returns whatever was last
     * assigned, not a copy taken earlier.
     */
    public static OnItemClickListener getClickListener(BaseFragment fragment) {
        return fragment.itemClickListener;
    }

    public static OnItemKeyListener getKeyListener(BaseFragment fragment) {
        return fragment.itemKeyListener;
    }

    public static OnItemSelectedListener getSelectedListener(BaseFragment fragment) {
        return fragment.itemSelectedListener;
    }

    public static ItemList.ItemHolder getViewHolder(BaseFragment fragment) {
        return fragment.gridViewHolder;
    }

    @Override
    public void createStateMachineStates() {
        // The base states are created first, so entranceStartState joins a machine that already
        // has them.
        super.createStateMachineStates();
        stateMachine.addState(entranceStartState);
    }

    @Override
    public void createStateMachineTransitions() {
        super.createStateMachineTransitions();
        // The entrance start state is entered only from entrancePreparedState, when
        // createViewEvent fires.
        stateMachine.addTransition(entrancePreparedState, entranceStartState, createViewEvent);
    }

    /**
     * The list's events reach the listener fields of this fragment.
     */
    public void setItemList(ItemList list) {
        this.itemList = list;
        // numColumns is copied at this point; changing the field afterwards does not reach the
        // list.
        list.setNumberOfColumns(numColumns);
        list.setOnItemClickListener(new ItemClickForwarder(this));
        list.setOnItemKeyListener(new KeyEventForwarder(this));
        list.selectedListener = new ItemSelectedForwarder(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The root FrameLayout serves as parent for inflation, and the grid is added to it here
        // because the list inflates without attaching.
        gridViewHolder = (ItemList.ItemHolder) itemList.onCreateViewHolder(root);
        root.addView(gridViewHolder.view);
        VerticalGridView gridView = gridViewHolder.gridView;
        gridView.setHorizontalSpacing(horizontalSpacing);
        gridView.setVerticalSpacing(verticalSpacing);
        // Front and end focus-out come from focusOutFront and focusOutEnd, side focus-out from
        // focusOutSideStart and focusOutSideEnd. By default focus may leave sideways but not past
        // the start or end of the grid.
        setFocusOut(gridView.getLayoutManager(), "setFocusOutAllowed", focusOutFront, focusOutEnd);
        setFocusOut(gridView.getLayoutManager(), "setFocusOutSideAllowed", focusOutSideStart, focusOutSideEnd);
        gridView.setWindowAlignmentOffsetPercent(alignmentOffsetPercent);
        gridView.setWindowAlignment(alignmentMode);
        // runEntranceTransition plays the entrance transition toward this scene.
        sceneAfterEntrance = TransitionHelper.createScene(root, new StartTransitionRunnable(this));
        // The progress bar is attached to the same root as the grid.
        progressBarManager.setRootView(root);
        // Binds whatever adapter was set before the view existed.
        updateAdapter();
        return root;
    }

    /**
     * leanback 1.0.0 has the focus-out switches only on its grid's layout manager, whose class it
     * hides, so they are reached by name.
     */
    public static void setFocusOut(Object layoutManager, String name, boolean first, boolean second) {
        try {
            // getMethod finds public methods, inherited ones included. setAccessible is needed
            // because the declaring class is not public, and invoke would otherwise throw
            // IllegalAccessException. A missing method or a failing call becomes an
            // IllegalStateException, which fails view creation.
            Method method = layoutManager.getClass().getMethod(name, boolean.class, boolean.class);
            method.setAccessible(true);
            method.invoke(layoutManager, first, second);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so later updateAdapter and setSelectedPosition calls skip the grid
        // rather than touch a destroyed view.
        gridViewHolder = null;
    }

    public VerticalGridView getGridView() {
        return gridViewHolder == null ? null : gridViewHolder.gridView;
    }

    public ObjectAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows adapter in the grid, at selectedPosition if one is set.
     */
    public void updateAdapter() {
        if (gridViewHolder != null) {
            itemList.onBindViewHolder(gridViewHolder, adapter);
            // -1 means no position has been chosen, and the grid keeps its default selection.
            if (selectedPosition != -1) {
                gridViewHolder.gridView.setSelectedPosition(selectedPosition);
            }
        }
    }

    /**
     * Moves the shown items to those of items; callback tells which stayed, so that only the
     * changed ones are bound again.
     */
    public void updateItems(ArrayObjectAdapter items, DiffCallback callback) {
        // The first call adopts items itself as the adapter. Later calls copy items' contents into
        // the existing adapter, which must therefore be an ArrayObjectAdapter.
        if (adapter == null) {
            adapter = items;
            updateAdapter();
        } else {
            ((ArrayObjectAdapter) adapter).setItems(items.unmodifiableList(), callback);
        }
    }

    /**
     * Binds newItem again in the place of oldItem.
     */
    public void updateItem(Object oldItem, Object newItem) {
        ArrayObjectAdapter items = (ArrayObjectAdapter) adapter;
        // oldItem must be in the adapter. indexOf finds it through equals, and the first match is
        // the one replaced.
        items.replace(items.indexOf(oldItem), newItem);
    }

    public void setSelectedPosition(int position) {
        // Stored first, so a grid created later still receives the position through updateAdapter.
        // If a grid with an adapter already exists, it scrolls there smoothly now.
        selectedPosition = position;
        if (gridViewHolder != null && gridViewHolder.gridView.getAdapter() != null) {
            gridViewHolder.gridView.setSelectedPositionSmooth(position);
        }
    }

    @Override
    public Object createEntranceTransition() {
        return TransitionHelper.loadTransition(getContext(), R.transition.lb_vertical_grid_entrance_transition);
    }

    @Override
    public void runEntranceTransition(Object transition) {
        TransitionHelper.runTransition(sceneAfterEntrance, transition);
    }
}
