/*
 * Drives the FilterHistoryPop search field: after each edit it shows or hides the clear button and
 * either starts an instrument search or resets the results. Text that is only whitespace counts as
 * empty. It hides the clear icon, restores the 20dp margin under the field and empties the list.
 * Any other text is searched untrimmed, with a new InstrumentListCallback for each edit.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.FilterHistoryPop
import app.util.ViewUtils
import trade.search.InstrumentSearch

class SearchTextWatcher(private val mPopup: FilterHistoryPop) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    
    override fun afterTextChanged(s: Editable?) {
        val binding = mPopup.binding
        s?.let { s ->
            val isEmpty = s.toString().trim().isEmpty()
            binding.ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
            
            if (!isEmpty) {
                InstrumentSearch.search(s.toString(), InstrumentListCallback(mPopup))
                
            } else {
                var lp = binding.etSearch.layoutParams as RelativeLayout.LayoutParams
                lp.bottomMargin = ViewUtils.dimenToPixelSize(R.dimen.base20dp)
                binding.etSearch.layoutParams = lp
                mPopup.resultAdapter?.setNewData(null)
            }
        }
    }
}
