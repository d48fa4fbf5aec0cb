/*
 * Builds the trade screen's tab bar and pager. It acts as the market page, or as the favourites
 * page when the is_from_favorite argument is set. initView binds the views and reads that flag.
 * initData calls setupTabs, which rebuilds the title and fragment lists from TradeDataManager's
 * instrument groups and binds them to the ViewPager and MagicIndicator. initListener then records
 * each page the user selects. currentTab is shared state: onCreate restores it, setupTabs picks it
 * while it is negative, page selection and onVisible overwrite it, and onSaveInstanceState stores
 * it, while favourite and login events refresh the favourite state or rebuild the tabs.
 */
package com.zalnotix.module.trade.trade.view

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.utils.ThemeUtils
import com.google.android.material.appbar.AppBarLayout
import androidx.fragment.app.Fragment
import com.zalnotix.module.base.listeners.ViewPagerListener
import com.zalnotix.module.base.ui.fragment.BaseFragment
import app.util.ViewUtils
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.base.widgets.NoScrollViewPager
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.TradeSortDialog
import com.zalnotix.module.trade.position.view.MultiActionListener
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.TradeSearchView
import com.zalnotix.module.trade.event.FavChangeEvent
import com.zalnotix.module.trade.trade.model.TradeTabInfo
import app.channel.CountryConfigManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.dispatch.TaskRunnable
import org.greenrobot.eventbus.Subscribe
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 行情页 Fragment
 * 包含一个标签栏和一个 ViewPager，用于展示不同市场的行情数据
 */

class TradeMarketFragment : BaseFragment() {

    /**
     * Index of the selected page. -1 means none has been chosen yet, so setupTabs picks a starting
     * tab. JvmField lets Java code read it as a plain field.
     */
    @JvmField
    var currentTab = -1

    private lateinit var tabRoot: ConstraintLayout
    private lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: NoScrollViewPager
    private lateinit var moreIcon: ImageView
    private lateinit var searchView: TradeSearchView
    lateinit var sortIcon: ImageView

    /**
     * Entry i is the title of page i in tabFragments. Every place that adds a fragment also adds a
     * title, and updateSelectedTab and the login check rely on the two lists staying aligned.
     */
    lateinit var tabTitles: ArrayList<String>
    private var tabFragments = ArrayList<Fragment>()
    /**
     * True only on the market page when the country toggle enables the extra more tab, which
     * setupTabs then appends as the last page.
     */
    private var hasMoreTab = false
    private var isFromFavorite: Boolean = false

    private var pageChangeListener: ViewPagerListener.OnPageChangeListener? = null

    private var sortDialog: TradeSortDialog? = null

    /** The bar holding the search view; TradeFavoriteAllFragment sets its scroll flags. */
    var appBar: AppBarLayout? = null


    companion object {
        /**
         * The first page. It is the fallback when restoring a saved index and the page the
         * favourites view returns to when it has no symbols.
         */
        const val INITIAL_TAB = 0

        /** The market page of the main screen's trade tab (not the favourites page). */
        @JvmStatic
        fun getInstance(): TradeMarketFragment = TradeMarketFragment()
    }

