/*
 * Presents, as a dialog half the screen's long side tall, the open positions and pending orders of
 * one symbol on two pager pages driven by a tab strip. initData reads the symbol, titles the
 * dialog and builds one SymbolOrderFragment per status. refreshTabs then writes the order counts
 * into the tab labels and picks the visible page. The dialog stays subscribed to EventBus from
 * onCreate to onDestroy, so order events for the same symbol recount the tabs. The tabs and the
 * pager update each other in both directions.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.util.ViewUtils
import order.OrderStatus
import com.zalnotix.module.base.listeners.ViewPagerListener
import com.zalnotix.module.base.ui.fragment.BaseDialogFragment
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentSymbolPositionBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import trade.event.OrderEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SymbolPositionFragment : BaseDialogFragment() {
    var symbolCode: String? = null
    var binding: FragmentSymbolPositionBinding? = null
    companion object {
        /**
         * The symbol is stored under "symbolCode", which initData requires.
         */
        fun getInstance(symbol: String): SymbolPositionFragment {
            val fragment = SymbolPositionFragment()
            val bundle = Bundle()
            bundle.putString("symbolCode", symbol)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createContentLayout(inflater: LayoutInflater): ConstraintLayout {
        binding = FragmentSymbolPositionBinding.inflate(inflater)
        return binding!!.rootView
    }

    override fun getDialogHeight(): Int {
        return ViewUtils.getScreenLongSide() / 2
    }

    override fun setupContentView(view: View) {

    }

    private val fragments = ArrayList<Fragment>()
    override fun initData() {
        arguments?.apply {
            symbolCode = getString("symbolCode")
            binding?.tvSymbol?.text =
                TradeDataManager.shareManager().getDisplayNameAndDescription(symbolCode!!).first
            symbolCode?.let {
                // Page order must match the tab order in refreshTabs: open positions at index 0,
                // pending orders at index 1.
                fragments.add(SymbolOrderFragment.instance(OrderStatus.EXECUTED, it))
                fragments.add(SymbolOrderFragment.instance(OrderStatus.PENDING, it))
                binding?.vpSymbolPosition?.adapter =
                    ViewPagerAdapter(childFragmentManager, fragments)
                // With a limit equal to the page count, both pages stay alive, so neither list is
                // rebuilt from scratch when switching tabs.
                binding?.vpSymbolPosition?.offscreenPageLimit = fragments.size
            }
            refreshTabs()
        }
    }

    fun refreshTabs() {
        symbolCode?.let {
            val openPositions = TradeDataManager.shareManager().countOrdersByStatus(OrderStatus.EXECUTED, it)
            val pendingPositions = TradeDataManager.shareManager().countOrdersByStatus(OrderStatus.PENDING, it)
            binding?.dtlTab?.tabList = mutableListOf(RectTabLayout.TabItem(getString(R.string.positions_tab_open), openPositions), RectTabLayout.TabItem(getString(R.string.positions_tab_order), pendingPositions))
            var index = 0
            // Page 1 is chosen only when there are no open positions but some pending orders. For
            // example, counts of 0 and 3 give page 1, while 2 and 5, or 0 and 0, give page 0.
            if(openPositions==0&&pendingPositions!=0){
                index = 1
            }
            // Every call, including those triggered by order events, moves both the pager and the
            // tab strip to this index, replacing whatever tab the user had chosen.
            binding?.vpSymbolPosition?.currentItem = index
            binding?.dtlTab?.selectTab(index)
        }
    }

    override fun initListener() {
        binding?.ivClose?.setOnClickListener{dismiss()}

        // Tab clicks drive the pager, and onPageSelected below updates the tab after swipes.
        binding?.dtlTab?.setOnTabSelectListener { index: Int ->
            binding?.vpSymbolPosition?.currentItem = index
        }
        binding?.vpSymbolPosition?.addOnPageChangeListener(object :
            ViewPagerListener.OnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding?.dtlTab?.selectTab(position)
            }
        }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Tears the child pages down by hand, nulling their bindings. The list is then emptied so
        // that a later initData does not append a second pair of pages.
        for (fragment in fragments) {
            fragment.onDestroyView()
            (fragment as BaseVBFragment<*>).let {
                it.binding = null
                it.onDestroy()
            }
        }
        fragments.clear()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderEvent(order: OrderEvent?) {
        // Events without a symbol, or arriving before symbolCode is set, are ignored. The symbol
        // match is case-insensitive.
        if (order?.symbol.isNullOrEmpty().not()) {
            if (!symbolCode.isNullOrEmpty()) {
                if (order != null) {
                    if (symbolCode.equals(order.symbol, ignoreCase = true)) {
                        refreshTabs()
                    }
                }
            }
        }
    }

}
