/*
 * Builds a trade screen's tabbed pager: a fixed popular tab, one tab per entry from the instrument
 * manager's tab list, and an optional trailing "more" tab. The fragments and tabNames lists are
 * filled in step so index i in one matches index i in the other, and both feed the pager adapter
 * and the indicator's navigator. tabIndex is the shared current position: it is set by page
 * changes, pending-tab restores and saved state, and read when refreshing the visible child. The
 * page listener also mirrors the selected tab name into the manager and pins or releases the
 * search bar around the "more" tab.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zalnotix.module.base.listeners.ViewPagerListener
import com.zalnotix.module.base.ui.fragment.BaseFragment
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.TradeCategoryPop
import com.zalnotix.module.trade.trade.manager.TradeManager
import com.zalnotix.module.trade.widgets.TradeSearchView
import com.zalnotix.module.user.widgets.ViewClickDispatcher
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import settings.AppSettings

class TradeLeftFragment : BaseFragment() {
    /**
     * Tab titles in pager order; must stay the same length and order as fragments.
     */
    var tabNames: ArrayList<String> = ArrayList()
    /**
     * Child pages in pager order; addTab appends here, so it must be reset before a rebuild.
     */
    var fragments: ArrayList<BaseFragment> = ArrayList()
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager
    lateinit var moreButton: ImageView
    var searchView: TradeSearchView? = null
    /**
     * Position of the selected page, restored from saved state or a pending tab.
     */
    var tabIndex = 0
    /**
     * True when a trailing "more" page is appended, which is always the last index.
     */
    var hasMoreTab = false
    var pageChangeListener: ViewPagerListener.OnPageChangeListener? = null
    var categoryPop: TradeCategoryPop? = null
    override fun getLayout(): Int {
        return R.layout.fr_trade_left
    }

    override fun initView() {
        moreButton = findView(R.id.img_tab_more) as ImageView
        viewPager = findView(R.id.trade_view_pager) as ViewPager
        magicIndicator = findView(R.id.mi_tab) as MagicIndicator
        searchView = findView(R.id.tradeSearch) as TradeSearchView?
    }

    override fun initData() {

        val tabList = TradeManager.instrumentManager.getTabList()
        // Cleared before addTab runs so a second initData does not append behind old pages.
        fragments = ArrayList()
        val allPopName = getString(R.string.main_populars)
        tabNames = arrayListOf(allPopName)
        // Index 0 is always the popular page.
        addTab(allPopName, true, false)
        for (tab in tabList) {
            // The name is added first for both branches, so each name lines up with the fragment
            // added just below it.
            tabNames.add(tab.second)
            // The triple holds code, name and a flag; a true flag gives a stock page with code and
            // name arguments, false gives a plain trade page via addTab.
            if (tab.third) {
                val fragment = StockContentFragment()
                val bundle = Bundle()
                bundle.putString("tab_code", tab.first)
                bundle.putString("tab_name", tab.second)
                fragment.arguments = bundle
                fragment.hostFragment = this
                fragments.add(fragment)
            } else
                addTab(tab.second, false, false)
        }
        hasMoreTab = AppSettings.instance.config.isShowTradeListMore();
        if (hasMoreTab) {
            val moreName = getString(R.string.btn_more)
            tabNames.add(moreName)
            addTab(moreName, false, true)
        }

        // Built only after both lists are complete, since the adapter reads them by position.
        viewPager.adapter = ViewPagerStateAdapter(childFragmentManager, fragments, tabNames)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.rightPadding = ViewUtils.dimenToPixelSize(R.dimen.base20dp)
        commonNavigator.adapter = TabNavigatorAdapter(tabNames, viewPager, hasMoreTab)
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a child.
        viewPager.offscreenPageLimit = tabNames.size
        // Moves the indicator highlight to a restored position; position 0 is already the default.
        if (tabIndex > 0 && magicIndicator.navigator != null) {
            magicIndicator.navigator?.onPageSelected(tabIndex)
        }
        if (hasMoreTab){
            // Posted so the selection is reapplied after the indicator has laid out its tabs.
            magicIndicator.post { commonNavigator.onPageSelected(tabIndex) }
        }

        // Records the name of the page shown at start-up, before any page-change event fires.
        TradeManager.instrumentManager.selectedTab = tabNames[viewPager.currentItem]
    }

    override fun initListener() {
        val listener = object : ViewPagerListener.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                tabIndex = position
                TradeManager.instrumentManager.selectedTab = tabNames[position]
                refreshCurrentTab()
                if (hasMoreTab) {
                    // False only on the last page, which is the "more" page; with 5 names,
                    // positions 0 to 3 scroll and position 4 does not.
                    var showMore = position < tabNames.size - 1
                    searchView?.let {
                        val params = it.layoutParams as AppBarLayout.LayoutParams
                        if (showMore) {
                            // Lets the search bar scroll away and reappear on any downward scroll.
                            params.scrollFlags =
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        } else {
                            // Zero flags keep the search bar fixed while the "more" page is shown.
                            params.scrollFlags = 0
                        }
                        // Reassigned so the changed flags take effect on the view.
                        it.layoutParams = params
                    }
                }
            }
        }
        // Kept so onDestroyView can detach this exact instance.
        pageChangeListener = listener
        viewPager.addOnPageChangeListener(listener)
        moreButton.setOnClickListener(ViewClickDispatcher(this, 1))
    }

    /**
     * Appends a trade page whose arguments mark it as popular or as the "more" page; callers must
     * add its name to tabNames in the same order.
     */
    fun addTab(tabName: String, isPopular: Boolean, isLiteMore: Boolean) {
        val fragment = TradeContentFragment()
        val bundle = Bundle()
        bundle.putString("tab_name", tabName)
        bundle.putBoolean("is_popular", isPopular)
        bundle.putBoolean("is_lite_more", isLiteMore)
        fragment.arguments = bundle
        fragment.hostFragment = this
        fragments.add(fragment)
    }

    fun refreshCurrentTab() {
        // Bounds check guards against a tabIndex restored before the pages exist or beyond their
        // count.
        if (tabIndex >= 0 && tabIndex < fragments.size) {
            val fragment = fragments[tabIndex]
            if (fragment is TradeContentFragment) {
                fragment.onTabSelected()
            } else if (fragment is StockContentFragment) {
                fragment.onTabSelected()
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // INVISIBLE rather than GONE hides the page while keeping its layout size.
        view?.visibility = if (menuVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Consumes a pending tab once: the stored string is parsed as a page index, applied to the
     * pager and cleared; a non-numeric value throws NumberFormatException.
     */
    override fun restorePendingTab() {
        val manager = TradeManager.instrumentManager
        val pendingTab = manager.pendingTab
        if (!TextUtils.isEmpty(pendingTab)) {
            tabIndex = pendingTab.toInt()
            viewPager.currentItem = pendingTab.toInt()
            manager.pendingTab = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against teardown before initView ran, when the lateinit pager is still unset.
        if (::viewPager.isInitialized) {
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tabIndex", tabIndex)
    }

    override fun restoreFromBundle(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing key falls back to the first page.
            tabIndex = it.getInt("tabIndex", 0)
        }
    }

}