    /**
     * 接收收藏变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun FavoriteChangeEvent(favoriteChangeEvent: FavChangeEvent) {
        refreshFavoriteState()
    }

    override fun onVisible() {
        // A non-empty currentTabIndex in the shared manager is a pending request to open that
        // page. For example "2" selects page 2, while null or empty means no switch.
        val account = TradeDataManager.shareManager().currentTabIndex
        if (!account.isNullOrEmpty()) {
            // currentTabIndex must hold a decimal tab index, since Integer.parseInt throws
            // otherwise. It is read once and then cleared to "" so later onVisible calls don't
            // switch tabs again.
            currentTab = Integer.parseInt(account)
            viewPager.currentItem = Integer.parseInt(account)
            TradeDataManager.shareManager().currentTabIndex = ""
        }
        // Runs on every visible change, so the favourites page reflects symbols added or removed
        // while it was hidden.
        refreshFavoriteState()
    }

    override fun getLayout(): Int = com.zalnotix.module.trade.R.layout.fr_trade_market

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            // A saved index survives recreation. setupTabs skips its default-tab choice whenever
            // currentTab is already zero or more.
            currentTab = bundle.getInt("tabIndex", INITIAL_TAB)
        }
    }

    override fun initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this)
        // 获取来源参数：是否从收藏页进入
        arguments?.let { bundle ->
            isFromFavorite = bundle.getBoolean("is_from_favorite")
        }

        // The !! makes a missing view fail at once instead of at first use. appBar below is
        // nullable and is looked up without it.
        moreIcon = rootView.findViewById(R.id.img_tab_more)!!
        viewPager = rootView.findViewById(R.id.trade_view_pager)!!
        //收藏页有标的，ViewPager允许滑动显示标准列表，没有标的不允许滑动显示提示文案。
        viewPager.setScrollable(
            if (isFromFavorite) {
                TradeDataManager.hasFavoriteSymbols()
            } else {
                true
            }
        )
        tabRoot = rootView.findViewById(R.id.rlTabRoot)!!
        magicIndicator = rootView.findViewById(R.id.mi_tab)!!
        searchView = rootView.findViewById(R.id.tradeSearch)!!
        appBar = rootView.findViewById(R.id.ablAppBar)

        //添加搜索框排序图标
        sortIcon = rootView.findViewById(R.id.ivTradeSort)!!

        searchView.setIsFromFavorite(isFromFavorite)
        sortIcon.visibility = if (isFromFavorite) View.VISIBLE else View.GONE
        // A stored trade_sort_mode of 0 shows the default icon, and any other value shows the
        // selected one.
        sortIcon.setImageResource(if (MmkvUtils.getInt(0, "trade_sort_mode", false) == 0) R.drawable.ic_sort_default else R.drawable.ic_sort_selected)
    }

    override fun initData() {
        setupTabs()
    }

    override fun initListener() {
        pageChangeListener = object : ViewPagerListener.OnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTab = position

                // 获取所有分组信息
                val instrumentGroups = TradeDataManager.shareManager().getInstrumentKeyGroups()

                // 用分组名称存储而不是 position 存储
                if (position == 0) {//全部
                    MmkvUtils.putString("record_select_favorite_tab", "all")
                } else {
                    // Page p maps to group p - 1, since page 0 is the first fixed tab. For
                    // example, page 3 stores the lowercased key of the third group. A more tab
                    // after the last group matches no index and stores nothing.
                    var index = 0
                    for (result in instrumentGroups) {
                        if (index == position - 1) {
                            MmkvUtils.putString(
                                "record_select_favorite_tab",
                                result.first.lowercase(Locale.ROOT),
                            )
                        }
                        index += 1
                    }
                }

                // updateSelectedTab stores this page's title in the manager. refreshCurrentTab
                // uses currentTab, set above, to find the fragment whose visible symbols are
                // subscribed.
                updateSelectedTab(position)
                refreshCurrentTab()

                if (hasMoreTab) {
                    // isNot is true for every page except the last, which is the more tab when
                    // hasMoreTab is set. With 5 titles, pages 0–3 let the search bar scroll away
                    // and enter again, while page 4 pins it with flags 0.
                    val isNot = position < tabTitles.size - 1

                    searchView?.let {
                        val layoutParams = it.layoutParams as AppBarLayout.LayoutParams
                        if (isNot) {
                            layoutParams.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                    or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                        } else {
                            layoutParams.scrollFlags = 0
                        }
                        // Reassigning layoutParams makes the view apply the changed scroll flags.
                        searchView.layoutParams = layoutParams
                    }
                }
            }
        }.also {
            viewPager.addOnPageChangeListener(it)
        }

        //点击更多显示下拉列表
        moreIcon.setOnClickListener(app.dispatch.ClickDispatcher(this, 11))

        //排序按钮显示排序弹窗
        sortIcon.setOnClickListener { view ->
            if (view.id == R.id.ivTradeSort && isFromFavorite) {
                // The dialog is created once and reused. A chosen sort reaches
                // TradeFavoriteAllFragment as a TradeSortEvent; on dismiss the dialog resets this
                // page's sort icon through the listener's target.
                if (sortDialog == null) {
                    sortDialog = TradeSortDialog().apply {
                        setOnDismissListener(MultiActionListener(this@TradeMarketFragment, 0))
                    }
                }
                // isAdded stops repeated taps from showing the same dialog instance twice.
                if (!sortDialog!!.isAdded) {
                    sortDialog!!.show(childFragmentManager, "TradeSortDialog")
                }
            }
        }

    }

    /**
     * 动态添加 Fragment 实例
     *
     * @param tabName    Tab 名称
     * @param isPopular  是否为热门 Tab
     * @param isLiteMore 是否为“更多” Tab
     * @param tabCode    分组代码 (TradeContentFragment reads it as tab_code)
     */
    fun addTab(tabName: String, isPopular: Boolean, isLiteMore: Boolean, tabCode: String = "") {
        val isFavoritePage = isFromFavorite
        // Only the fragment list grows here. Callers add the matching title to tabTitles
        // themselves to keep the two lists aligned.
        TradeContentFragment().apply {
            arguments = Bundle().apply {
                putString("tab_name", tabName)
                // Precedence is: a popular tab gets "populars", otherwise a more tab gets "more",
                // otherwise the passed tabCode is used.
                putString("tab_code", if (isPopular) "populars" else if (isLiteMore) "more" else tabCode)
                putBoolean("is_popular", isPopular)
                putBoolean("is_lite_more", isLiteMore)
                // 是否来自收藏页
                putBoolean("is_favorite_page", isFavoritePage)
            }
        }.let { fragment -> tabFragments.add(fragment) }
    }

