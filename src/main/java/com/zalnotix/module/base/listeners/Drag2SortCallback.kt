/*
 * Lets the user reorder rows of a TradeTabsAdapter list by long-pressing and dragging them up or
 * down. The row at position 0 stays fixed, and swiping does nothing. ItemTouchHelper first asks
 * getMovementFlags whether a row may move. It then passes each step of the drag to the adapter's
 * moveItem through onMove, and calls onSelectedChanged when a drag starts or ends. The held row is
 * kept in draggedHolder from the drag start until the idle callback, so its tinted background can
 * be reset afterwards.
 */
package com.zalnotix.module.base.listeners

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.base.R
import com.zalnotix.module.trade.dialog.TradeTabsAdapter

class Drag2SortCallback(private val adapter: TradeTabsAdapter) : ItemTouchHelper.Callback() {

    private val normalBackgroundRes: Int = -1
    private val dragBackgroundRes: Int = -1
    private var draggedHolder: RecyclerView.ViewHolder? = null

    // 启用长按拖拽
    override fun isLongPressDragEnabled(): Boolean = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 只允许上下移动，禁止固定项（index=0）参与排序
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val position = viewHolder.bindingAdapterPosition
        // Position 0, and a row with no adapter position (RecyclerView.NO_POSITION, -1), both get
        // zero flags, so neither can be picked up.
        if (position > 0) {
            return makeMovementFlags(dragFlags, 0)
        } else {
            return makeMovementFlags(0, 0)
        }
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPos = source.adapterPosition
        val toPos = target.adapterPosition
        // The Boolean from moveItem is the answer ItemTouchHelper uses to decide whether the drag
        // step moved the item.
        return adapter.moveItem(fromPos, toPos)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不启用删除
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when {
            // ACTION_STATE_IDLE（0）
            actionState == ItemTouchHelper.ACTION_STATE_IDLE -> {
                // The idle callback passes a null viewHolder, so the row restored is the one saved
                // when the drag began; with the -1 defaults it becomes transparent.
                val holder = draggedHolder
                val view: View? = holder?.itemView
                if (view != null) {
                    if (normalBackgroundRes > 0) {
                        view.setBackgroundResource(normalBackgroundRes)
                    } else {
                        view.setBackgroundResource(android.R.color.transparent)
                    }
                    draggedHolder = null
                }
            }
            // ACTION_STATE_DRAG（2）
            actionState == 2 && viewHolder != null -> {
                draggedHolder = viewHolder
                val view = viewHolder.itemView
                if (dragBackgroundRes > 0) {
                    view.setBackgroundResource(dragBackgroundRes)
                } else {
                    view.setBackgroundResource(R.color.color_B7)
                }
            }
        }
    }

    fun setOnDragListener(listener: OnDragListener?) {

    }


    interface OnDragListener {

    }
}
