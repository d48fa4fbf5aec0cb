/*
 * Shows a bottom sheet listing the fixed trade list sort options and marks the one matching the
 * direction and label passed through getInstance. initData resolves the selection and hands the
 * options to the adapter created in initView. Tapping a row moves the selection to it and closes
 * the sheet.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeListSortBinding
import app.dialog.TradeListSortItem
import analytics.EventTracker
import app.measurement.f0_2

/**
 * 交易默认排序，涨跌幅，价格
 */
class TradeListSortDialog : BaseBottomSheetDialogFragment<DialogTradeListSortBinding>() {
    private var sortAdapter: TradeListSortAdapter? = null

    //排序选项，按方向（正序，反序）和标签区分
    private val sortOptions: List<TradeListSortItem> = listOf(
            TradeListSortItem(0, R.string.default_order, "", ""),
            TradeListSortItem(1, R.string.change_high_to_low, "DESC", "GAINER"),
            TradeListSortItem(2, R.string.change_low_to_high, "ASC", "GAINER"),
            TradeListSortItem(3, R.string.price_high_to_low, "DESC", "PRICE"),
            TradeListSortItem(4, R.string.price_low_to_high, "ASC", "PRICE"),
            TradeListSortItem(5, R.string.volatility_high_to_low, "DESC", "VOLATILITY"),
            TradeListSortItem(6, R.string.volatility_low_to_high, "ASC", "VOLATILITY")
    )
    private var displayItems: MutableList<TradeListSortItem> = ArrayList()
    private var selectedSortType: Int = 0
    private var sortListener: SortListener? = null

    private var tabCode = ""
    override fun initData() {
        // Bundle.getString with a default also returns "" for keys stored as null, so null
        // arguments resolve to the default option.
        arguments?.let {
            tabCode = it.getString("tabCode", "")
            val sortDirection = it.getString("sortDirection", "")
            val label = it.getString("label", "")
            // Direction and label are both matched ignoring case, e.g. "desc" and "price" give
            // type 3; with no match selectedSortType stays 0.
            val item: TradeListSortItem? = sortOptions.firstOrNull { option ->
                return@firstOrNull sortDirection.equals(option.direction, true) && label.equals(option.label, true)
            }
            if (item != null) selectedSortType = item.type
        }
        displayItems.clear()
        // The list holds the same item objects as sortOptions, so setting isSelected here also
        // marks the entry in sortOptions.
        displayItems.addAll(sortOptions)

        val selectedItem: TradeListSortItem? = displayItems.firstOrNull{ option ->
            return@firstOrNull  option.type == selectedSortType
        }
        if (selectedItem != null) selectedItem.isSelected = true

        // Skipped while sortAdapter is null, which is the case if initView has not run yet.
        sortAdapter?.setNewData(displayItems)

        // 显示弹框埋点
        EventTracker.trackEvent("sort_tradelist_instrument", "show", content = null, tab = f0_2.toTrackingTabName(tabCode))
    }

    override fun initListener() {
        sortAdapter?.setOnItemClickListener { adapter, _, position ->
            for (i in displayItems.indices) {
                // Clears every other row so exactly one option is selected before the sheet
                // closes.
                displayItems[i].isSelected = i == position
            }
            adapter.notifyDataSetChanged()
            // Allows dismissal after the state has been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        viewBinding?.rvSortList?.let { rv ->
            sortAdapter = TradeListSortAdapter()
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = sortAdapter
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        sortListener = null
    }

    fun setOnSortListener(sortListener: SortListener?) {
        this.sortListener = sortListener
    }

    interface SortListener

    companion object {
        fun getInstance(tabCode: String?, direction: String?,  label: String?): TradeListSortDialog {
            val dialog = TradeListSortDialog()
            val bundle = Bundle()
            bundle.putString("tabCode", tabCode)
            bundle.putString("sortDirection", direction)
            bundle.putString("label", label)
            dialog.arguments = bundle
            return dialog
        }
    }
}