    /**
     * 初始化标签和 ViewPager
     */
    fun setupTabs() {
        // 获取所有分组信息
        val instrumentGroups = TradeDataManager.shareManager().getInstrumentKeyGroups()


        // 初始化 tab 相关变量
        tabFragments = ArrayList()
        // Both lists are replaced rather than cleared, so a rebuild triggered by
        // onLoginStatusChangeEvent starts from nothing. The adapter below keeps its own copies.
        tabTitles = ArrayList()

        // 添加第一个 tab（特殊逻辑）
        if (isFromFavorite) {//添加预设全部TAB
            // 添加“全部” Tab（使用 TradeFavoriteFragment）
            val allTabName = getString(R.string.strategy_all)
            tabTitles.add(allTabName)

            val allFragment = TradeFavoriteFragment.getInstance().apply {
                arguments = Bundle().apply {
                    putString("tab_name", allTabName)
                }
            }
            tabFragments.add(allFragment)
        } else {
            // 普通行情页的“热门” Tab（使用通用 TradeContentFragment）
            val popularTabName = getString(R.string.main_populars)
            tabTitles.add(popularTabName)
            addTab(popularTabName, isPopular = true, isLiteMore = false)
        }

        // 添加其它分组
        instrumentGroups.forEach { pair ->
            tabTitles.add(pair.second)
            // A group flagged by third gets its own code (the share tab's market/industry
            // filters), but only outside the favourite page.
            if (pair.third && !isFromFavorite) {
                // 使用自定义 Tab
                val stockFragment = TradeContentFragment.getInstance(pair.second, pair.first)
                tabFragments.add(stockFragment)
            } else {
                // 使用通用 Tab
                addTab(pair.second, isPopular = false, isLiteMore = false, tabCode = pair.first)
            }
        }

        // 控制“更多”按钮显示，收藏页不显示

        hasMoreTab = !isFromFavorite &&
                CountryConfigManager.getInstance().toggleInfo.isShowTradeListMore()

        // 如果“更多”按钮需要显示，则添加“更多”Tab
        if (hasMoreTab) {
            // Title and fragment for more are appended after all groups, so it is always the final
            // page, which onPageSelected relies on for the search bar flags.
            tabTitles.add(getString(R.string.btn_more))
            val moreName = getString(R.string.btn_more)
            addTab(moreName, false, true)
        }

        //设置 ViewPager 的适配器
        viewPager.adapter = ViewPagerStateAdapter(childFragmentManager).apply {
            // The adapter gets copies of both lists, so later appends to tabFragments don't reach
            // it until setupTabs sets a new adapter.
            fragments = ArrayList<Fragment>(tabFragments)
            tabInfos = tabTitles.mapTo(ArrayList()) { TradeTabInfo(tabName = it) }
        }

        // 配置 MagicIndicator
        val commonNavigator = CommonNavigator(context).apply {
            rightPadding = ViewUtils.dimenToPixelSize(R.dimen.base20dp)
            adapter = TradeTabNavigatorAdapter(tabTitles, viewPager, hasMoreTab)
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // The limit equals the page count, so every page stays alive off screen. For example, 6
        // titles give a limit of 6, and switching tabs does not recreate fragments.
        viewPager.offscreenPageLimit = tabTitles.size

        // 设置初始页
        if (currentTab < 0) {
            if (isFromFavorite) {//收藏页打开上次停留的tab，没有就打开“全部”

                val shareManager = TradeDataManager.shareManager()
                val lastType: String = MmkvUtils.getString("record_select_favorite_tab", "all")
                currentTab = if (lastType.equals("all", true)) {
                    0
                } else {
                    // The stored key is matched as a substring. The group at index i whose
                    // lowercased key contains lastType gives page i + 1, and the last match wins.
                    // With no match the result stays 0, the all tab.
                    var foundSameString = 0
                    for ((index, result) in shareManager.getInstrumentKeyGroups()
                        .withIndex()) {
                        if (result.first.lowercase(Locale.ROOT).contains(lastType)) {
                            foundSameString = index + 1
                        }
                    }

                    foundSameString
                }
            } else {
                // The market page opens on its first tab when no index was restored.
                currentTab = 0
            }
        }
        // 设置当前页
        viewPager.setCurrentItem(currentTab)
        magicIndicator.onPageSelected(currentTab)

        // “更多”Tab添加监听
        if (hasMoreTab) {
            // Posted to the indicator's message queue instead of run at once. It is only needed
            // when the more tab exists.
            magicIndicator.post(TaskRunnable(7, commonNavigator, this))
        }

        // 更新当前选中的 Tab 名称
        updateSelectedTab(viewPager.getCurrentItem())
    }

    /**
     * 显示搜索框引导提示
     */
    fun refreshSearchView() {
        // Only in the day theme (set or not yet set).
        if (ThemeUtils.isNightNew()) {
            return
        }
        searchView?.showGuideIfNeeded()
    }

    /**
     * 记录当前选中 Tab 名称
     */
    fun updateSelectedTab(position: Int) {
        if (isFromFavorite) {
            // position must be a valid title index. The favourite page records currentTab and the
            // market page records activeTabCode.
            TradeDataManager.shareManager().currentTab = tabTitles[position]
        } else {
            // The favourites page writes currentTab and the market page writes activeTabCode, both
            // with the page title, so position must be a valid index into tabTitles.
            TradeDataManager.shareManager().activeTabCode = tabTitles[position]
        }
    }

    /**
     * 登录状态变化时，交易组数量有变化则重新初始化 Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        // 未初始化过直接返回
        if(!this::tabTitles.isInitialized){
            // Registration happens in initView, so this event can arrive before setupTabs has
            // filled tabTitles. Past this guard, the expected count is groups + 1 + more. For
            // example, 4 groups plus the more tab expect 6 titles, and any other count rebuilds
            // everything through setupTabs.
            return
        }

        // 判断 当前Tab数量 与 交易组数量 +1（首个Tab）及“更多”Tab 是否一致，不一致的情况就刷新界面
        if (tabTitles.size != TradeDataManager.shareManager().getInstrumentKeyGroups().size + 1 + (if (hasMoreTab) 1 else 0)) {
            // 重新初始化页面
            setupTabs()
        }
    }

    /**
     * 页面销毁时注销事件与页面切换监听
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Removes the same listener instance that initListener added, so a rebuilt view does not
        // keep a stale callback.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
    }


    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // INVISIBLE, not GONE, so the layout keeps its size while the fragment is hidden.
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // 保存 Fragment 状态
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same tabIndex key.
        outState?.putInt("tabIndex", currentTab)
    }

    //刷新当前Tab的数据
    fun refreshCurrentTab() {
        // currentTab can be -1 before setup, or past the end after a rebuild with fewer tabs. Such
        // values are ignored rather than indexing out of range.
        if (currentTab < 0 || currentTab >= tabFragments.size) {
            return
        }
        // Only the two list fragment types are subscribed, and any other fragment is left alone.
        when (val fragment = tabFragments[currentTab]) {
            is TradeContentFragment -> {
                fragment.subscribeVisibleSymbols()
            }

            is TradeFavoriteFragment -> {
                fragment.subscribeVisibleSymbols()
            }

            else -> Unit
        }
    }

    /**
     * 刷新收藏页相关状态
     * 根据收藏标的是否存在控制搜索框显示与TAB及ViewPager显示
     */
    fun refreshFavoriteState() {
        if (isFromFavorite) {
            // 存在收藏标的时开启显示，否则隐藏标签栏的同时默认切换到第一个TAB隐藏ViewPager滑动
            val hasSymbols = TradeDataManager.hasFavoriteSymbols()
            searchView?.setSwitchIconVisible(hasSymbols)
            tabRoot?.visibility = if (hasSymbols) View.VISIBLE else View.GONE
            viewPager?.let {
                if (!hasSymbols) {
                    it.setCurrentItem(INITIAL_TAB)
                }
                // initView applies this same rule once at start, and here it is applied again on
                // each visible or favourite change. When symbols appear again, swiping resumes and
                // the bar shows.
                it.setScrollable(hasSymbols)
            }
        }
    }

    /**
     * Closes the search view's switch guide popup when that popup exists.
     */
    fun dismissSwitchGuide(){
        searchView?.switchGuidePop?.dismissGuide(false)
    }

}
