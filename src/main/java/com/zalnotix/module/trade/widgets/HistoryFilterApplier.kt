/*
 * Applies the choices from the history filter popup to the filter view. It updates the time, order
 * and instrument labels, stores the params on the view, and then passes the view's request params
 * to its result listener.
 */
package com.zalnotix.module.trade.widgets

import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.FilterHistoryPop

class HistoryFilterApplier(val filterView: HistoryFilterView) : FilterHistoryPop.FilterListener {

    override fun onFilter(params: Map<String, Any>) {
        val view = filterView
        // A missing key or a value of the wrong type makes a cast throw, which is caught, so the
        // labels already set keep their text and no result is reported.
        try {
            val viewBinding = view.binding
            params.toString()

            // Time types 0 to 3 map to fixed periods, and any other value shows the custom label.
            viewBinding?.tvFilterTime?.text = view.context.getString(
                when (params["timeType"] as Int) {
                    0 -> R.string.last_one_week
                    1 -> R.string.last_one_month
                    2 -> R.string.last_three_month
                    3 -> R.string.last_six_month
                    else -> R.string.txt_defined
                }
            )

            val statusIndex = params["statusIndex"] as Int
            val directionIndex = params["directionIndex"] as Int
            // The label reads filtered when the two indexes sum above zero; for example, status 0
            // and direction 2 give 2.
            viewBinding?.tvFilterOrder?.text =
                if (statusIndex + directionIndex > 0) view.context.getString(R.string.txt_filtered)
                else view.context.getString(R.string.txt_order)

            val symbol = params["filterSymbol"] as String
            viewBinding?.tvFilterInstrument?.text =
                symbol.ifEmpty { view.context.getString(R.string.hint_order_symbol) }

            // The view keeps a mutable copy of the params, so the popup's map is not shared.
            view.filterParams = params.toMutableMap()
            view.resultListener?.onFilterResult(view.buildRequestParams())
        } catch (e: Exception) {

        }
    }
}
