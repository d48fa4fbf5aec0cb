/*
 * Popup that lists chart intervals in a vertical RecyclerView. It reports the tapped interval to
 * the listener and then closes. The listener can be set before or after the popup is shown,
 * because it is read at click time.
 */
package com.zalnotix.module.trade.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chart.ChartEvent
import com.zalnotix.module.trade.R

class TimeTypePopupWindow(
    activity: Activity,
    val items: List<ChartEvent>,
    val currentEvent: ChartEvent,
    itemLayoutRes: Int
) : PopupWindow(activity) {

    var listener: OnIntervalSelectedListener? = null
    val adapter: PopChartMoreIntervalsSetrv1

    init {
        // With no background drawable, outside touchable and focusable, a touch outside the popup
        // or the back key can close it.
        setBackgroundDrawable(null)
        isOutsideTouchable = true
        isFocusable = true
        
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_chart_interval, null, false)
        contentView = view
        
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_popup)
        // A positive itemLayoutRes is used as the list's background resource, and it is also
        // passed on to the adapter.
        if (itemLayoutRes > 0) {
            recyclerView.setBackgroundResource(itemLayoutRes)
        }
        
        // The adapter gets this popup and the same items list, so click positions index straight
        // into items.
        adapter = PopChartMoreIntervalsSetrv1(this, itemLayoutRes, R.layout.item_minute_view, items)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        
        // The listener runs before dismiss, while the popup is still showing; with no listener
        // set, a tap only closes the popup.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onSelected(items[position])
            dismiss()
        }
    }

    /**
     * Works the same as setting the listener property directly, and null removes the listener.
     */
    fun setOnSelectedListener(listener: OnIntervalSelectedListener?) {
        this.listener = listener
    }

    interface OnIntervalSelectedListener {
        fun onSelected(event: ChartEvent)
    }
}
