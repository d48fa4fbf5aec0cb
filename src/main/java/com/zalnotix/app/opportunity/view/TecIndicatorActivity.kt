/*
 * Hosts a pager of technical-indicator lists, one TecIndicatorContentFragment per tab, with a tab
 * strip and a radio group above it. initData builds the tab list, creates the fragments and wires
 * the pager to the strip. initListener then follows the selected page. The code of the selected
 * tab is written to TradeDataManager's sixthText, and each fragment compares it with its own tab
 * code before subscribing symbols, so only the page on screen subscribes. The launch extras "tab"
 * and "filter" pick the starting tab and radio filter, both on the first start and on each new
 * intent.
 */
package com.zalnotix.app.opportunity.view

import android.view.View
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalnotix.app.databinding.ActTecIndicatorBinding
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.ui.fragment.ViewPager2Helper
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.appinfo.RequestHeaders
import ui.tabs.TabAdapter

@Route(path = "/app/TecIndicatorActivity")
class TecIndicatorActivity : BaseVBActivity<ActTecIndicatorBinding>() {

    // Read by the content fragments to tell whether they have to reload
    @JvmField
    var selectedTabIndex = 0
    /**
     * Index of the page last reported by the pager callback; it starts at 0, the first page.
     */
    @JvmField
    var currentPage = 0
    /**
     * Pairs of (display title, tab code); their order is the page order of both the pager and the
     * strip.
     */
    private val tabs = mutableListOf<Pair<String, String>>()
    /**
     * Same order and size as tabs once initData has run, so a page position indexes both lists.
     */
    @JvmField
    val fragments = arrayListOf<TecIndicatorContentFragment>()
    /**
     * Kept so that onDestroy can unregister the same callback instance.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var navigator: CommonNavigator? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TecIndicatorActivity::class.java))
        }
    }

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> = Triple(R.color.ct_bg_page, R.color.ct_bg_page, true)

    override fun initView() {}

    // No view of this page registers the activity as its click listener.
    override fun onClick(v: View?) {}

    override fun initData() {
        binding?.run {
            val tabIndicator = tabIndicator
            val vpFragment = viewPager
            // Full mode puts the tabs from buildTabs first, then the three fixed tabs, so two
            // built tabs give five pages. Lite mode has only the two fixed tabs.
            val newTabs = if (!RequestHeaders.isLiteMode()) {
                val fixedTabs = listOf(
                    Pair(getString(R.string.hot), "Hot"),
                    Pair(getString(R.string.main_my_favourite), "WatchList"),
                    Pair(getString(R.string.strategy_all), "All"),
                )
                TradeDataManager.shareManager().buildTabs().map { Pair(it.tabName!!, it.tabCode!!) } + fixedTabs
            } else {
                listOf(
                    Pair(getString(R.string.strategy_shares), "SHARE"),
                    Pair(getString(R.string.strategy_indices), "Indices"),
                )
            }
            tabs.clear()
            tabs.addAll(newTabs)
            // Seeds the shared tab code with the first tab, so the fragment on page 0 can pass its
            // subscription check; an empty tab list stores an empty string.
            TradeDataManager.shareManager().sixthText = tabs.firstOrNull()?.second ?: ""

            fragments.clear()
            fragments.addAll(tabs.map { TecIndicatorContentFragment.newInstance(it.second) })
            vpFragment.adapter = ViewPager2StateAdapter(this@TecIndicatorActivity, fragments)
            // The limit equals the page count, so every page stays alive once it has been created
            // and keeps its loaded list when it is swiped away.
            vpFragment.offscreenPageLimit = fragments.size

            navigator = CommonNavigator(this@TecIndicatorActivity)
            navigator?.adapter = TabAdapter(tabs.map { it.first }, vpFragment)
            tabIndicator.navigator = navigator

            ViewPager2Helper.bind(tabIndicator, vpFragment)

            // Runs last because the extras select a navigator tab and click radio buttons, and
            // both must already exist.
            selectTabFromIntent()
        }
    }

    override fun initListener() {
        binding?.radioGroup?.setOnCheckedChangeListener(TecIndicatorRadioListener(this))

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the shared tab code on the visible page, so only that page's fragment
                // passes its subscription check.
                TradeDataManager.shareManager().sixthText = tabs[position].second
                currentPage = position
            }
        }
        pageChangeCallback = callback
        binding?.viewPager?.registerOnPageChangeCallback(callback)
    }

    override fun onDestroy() {
        pageChangeCallback?.let { binding?.viewPager?.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent; without this, selectTabFromIntent would still read the
        // extras of the first launch.
        setIntent(intent)
        selectTabFromIntent()
    }

    private fun selectTabFromIntent() {
        intent?.getStringExtra("tab")?.let { tabCode ->
            val index = tabs.indexOfFirst { it.second.contains(tabCode) }
            // The first tab whose code contains the extra is chosen; with no match, the current
            // tab stays.
            if (index != -1) {
                navigator?.setSelect(index)
            }
        }
        // Filter values other than up, down and all are ignored. Clicking a button that is not yet
        // checked fires the group's change listener, as a user tap would.
        binding?.let { b ->
            intent?.getStringExtra("filter")?.let { filter ->
                when (filter) {
                    "up" -> b.radioUp.performClick()
                    "down" -> b.radioDown.performClick()
                    "all" -> b.radioAll.performClick()
                }
            }
        }
    }
}
