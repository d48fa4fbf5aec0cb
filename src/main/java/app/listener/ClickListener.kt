package app.listener

import android.view.View
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.trade.dialog.TradeSortDialog
import com.zalnotix.module.trade.event.TradeSortEvent

/**
 * Clicks of the favourites sort picker, chosen by kind: 24 (confirm) stores the marked sort under
 * "trade_sort_mode" and posts it as a TradeSortEvent; 19 (close icon) and 25 (the area above the
 * sheet) close the picker without keeping it.
 */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = target as TradeSortDialog
        when (kind) {
            24 -> {
                MmkvUtils.putInt(dialog.sortMode, "trade_sort_mode", false)
                TradeSortEvent.post(dialog.sortMode)
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
