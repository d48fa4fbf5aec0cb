/*
 * Provides a bottom sheet for choosing a category and a market-status filter for the favorites
 * trade list. initView builds two grids and their adapters. initData restores the earlier choices
 * from the arguments that getInstance sets and fills both lists. initListener keeps one item
 * selected per list as the user taps. The choices live in the public category and statusFilter
 * fields together with dismissAction, and onDismiss reports them to EventTracker. initData and
 * initListener reach the adapters only through safe calls, so they do nothing with them if
 * initView has not created the adapters yet.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.FavFilterItem
import app.util.LanguageUtils
import app.util.ViewUtils
import analytics.EventTracker
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeListFilterBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.util.Locale

class TradeListFilterFavDialog : BaseBottomSheetDialogFragment<DialogTradeListFilterBinding>() {
    /**
     * Index i of this list is the adapter position i, which the click listener relies on.
     */
    val categoryItems = mutableListOf<FavFilterItem>()
    private val statusItems = mutableListOf<FavFilterItem>()
    var favAdapter: TradeListFilterFavAdapter? = null
    private var statusAdapter: TradeListFilterFavAdapter? = null

    var inputSession: Any? = null
    var category: String = ""
    var statusFilter: String = "" // "" 或 "ONLY_OPEN"
    /**
     * Starts as "cancel", so closing by swipe or back reports cancel. Only tvPositive changes it.
     */
    var dismissAction: String = "cancel"

    override fun getTopPadding(): Int {
        return ViewUtils.dimenToPixelSize(R.dimen.base46dp)
    }

    override fun initView() {
        viewBinding?.let { binding ->
            val rvMajor = binding.rvMajor
            val rvSecondary = binding.rvSecondary
            binding.tvMajorTitle.setText(R.string.all_categories)
            binding.tvSecondaryTitle.setText(R.string.market_status)
            val isChinese = LanguageUtils.isChineseLanguage(context)
            // The grids use four columns for Chinese and two for any other language.
            val columnSize = if (isChinese) 4 else 2
            rvMajor.layoutManager = GridLayoutManager(context, columnSize)
            rvSecondary.layoutManager = GridLayoutManager(context, columnSize)

            favAdapter = TradeListFilterFavAdapter()
            statusAdapter = TradeListFilterFavAdapter()
            rvMajor.adapter = favAdapter
            rvSecondary.adapter = statusAdapter
        }
    }

    override fun initData() {
        arguments?.let { bundle ->
            category = bundle.getString(CATEGORY, "")
            val onlyOpen = bundle.getBoolean(ONLY_STATUS_OPEN, false)
            statusFilter = if (onlyOpen) "ONLY_OPEN" else ""
        }

        categoryItems.clear()
        // An empty category means the "All" entry is the selected one.
        val isAllSelected = category.isEmpty()
        categoryItems.add(FavFilterItem("", getString(R.string.filter_all), isAllSelected))
        val categories = TradeDataManager.shareManager().buildTabs()
        for (tab in categories) {
            // Matching is case-insensitive. If no tab matches, only the "All" entry can be
            // selected.
            val isSelected = category.equals(tab.tabCode, true)
            categoryItems.add(FavFilterItem(tab.tabCode, tab.tabName, isSelected))
        }
        favAdapter?.setNewData(categoryItems)

        val statusList = arrayListOf(
            FavFilterItem("", getString(R.string.filter_all), false),
            FavFilterItem("ONLY_OPEN", getString(R.string.market_open), false)
        )
        statusItems.clear()
        statusItems.addAll(statusList)
        // Here "" selects All and "ONLY_OPEN" selects Market open. Any other value leaves both
        // unselected.
        statusItems.firstOrNull { it.type.equals(statusFilter, true) }?.isSelected = true
        statusAdapter?.setNewData(statusItems)

        EventTracker.trackEvent("filter_tradelist_favorite", "show", content = null, tab = "share")
    }

    override fun initListener() {
        favAdapter?.setOnItemClickListener { _, _, position ->
            val item = categoryItems.getOrNull(position)
            if (item != null) {
                category = item.type
                for (current in categoryItems) {
                    current.isSelected = false
                }
                // All flags are cleared first, so exactly one item stays selected. The same list
                // is then passed again to redraw it.
                categoryItems[position].isSelected = true
                favAdapter?.setNewData(categoryItems)
            }
        }

        statusAdapter?.setOnItemClickListener { _, _, position ->
            val item = statusItems.getOrNull(position)
            if (item != null) {
                statusFilter = item.type
                for (current in statusItems) {
                    current.isSelected = false
                }
                statusItems[position].isSelected = true
                statusAdapter?.setNewData(statusItems)
            }
        }

        // Cancel does not restore the earlier category or status. It differs from apply only in
        // dismissAction.
        viewBinding?.tvNegative?.setOnClickListener {
            dismissAction = "cancel"
            dismiss()
        }
        viewBinding?.tvPositive?.setOnClickListener {
            dismissAction = "apply"
            dismiss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, an empty category with "ONLY_OPEN" gives "all,market_open", and "FX" with
        // "" gives "fx,all".
        val cat = category.ifEmpty { "all" }.lowercase(Locale.ROOT)
        val status = if (statusFilter.isEmpty()) "all" else "market_open"
        val target = "$cat,$status"
        EventTracker.trackEvent("filter_tradelist_favorite", dismissAction, content = target, tab = "share")
        inputSession = null
    }

    companion object {
        private const val CATEGORY = "category"
        private const val ONLY_STATUS_OPEN = "onlyStatusOpen"

        /**
         * The two arguments are read back in initData to preselect the grids.
         */
        fun getInstance(category: String, onlyStatusOpen: Boolean): TradeListFilterFavDialog {
            val dialog = TradeListFilterFavDialog()
            val bundle = Bundle()
            bundle.putString(CATEGORY, category)
            bundle.putBoolean(ONLY_STATUS_OPEN, onlyStatusOpen)
            dialog.arguments = bundle
            return dialog
        }
    }
}
