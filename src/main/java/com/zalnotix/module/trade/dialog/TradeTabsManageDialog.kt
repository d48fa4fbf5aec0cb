/*
 * Lets the user reorder the trade list tabs by dragging and pick one by tapping, then saves and
 * announces the result when the sheet closes. initData builds the rows, a fixed favorites row at
 * index 0 followed by the manager's tabs, and hands the list to the adapter. initView attaches
 * drag sorting and initListener handles taps. onDismiss compares the joined codes with the
 * snapshot taken at load and either posts only the new selection or saves the reordered tabs.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.base.listeners.Drag2SortCallback
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeTabsManageBinding
import com.zalnotix.module.trade.event.TradeTabsChangeEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.TradeTabInfo
import app.dialog.TabItem
import analytics.EventTracker
import app.measurement.f0_2

/**
 * 交易列表tab排序管理
 */
class TradeTabsManageDialog : BaseBottomSheetDialogFragment<DialogTradeTabsManageBinding>() {
    companion object {
        fun getInstance(selectTabCode: String): TradeTabsManageDialog {
            return TradeTabsManageDialog().apply {
                arguments = Bundle().apply {
                    putString("selectTabCode", selectTabCode)
                }
            }
        }
    }
    private var adapter: TradeTabsAdapter? = null

    /**
     * Set on any tap that changes the selection; onDismiss posts or tracks a click only when it is
     * true.
     */
    private var userClicked = false

    /**
     * Handed to the adapter in initData; clicks index it by adapter position and onDismiss saves
     * it, so the code relies on the adapter's drag swaps landing in this same list.
     */
    private val tabs = mutableListOf<TabItem>()
    /**
     * Comma-joined codes at load time, compared with the final order on dismiss to detect a
     * reorder.
     */
    private var initialTabs = ""
    private var selectedCode = ""
    /**
     * The selection passed in, kept unchanged as the previous code for tracking.
     */
    private var initialCode = ""

    override fun initView() {
        viewBinding?.apply {
            val recyclerView = this.rvTabs
            val adapter = TradeTabsAdapter()
            this@TradeTabsManageDialog.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // 设置拖动触发器
            val callback = Drag2SortCallback(adapter)
            ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
        }

    }

    override fun initListener() {
        adapter?.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                return@setOnItemClickListener
            }
            if (selectedCode.equals(tabs[position].code, true)) {
                return@setOnItemClickListener
            }
            userClicked = true
            val selectTab = tabs[position]
            // The tapped row becomes a selected copy before the loop below clears the rest, and
            // the loop skips this index.
            tabs[position] = selectTab.copy(selected = true)
            selectedCode = selectTab.code

            if (position != 0) {
                var firstSelectIdx = -1
                var needNotifyIdxRange: IntRange? = null
                // Clears every other selected item, index 0 included. The notified range spans the
                // first to the last cleared index: clearing 2 and 5 notifies from 2 with a count
                // of 4.
                tabs.forEachIndexed { index, tabItem ->
                    if (index == position) {
                        return@forEachIndexed
                    }
                    if (tabItem.selected) {
                        if (firstSelectIdx == -1) {
                            firstSelectIdx = index
                        }
                        needNotifyIdxRange = firstSelectIdx..index
                        tabs[index] = tabItem.copy(selected = false)
                    }
                }
                needNotifyIdxRange?.let {
                    adapter?.notifyItemRangeChanged(it.first, it.count())
                }
            }
            adapter?.notifyItemChanged(position)
        }
    }

    override fun initData() {
        arguments?.let {
            selectedCode = it.getString("selectTabCode") ?: ""
            initialCode = selectedCode
        }
        tabs.clear()
        // Favorites starts selected when the incoming code begins with "my_favorite", ignoring
        // case.
        tabs += TabItem("my_favorite", getString(R.string.title_fav), selectedCode.startsWith("my_favorite", true), false)
        TradeDataManager.shareManager().getTabs().forEach {
            val (code, tabName, _) = it
            // Selection is a case-insensitive prefix match, so several rows can start selected:
            // with codes "fx" and "fx_major" and an incoming "fx_major", both match, and the click
            // handler later clears the extras.
            tabs += TabItem(code, if ("populars".equals(code, ignoreCase = true)) { getString(R.string.main_populars) } else tabName, selectedCode.startsWith(code, true), true)
        }
        adapter?.setNewData(tabs)
        initialTabs = tabs.joinToString(",") { it.code }

        EventTracker.trackEvent("sort_tradelist_tab", "show", selectCode = f0_2.toTrackingTabName(selectedCode), previousCode = f0_2.toTrackingTabName(initialCode))
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // tab有变化或tabCode有变化，发送TradeTabsChangeEvent
        adapter?.apply {
            // Only codes are compared, so a new selection without a reorder takes the first
            // branch; row 0 never moves, so only reorders of the manager's tabs change this
            // string.
            val finalTabs = joinTabs()
            // tabs没变化（既没有增删改，也没有排序变化）
            if (initialTabs == finalTabs) {
                // 用户点击列表，主动切换品种
                if (userClicked) {
                    TradeTabsChangeEvent.post(selectedCode, false)
                    EventTracker.trackEvent("sort_tradelist_tab", "click", selectCode = f0_2.toTrackingTabName(selectedCode), previousCode = f0_2.toTrackingTabName(initialCode))
                }
            } else {
                // Row 0 is still the favorites entry because the adapter refuses moves at index 0;
                // it is dropped so only the manager's own tabs are saved.
                tabs.removeAt(0)
                // 新增、删除、修改、排序tab，保存并要求刷新列表
                TradeDataManager.shareManager()
                        .updateTabs(tabs.map { TradeTabInfo(it.code, it.name, "populars".equals(it.code, ignoreCase = true)) })
                TradeTabsChangeEvent.post(selectedCode, true)

                EventTracker.trackEvent("sort_tradelist_tab", "sort", selectCode = finalTabs, previousCode = f0_2.toTrackingTabName(initialCode))
                if (userClicked) {
                    EventTracker.trackEvent("sort_tradelist_tab", "click", selectCode = f0_2.toTrackingTabName(selectedCode), previousCode = f0_2.toTrackingTabName(initialCode))
                }
            }
        }

        super.onDismiss(dialogInterface)
    }
}
