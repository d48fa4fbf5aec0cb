package app.config

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.trade.dialog.TradeSortDialog

/**
 * List item clicks chosen by kind. Kind 1: a row of the favourites sort picker marks that sort
 * (row index = sort mode); it is kept only when the picker is confirmed.
 */
class ClickRouter(private val target: Any, private val kind: Int) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            1 -> (target as TradeSortDialog).apply {
                sortMode = position
                sortAdapter.selectedPosition = position
                sortAdapter.notifyDataSetChanged()
            }
        }
    }
}
