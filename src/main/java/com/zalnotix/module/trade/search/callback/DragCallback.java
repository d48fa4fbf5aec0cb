/*
 * Lets the watchlist be reordered by dragging: vertical drags swap entries in the stored list,
 * notify the adapter and refresh the host activity's save button, while selection changes shrink
 * and tint the dragged row and later restore it. The remembered ViewHolder links the drag-start
 * and idle notifications, and the drag listener has to be set before any drag begins.
 */
package com.zalnotix.module.trade.search.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.WatchlistInfo;
import com.zalnotix.module.trade.search.view.WatchlistActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DispatchCallback;

public class DragCallback extends ItemTouchHelper.Callback {
    public DragListener dragListener;

    /**
     * The list passed to the constructor is stored as given, so swaps in onMove change the
     * caller's list in place.
     */
    public final List<WatchlistInfo> items;

    /**
     * Kept from drag start because the idle branch restores the row through this field rather than
     * through its argument.
     */
    public RecyclerView.ViewHolder selectedHolder;
    public final DispatchCallback host;

    public DragCallback(ArrayList arrayList, DispatchCallback dispatchCallback) {
        this.items = arrayList;
        this.host = dispatchCallback;
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 are ItemTouchHelper.UP | DOWN and swipe flags 0 turn swiping off, which is
        // why onSwiped can stay empty.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder2) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        // Each step swaps the two positions the drag passes between: moving the row at position 2
        // up swaps positions 2 and 1.
        Collections.swap(this.items, adapterPosition, adapterPosition2);
        // The list swap happens even without an adapter, but the notification and save-button
        // refresh need one; host.target must be a WatchlistActivity or the cast fails.
        if (adapter != null) {
            adapter.notifyItemMoved(adapterPosition, adapterPosition2);
            WatchlistActivity watchlistActivity = (WatchlistActivity) this.host.target;
            WatchlistActivity.Companion companion = WatchlistActivity.Companion;
            watchlistActivity.updateSaveButton();
        }
        // Returning true tells ItemTouchHelper the move was accepted so it keeps tracking the
        // drag.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // the listener must be set
            ((CoreCallbackDispatcher) this.dragListener).getClass();
            WatchlistActivity.Companion companion = WatchlistActivity.Companion;
            this.selectedHolder = viewHolder;
            View view = viewHolder.itemView;
            // Scaling to 0.9 and tinting the row marks it as lifted while it is dragged.
            view.setScaleX(0.9F);
            view.setScaleY(0.9F);
            view.findViewById(R.id.rlEditFavorite)
                    .setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_B7));
        }
        // When the drag ends, the remembered row gets its full scale and selector background back,
        // and the field is cleared so a later idle event changes nothing.
        if (this.selectedHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // the listener must be set
            ((CoreCallbackDispatcher) this.dragListener).getClass();
            WatchlistActivity.Companion companion2 = WatchlistActivity.Companion;
            View view = this.selectedHolder.itemView;
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.findViewById(R.id.rlEditFavorite).setBackgroundResource(R.drawable.bg_edit_favorite_selector);
            this.selectedHolder = null;
        }
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }


    public interface DragListener {
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
