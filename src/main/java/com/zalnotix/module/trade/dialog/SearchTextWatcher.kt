/*
 * Drives instrument search from the FilterHistoryPop's input. Each edit toggles the clear button
 * and either starts a search, whose results arrive through an InstrumentCallback, or clears the
 * result list.
 */
package com.zalnotix.module.trade.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import instrumentsearch.InstrumentSearch

class SearchTextWatcher(val popup: FilterHistoryPop) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        // Text that is only whitespace counts as empty, but a non-empty search still sends the
        // untrimmed text.
        val isTextEmpty = s.trim().isEmpty()
        popup.binding.clearButton.visibility = if (isTextEmpty) View.GONE else View.VISIBLE
        if (!isTextEmpty) {
            val text = s.toString()
            // A new callback is made per edit, so results from earlier searches can still arrive
            // and replace the list.
            val listener = InstrumentCallback(popup)
            InstrumentSearch.findInstruments(listener, text)
        } else {
            FilterHistoryPop.updateBottomMargin(popup, true)
            popup.resultAdapter?.setNewData(null)
        }
    }
}
