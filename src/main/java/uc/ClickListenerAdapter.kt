package uc

import android.view.View
import com.zalnotix.module.trade.search.view.WatchlistActivity

/**
 * Click handlers chosen by kind. Kind 2: the watchlist's delete button takes the checked symbols
 * off the list; the change is kept like a reorder, so leaving asks to save it.
 */
class ClickListenerAdapter(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as WatchlistActivity).apply {
                items.removeAll { it.isChecked }
                selectedCount = 0
                binding?.editAllImage?.isSelected = false
                binding?.deleteAllText?.isEnabled = false
                adapter?.notifyDataSetChanged()
                updateSaveButton()
            }
        }
    }
}
