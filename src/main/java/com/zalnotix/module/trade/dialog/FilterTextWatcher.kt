/*
 * Watches the instrument search field after each edit. The trimmed text decides whether the delete
 * button shows. Non-blank input starts a search whose results reach the popup through
 * InstrumentDataCallback. Blank input shows the history and resets the result list.
 */
package com.zalnotix.module.trade.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import search.InstrumentSearch

/**
 * 搜索输入框监听
 */
class FilterTextWatcher(private val pop: FilterHistoryPop) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            val sequence = editable.toString().trim()
            // 是否显示删除按钮
            val isEmpty = sequence.isEmpty()
            pop.binding.deleteView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (sequence.isNotEmpty()) {
                // The untrimmed text is searched; trimming only decides between searching and
                // showing history.
                InstrumentSearch.search(
                    InstrumentDataCallback(pop),
                    editable.toString()
                )
            } else {
                // 是否显示历史记录
                FilterHistoryPop.showHistory(pop, true)
                // The safe call skips this when the popup has no search adapter yet.
                pop.searchAdapter?.setNewData(null)
            }
        }
    }

}
