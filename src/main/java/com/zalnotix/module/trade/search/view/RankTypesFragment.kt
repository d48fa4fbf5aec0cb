/*
 * Builds a tabbed pager of ranking lists for one rank type. It starts with an "All" tab and adds
 * the tabs from TradeDataManager.buildTabs, pairing each tab with a RankContentFragment for that
 * type and tab code. The selected tab's code is written to TradeDataManager.thirdText at setup and
 * again on every page change, and the newly shown page is asked to report its visible symbols. The
 * page-change callback is registered in initListener and removed in onDestroyView.
 */
package com.zalnotix.module.trade.search.view

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPager2Helper
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragRankTypesBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import tab.RankTab
import tab.RankTabAdapter

class RankTypesFragment : BaseVBFragment<FragRankTypesBinding>() {

    private var rankType: String = "RANK_TYPE_HOT"
    private val tabs = mutableListOf<RankTab>()
    private val fragments = mutableListOf<RankContentFragment>()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        private const val ARG_RANK_TYPE = "arg_rank_type"

        fun getInstance(rankType: String): RankTypesFragment {
            return RankTypesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RANK_TYPE, rankType)
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {
        arguments?.let {
            rankType = it.getString(ARG_RANK_TYPE, "RANK_TYPE_HOT")
        }

        // Clearing first keeps repeated initData calls from duplicating tabs and fragments.
        tabs.clear()
        // Add "All" tab
        tabs.add(RankTab("All", getString(R.string.filter_all)))
        // Add symbol tabs
        val symbolTabs = TradeDataManager.shareManager().buildTabs()
        tabs.addAll(symbolTabs.map { RankTab(it.tabCode, it.tabName) })

        // The "All" tab is always added first, so thirdText starts as its code and the empty
        // fallback is not reached.
        TradeDataManager.shareManager().thirdText = tabs.firstOrNull()?.code ?: ""
        // Create fragments for each tab
        val newFragments = tabs.map { tab ->
            RankContentFragment.getInstance(rankType, tab.code)
        }
        fragments.clear()
        fragments.addAll(newFragments)// 更新 fragments

        binding?.let { binding ->
            val miTab = binding.miTab
            val viewPager = binding.viewPager
            viewPager.adapter = ViewPager2StateAdapter(ArrayList(newFragments), this@RankTypesFragment)
            // Every page falls within the offscreen limit, so all tab fragments are created and
            // kept alongside the current one instead of only its neighbours.
            viewPager.offscreenPageLimit = newFragments.size
            // 配置导航适配器
            val navigator = CommonNavigator(context).apply {
                adapter = RankTabAdapter(tabs, viewPager) // 绑定数据
            }
            miTab.navigator = navigator
            ViewPager2Helper.bind(miTab, viewPager)
        }
    }

    override fun initListener() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // tabs and fragments are built from the same list in the same order, so one
                // position indexes both. The range check guards only the fragment lookup.
                TradeDataManager.shareManager().thirdText = tabs[position].code
                if (position in 0..fragments.size - 1) {
                    fragments[position].reportVisibleSymbols()
                }
            }
        }
        // The callback was assigned just above, so it is non-null here.
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    // 生命周期销毁时移除监听
    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback stops the pager from calling into this fragment once its view is
        // gone.
        pageChangeCallback?.let {
            binding?.viewPager?.unregisterOnPageChangeCallback(it)
        }
    }
}
