/*
 * Shows strategies in a ViewPager2 with one StrategyContentFragment per category tab, using a
 * two-tab set in lite mode. The selected tab's key is written to TradeDataManager's fifthText at
 * setup and on every page change. A "tab" intent extra, on launch or through onNewIntent, selects
 * the first tab whose key contains it.
 */
package com.zalnotix.app.opportunity.view

import android.view.View
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.appinfo.RequestHeaders
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.app.databinding.ActStrategyBinding
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.ui.fragment.ViewPager2Helper
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import ui.tabs.TabAdapter

@Route(path = "/app/StrategyActivity")
class StrategyActivity : BaseVBActivity<ActStrategyBinding>() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, StrategyActivity::class.java))
    }

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(R.color.ct_bg_page, R.color.ct_bg_page, true)
    }

    /**
     * Each pair is a display label and a key. The key is passed to the content fragment, written
     * to fifthText and used for intent matching.
     */
    private val tabs = mutableListOf<Pair<String, String>>()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    override fun initView() {}

    // No view of this page registers the activity as its click listener.
    override fun onClick(v: View?) {}

    override fun initData() {
        binding?.run {
            val tabIndicator = tabIndicator
            val viewPager = viewPager
            //Tab 数据
            tabs.apply {
                clear()
                // Lite mode shows only the shares and indices tabs.
                val liteMode = RequestHeaders.isLiteMode()
                if (!liteMode) {
                    addAll(
                        listOf(
                            Pair(getString(R.string.hot), "Hot"),
                            Pair(getString(R.string.main_my_favourite), "WatchList"),
                            Pair(getString(R.string.strategy_all), "All"),
                            Pair(getString(R.string.strategy_commodities), "Commodities"),
                            Pair(getString(R.string.strategy_forex), "FX"),
                            Pair(getString(R.string.strategy_shares), "SHARE"),
                            Pair(getString(R.string.strategy_indices), "Indices"),
                            Pair(getString(R.string.strategy_encrypt), "Crypto")
                        )
                    )
                } else {
                    addAll(
                        listOf(
                            Pair(getString(R.string.strategy_shares), "SHARE"),
                            Pair(getString(R.string.strategy_indices), "Indices")
                        )
                    )
                }
                // Seeds fifthText with the first key: "Hot" normally, "SHARE" in lite mode. Both
                // fixed lists are non-empty, so the empty fallback is never reached.
                TradeDataManager.shareManager().fifthText = firstOrNull()?.second ?: ""
            }

            viewPager.adapter = ViewPager2StateAdapter(this@StrategyActivity, ArrayList(tabs.map { StrategyContentFragment.newInstance(it.second) }))
            // The limit equals the tab count, so every category page is created and kept in
            // memory.
            viewPager.offscreenPageLimit = tabs.size
            val commonNavigator = CommonNavigator(this@StrategyActivity)
            commonNavigator.setAdapter(TabAdapter(tabs.map { it.first }, viewPager))
            tabIndicator.setNavigator(commonNavigator)
            // Links the indicator to the pager so swipes and tab taps stay in step.
            ViewPager2Helper.bind(tabIndicator, viewPager)

            applyTabFromIntent()
        }
    }

    override fun initListener() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages were built from the same tabs list, so a page position indexes its tab
                // directly.
                val tabIndex = tabs[position]
                TradeDataManager.shareManager().fifthText = tabIndex.second
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun onDestroy() {
        // Unregisters the page callback set up in initListener before the activity is torn down.
        pageChangeCallback?.let { binding?.viewPager?.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that applyTabFromIntent reads the new extra, not the launch
        // intent.
        setIntent(intent)
        applyTabFromIntent()
    }

    private fun applyTabFromIntent() {
        val tabParam = intent?.getStringExtra("tab") ?: return
        // Matching is a case-sensitive substring test on the key. For example, tab=Ind in lite
        // mode matches "Indices" at index 1, and tab=S in the full list matches "SHARE" at index
        // 5. An absent or unmatched extra leaves the current page unchanged.
        val index = tabs.indexOfFirst { it.second.contains(tabParam) }
        if (index != -1) {
            binding?.viewPager?.currentItem = index
        }
    }
}
