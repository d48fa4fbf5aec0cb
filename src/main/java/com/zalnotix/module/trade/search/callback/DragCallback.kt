/*
 * Drives long-press reordering of a watchlist RecyclerView through ItemTouchHelper. Vertical drags
 * swap entries in the shared items list, notify the adapter and refresh the save button on the
 * listener's activity, while swiping is turned off. Selection changes shrink and highlight the
 * dragged row, then restore its size and background on release. selectedHolder carries the row
 * between those two events.
 */
package com.zalnotix.module.trade.search.callback

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalnotix.module.core.model.CoreCallbackDispatcher
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.view.WatchlistRefreshListener
import java.util.Collections

open class DragCallback(
    val items: ArrayList<WatchlistInfo>,
    listener: WatchlistRefreshListener
) :
    ItemTouchHelper.Callback() {
    var dragListener: DragListener? = null
    /**
     * Typed as WatchlistDragListener, but it is only ever set from the WatchlistRefreshListener
     * constructor argument, which lets onMove cast it back.
     */
    val listener: WatchlistDragListener
    var selectedHolder: RecyclerView.ViewHolder? = null

    init {
        this.listener = listener
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Swipe flags of 0 leave rows draggable only up or down, which is why onSwiped is empty.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView, srcViewHolder: ViewHolder, targetViewHolder: ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter
        val one = srcViewHolder.adapterPosition
        val two = targetViewHolder.adapterPosition
        // Dragging from position 2 to 3 exchanges items[2] and items[3]; the list changes even
        // when the adapter is null, but then neither the notify nor the save button update runs.
        Collections.swap(items, one, two)
        if (adapter != null) {
            adapter.notifyItemMoved(one, two)
            (listener as WatchlistRefreshListener).activity.updateSaveButton()
        }
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    fun setOnDragListener(dragListener: DragListener?) {
        this.dragListener = dragListener
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // 长按选中Item的时候开始调用
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 拖拽监听须绑定 WatchlistActivity
            dragListener as CoreCallbackDispatcher
            // Kept because the idle event comes without a view holder, so the release branch needs
            // it to find the row to restore; the cast above throws unless a CoreCallbackDispatcher
            // was set through setOnDragListener first.
            selectedHolder = viewHolder
            val itemView = viewHolder.itemView
            // Scaling to 0.9 and the color_B7 background mark the dragged row; both are undone
            // when the finger lifts.
            itemView.scaleX = 0.9f
            itemView.scaleY = 0.9f
            itemView.findViewById<View>(R.id.rlEditFavorite)
                .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_B7))
        }

        // 手指松开的时候调用
        if (selectedHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // 拖拽监听须绑定 WatchlistActivity
            dragListener as CoreCallbackDispatcher
            val itemView = selectedHolder!!.itemView
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            itemView.findViewById<View>(R.id.rlEditFavorite)
                .setBackgroundResource(R.drawable.bg_edit_favorite_selector)
            // Clearing it stops a later idle event from restoring the same row again.
            selectedHolder = null
        }
    }

    interface WatchlistDragListener

    interface DragListener
}
