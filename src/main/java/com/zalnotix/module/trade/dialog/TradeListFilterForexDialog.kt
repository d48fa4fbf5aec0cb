/*
 * Shows a full-height bottom sheet for picking one currency pair for the forex trade list, with a
 * search box. initData puts an "any" entry with an empty code first, then the TradeDataManager
 * pairs sorted by code, and marks the one matching the selectCurrency argument. Searching swaps a
 * filtered list into the adapter and into shownItems, so a tap position always resolves against
 * the list on screen. A tap selects the item, sets dismissAction to "apply" and dismisses the
 * sheet. onDismiss then reports the choice to EventTracker.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ForexItem
import analytics.EventTracker
import app.util.ViewUtils
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeListFilterForexBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import ui.tabs.TextWatcherBase

class TradeListFilterForexDialog : BaseBottomSheetDialogFragment<DialogTradeListFilterForexBinding>() {
    private val items = mutableListOf<ForexItem>()
    private var adapter: TradeListFilterForexAdapter? = null
    /**
     * This starts as the same list object as items and must always be the list the adapter
     * currently shows.
     */
    private var shownItems: List<ForexItem> = items

    private var inputSession: Any? = null
    private var selectedCurrency: String = ""
    private var dismissAction: String = "cancel"

    override fun setupBottomSheet(topLayout: ViewGroup?) {
        // The !! throws if the base class passes a null layout.
        val layoutParams = topLayout!!.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getTopPadding(): Int {
        return ViewUtils.dimenToPixelSize(R.dimen.base46dp)
    }

    override fun initView() {
        viewBinding?.let { binding ->
            val loadingLayout = binding.loadingLayout
            val rvCurrency = binding.rvCurrency
            adapter = TradeListFilterForexAdapter()

            rvCurrency.layoutManager = LinearLayoutManager(context)
            rvCurrency.adapter = adapter

            loadingLayout.setEmptyImage(R.drawable.icon_no_data)
            loadingLayout.setEmptyText(getString(R.string.no_result_found))
        }
    }

    override fun initData() {
        arguments?.let { bundle ->
            selectedCurrency = bundle.getString("selectCurrency", "")
        }
        items.clear()
        // An empty selection means the "any" row is checked.
        val isAllSelected = selectedCurrency.isEmpty()
        items.add(ForexItem("", getString(R.string.any_default), isAllSelected))
        val currencies = TradeDataManager.shareManager().fxCurrencyPairs
        val parsedItems = currencies.map { currency ->
            val formatted = currency
            ForexItem(formatted, "", formatted.equals(selectedCurrency, true))
        }
        // Only the pairs are sorted, so the "any" row added earlier stays first.
        val sortedItems = parsedItems.sortedWith(CurrencyComparator())
        items.addAll(sortedItems)
        adapter?.setNewData(items)

        // The "any" row is always present at this point, so this always sets SUCCESS.
        viewBinding?.loadingLayout?.setStatus(if (items.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)

        EventTracker.trackEvent("filter_tradelist_forex", "show", content = null, tab = "fx")
    }

    override fun initListener() {
        viewBinding?.ivClear?.setOnClickListener {
            viewBinding?.edtSearch?.setText("")
        }
        viewBinding?.edtSearch?.addTextChangedListener(object : TextWatcherBase() {
            override fun afterTextChanged(s: Editable?) {
                val currentItems = items
                val searchText = s?.toString()?.trim()
                viewBinding?.ivClear?.visibility = if (searchText.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (searchText.isNullOrEmpty()) {
                    shownItems = currentItems
                    adapter?.setNewData(currentItems)
                    viewBinding?.loadingLayout?.setStatus(if (currentItems.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                } else {
                    // Rows with an empty code, such as "any", are left out of search results.
                    val sourceItems = ArrayList<ForexItem>()
                    for (item in currentItems) {
                        if (item.currencyCode.isNotEmpty()) {
                            sourceItems.add(item)
                        }
                    }
                    val filtered = ArrayList<ForexItem>()
                    for (item in sourceItems) {
                        // The match is a case-insensitive substring, so "jpy" matches "USDJPY".
                        if (item.currencyCode.contains(searchText, true)) {
                            filtered.add(item)
                        }
                    }
                    shownItems = filtered
                    adapter?.setNewData(filtered)
                    viewBinding?.loadingLayout?.setStatus(if (filtered.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                }
            }
        })
        adapter?.setOnItemClickListener { _, _, position ->
            val item = shownItems.getOrNull(position)
            if (item != null) {
                selectedCurrency = item.currencyCode
                // Filtered rows are the same objects as those in items, so clearing every flag in
                // items also covers the rows on screen.
                for (forexItem in items) {
                    forexItem.isSelected = false
                }
                item.isSelected = true
                // Set before dismissing so the dismiss event reports "apply".
                dismissAction = "apply"
                // The adapter is reset to the full list just before the sheet closes.
                adapter?.setNewData(items)
                // dismiss() closes the dialog and runs onDismiss, which sends its tracking event.
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty selection is reported as "any".
        val target = if (selectedCurrency.isEmpty()) {
            "any"
        } else {
            selectedCurrency
        }
        EventTracker.trackEvent("filter_tradelist_forex", dismissAction, content = target, tab = "fx")
        inputSession = null
    }

    class CurrencyComparator : Comparator<ForexItem> {
        /**
         * compareValues orders the codes by natural string order, so "AUDUSD" comes before
         * "EURUSD".
         */
        override fun compare(o1: ForexItem, o2: ForexItem): Int {
            return compareValues(o1.currencyCode, o2.currencyCode)
        }
    }

    companion object {
        /**
         * The argument is read back in initData under the same key.
         */
        fun getInstance(selectCurrency: String): TradeListFilterForexDialog {
            val dialog = TradeListFilterForexDialog()
            val bundle = Bundle()
            bundle.putString("selectCurrency", selectCurrency)
            dialog.arguments = bundle
            return dialog
        }
    }
}
