/*
 * Hosts a two-tab trade screen whose tabs are two TradeMarketFragment instances, one built with
 * is_from_favorite true and one with false, switched by a FragmentTabSwitcher driven by the
 * title's radio group. initView must run before initData, because initData reads tradeTitle's
 * radio group and the refresh methods use bonusView. onCreate and onSaveInstanceState carry the
 * selected tab and both child fragments across recreation through restoredTabId and the
 * FragmentManager. On becoming visible, and on login-status events, it refreshes the login guide
 * and the bonus banner, whose details come back from the presenter into showBonusInfo.
 * FavoriteChangeEvent updates selectedTab and isTradeOpen, which both the guide and bonus logic
 * read.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.utils.ThemeUtils
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.ui.fragment.BaseFragment
import com.zalnotix.module.base.ui.fragment.MvpFragment
import app.util.DateUtils
import com.zalnotix.module.base.utils.DecimalUtils
import app.util.ViewUtils
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.core.widgets.LoginGuideView
import com.zalnotix.module.core.widgets.MovedGroupView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.manager.TradePushHandler
import com.zalnotix.module.trade.trade.presenter.TradePresenter
import com.zalnotix.module.trade.widgets.TradeBonusView
import com.zalnotix.module.trade.widgets.TradeTitle
import contract.ITradePresenter
import contract.TradeView
import app.channel.CountryConfigManager
import events.FavoriteChangeEvent
import app.trade.event.TradeEventHelper
import mvp.PresenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tabs.FragmentTabSwitcher
import tabs.TabCheckListener
import java.math.BigDecimal

@PresenterBinding(TradePresenter::class)
class TradeFragment :
    MvpFragment<TradeView, ITradePresenter>(),
    TradeView {
    /**
     * Assigned at the end of initData; onDestroy clears its change listener.
     */
    var tabSwitcher: FragmentTabSwitcher? = null

    /***
     * 所属tab索引：0:收藏， 1:行情
     */
    var selectedTab = -1

    /**
     * Tab index read from saved state in onCreate; -1 means nothing was saved, so initData falls
     * back to checking for favorites.
     */
    var restoredTabId = -1
    /**
     * Rebuilt in initData with the favorite fragment at index 0 and the market fragment at index
     * 1, matching the radio-button indices and the 0/1 meaning of selectedTab.
     */
    var fragmentList = arrayListOf<BaseFragment>()

    // 收藏币对
    var favoriteFragment: TradeMarketFragment? = null

    // 行情币对
    var marketFragment: TradeMarketFragment? = null

    var tradeTitle: TradeTitle? = null
    lateinit var bonusView: TradeBonusView
    var loginGuideView: LoginGuideView? = null
    /**
     * True when favorite symbols exist at initData time and later overwritten by
     * FavoriteChangeEvent; it gates the login guide and bonus banner on the favorite tab.
     */
    var isTradeOpen = false

    lateinit var floatView: MovedGroupView

    /**
     * Starts the operation-info request, then reuses any child fragments restored in onCreate
     * instead of creating new ones, setting mParentFragment on both whichever way they were
     * obtained.
     */
    override fun initData() {
        mvpDelegate.getPresenter().loadOperationInfo()
        fragmentList = arrayListOf()
        if (favoriteFragment == null) {
            val fragment = TradeMarketFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_from_favorite", true)
            fragment.arguments = bundle
            favoriteFragment = fragment
        }
        favoriteFragment!!.mParentFragment = this
        fragmentList.add(favoriteFragment!!)
        if (marketFragment == null) {
            val fragment = TradeMarketFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_from_favorite", false)
            fragment.arguments = bundle
            marketFragment = fragment
        }
        marketFragment!!.mParentFragment = this
        fragmentList.add(marketFragment!!)

        val hasTradeSymbol = TradeDataManager.hasFavoriteSymbols()
        isTradeOpen = hasTradeSymbol

        // Example: after recreation with saved tab 1, restoredTabId 1 wins even if favorites
        // exist; on a fresh start with favorites the favorite tab 0 is chosen, otherwise the
        // market tab 1.
        selectedTab =
            if (restoredTabId != -1) restoredTabId else if (hasTradeSymbol) 0 else 1

        val switcher = FragmentTabSwitcher()
        // Starts with no current index before showFragment(selectedTab) runs below.
        switcher.currentIndex = -1
        switcher.activity = activity as AppCompatActivity?
        switcher.radioGroup = tradeTitle!!.radioGroup
        switcher.containerId = R.id.trade_fr_container
        switcher.fragments = fragmentList
        // 复用重建后 FragmentManager 中已存在的 fragment，并先把已显示的全部隐藏
        var index = 0
        // For each index, looks up a fragment already in the activity's FragmentManager under the
        // tag "<class name>_<index>"; if one exists and differs from the listed one, it replaces
        // the list entry so the attached instance is used rather than a second copy. Any such
        // fragment that is added and visible is hidden, leaving showFragment to reveal only the
        // selected tab.
        while (index < switcher.fragments.size) {
            val fragments = switcher.fragments
            var fragment = switcher.activity.supportFragmentManager
                .findFragmentByTag((fragments[index] as BaseFragment).javaClass.name + "_" + index) as BaseFragment?
            val listedFragment = fragments[index] as BaseFragment
            if (fragment != null) {
                if (listedFragment !== fragment) {
                    fragments.removeAt(index)
                    fragments.add(index, fragment)
                }
            } else {
                fragment = fragments[index] as BaseFragment
            }
            if (fragment.isAdded && !fragment.isHidden) {
                switcher.activity.supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
                fragment.userVisibleHint = false
            }
            index++
        }
        // Buttons are collected from the title's group and selectedTab indexes into them, so the
        // group must hold a button at that index, in tab order.
        switcher.radioButtons = ArrayList()
        val group = switcher.radioGroup
        switcher.collectRadioButtons(group)
        switcher.tabCount = switcher.radioButtons.size
        (switcher.radioButtons[selectedTab] as RadioButton).isChecked = true
        // The button is checked before this listener is attached, so that first check does not
        // pass through TabCheckListener; showFragment displays the tab directly instead.
        group.setOnCheckedChangeListener(TabCheckListener(switcher))
        switcher.showFragment(selectedTab)
        tabSwitcher = switcher
        // Registered after the initial showFragment, so only later tab changes reach
        // showTabFragment, with true for index 0.
        switcher.setOnFragmentChangeListener {
            showTabFragment(it == 0)
        }
    }

    /**
     * Forwards the pause to each child fragment, posts a TradeEventHelper while the country config
     * is not ready, and hides the switch guide on both tabs.
     */
    override fun onPaused() {
        fragmentList.forEach {
            it.onPause()
        }

        if (!CountryConfigManager.getInstance().isReady) {
            EventBus.getDefault().post(TradeEventHelper())
        }

        if (favoriteFragment != null && marketFragment != null) {
            marketFragment?.apply {
                dismissSwitchGuide()
            }
            favoriteFragment?.apply {
                dismissSwitchGuide()
            }
        }
    }

    /**
     * Each time the screen becomes visible it reports the page entry, re-evaluates guide and
     * bonus, asks TradePushHandler to sync, and refreshes the current tab's search view.
     */
    override fun onVisible() {
        super.onVisible()

        EventReporter.trackEntryOrLeave("Page_Trade", true)
        refreshBonusState()
        TradePushHandler.getInstance().syncTradeData()

        showTabFragment(selectedTab == 0)
    }

    /**
     * Set true once the 800 ms deferral in showTabFragment has run for that tab, so later calls
     * act at once.
     */
    var favoriteLoaded = false
    var marketLoaded = false

    /**
     * Bonus details are fetched when the title's right button is checked, or on any tab when
     * isTradeOpen is true; otherwise the banner is hidden. Example: left tab checked with no
     * favorites hides it without a request.
     */
    fun refreshBonusState() {
        tradeTitle!!.updateExpandVisibility()

        updateLoginGuide()

        if (tradeTitle!!.binding2?.tradeRightButton?.isChecked == true) {
            fetchBonusDetail()
        } else {
            if (isTradeOpen) {
                fetchBonusDetail()
            } else {
                bonusView.visibility = View.GONE
            }
        }
    }

    /**
     * The banner is hidden first, and showBonusInfo decides whether to show it when the presenter
     * answers. No request is made for guests, when the tradeListBonus switch is off, or when the
     * cached hide value and the current time format to the same date; with no cached value it
     * always requests.
     */
    fun fetchBonusDetail() {
        if (!userProvider!!.isSessionValid()) {
            bonusView.visibility = View.GONE
            return
        }

        if (CountryConfigManager.getInstance().switchConfig.tradeListBonus) {
            bonusView.visibility = View.GONE

            val bonusHide = Hawk.get<String>("trade_list_bonus_hide", "")
            if (TextUtils.isEmpty(bonusHide)) {
                mvpDelegate.getPresenter().getBonusDetail()
            } else {
                // The current epoch-millisecond count is turned into a string so it goes through
                // the same formatter as the cached value.
                val todayTime = System.currentTimeMillis().toString()
                // 当前时间与缓存时间格式化后不一致时重新请求
                val todayDate = DateUtils.formatIso2PST(todayTime, DateUtils.FormatType.NORMAL)
                val cacheDate = DateUtils.formatIso2PST(bonusHide, DateUtils.FormatType.NORMAL)
                if (!TextUtils.equals(todayDate, cacheDate)) {
                    mvpDelegate.getPresenter().getBonusDetail()
                }
            }
        }
    }

    /**
     * Guests see the guest prompt on any tab other than 0, and on tab 0 only when isTradeOpen;
     * signed-in users never see it. Returns early until initView has found the view.
     */
    fun updateLoginGuide() {
        val guideView = loginGuideView ?: return

        if (!userProvider!!.isSessionValid()) {
            if (selectedTab == 0) {
                if (isTradeOpen) {
                    guideView.refreshGuestState()
                } else {
                    guideView.visibility = View.GONE
                }
            } else {
                guideView.refreshGuestState()
            }
        } else {
            guideView.visibility = View.GONE
        }
    }

    /**
     * The chosen tab's search view is refreshed and the other tab's switch guide dismissed; the
     * first call for each tab instead waits 800 ms, marks that tab loaded and calls itself again.
     */
    fun showTabFragment(isFirstTab: Boolean) {
        // Only in the day theme (set or not yet set).
        if (ThemeUtils.isNightNew()) return
        if (favoriteFragment != null && marketFragment != null) {
            if (isFirstTab) {
                if (favoriteLoaded) {
                    favoriteFragment?.apply {
                        refreshSearchView()
                    }
                    marketFragment?.apply {
                        dismissSwitchGuide()
                    }
                } else {
                    // Handler() posts to the looper of the calling thread.
                    Handler().postDelayed({
                        favoriteLoaded = true
                        showTabFragment(isFirstTab)
                    }, 800)
                }
            } else {
                if (marketLoaded) {
                    marketFragment?.apply {
                        refreshSearchView()
                    }
                    favoriteFragment?.apply {
                        dismissSwitchGuide()
                    }
                } else {
                    Handler().postDelayed({
                        marketLoaded = true
                        showTabFragment(isFirstTab)
                    }, 800)
                }
            }
        }
    }

    /**
     * Finds the views later used by initData and the refresh methods, and gives the login guide
     * tab index 1.
     */
    override fun initView() {
        tradeTitle = rootView.findViewById(R.id.tradeTitle)
        bonusView = rootView.findViewById(R.id.cslBonus)
        loginGuideView = rootView.findViewById(R.id.loginGuideView)
        floatView = rootView.findViewById(R.id.tradeFloatView)

        loginGuideView!!.setTabIndex(1)
        // 设置顶部内容在状态栏下方显示
        tradeTitle!!.setPaddingRelative(
            0,
            ViewUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )
    }

    override fun initListener() {}

    override fun getLayout(): Int {
        return R.layout.frg_main_trade
    }

    /**
     * Filled by the ARouter injector from the "/user/provider" route; fetchBonusDetail and
     * updateLoginGuide dereference it with !!, so injection must happen before they run.
     */
    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    /**
     * Registers with EventBus, and with saved state restores the tab index and the two child
     * fragments saved under tradeFavoriteFragment and tradeMarketFragment so initData reuses them.
     * Any exception during lookup is swallowed, leaving initData to create fresh fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (savedInstanceState != null) {
            restoredTabId = savedInstanceState.getInt("tab_select_id", -1)
            try {
                if (activity != null) {
                    val fragmentManager = requireActivity().supportFragmentManager
                    val favorite = fragmentManager.getFragment(savedInstanceState, "tradeFavoriteFragment")
                    if (favorite != null) {
                        favoriteFragment = favorite as TradeMarketFragment
                    }
                    val market = fragmentManager.getFragment(savedInstanceState, "tradeMarketFragment")
                    if (market != null) {
                        marketFragment = market as TradeMarketFragment
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun FavoriteChangeEvent(event: FavoriteChangeEvent) {
        // 记录当前选中tab
        selectedTab = event.tabId
        // This change to isTradeOpen only updates the guide here; the bonus banner follows on the
        // next refreshBonusState.
        isTradeOpen = event.isOpen
        updateLoginGuide()
    }

    /**
     * Checks registration before unregistering, and clears the switcher listener so it no longer
     * calls back into this fragment.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        tabSwitcher?.setOnFragmentChangeListener(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        // Login changes while not resumed are ignored here; onVisible refreshes the bonus state
        // when the screen returns.
        if (isResumed) {
            refreshBonusState()
            mvpDelegate.getPresenter().loadOperationInfo()
        }
    }

    /**
     * Skipped before initView. The tab is saved as 0 when the left button is checked and 1
     * otherwise, which onCreate reads back into restoredTabId. Only fragments currently added are
     * saved, because putFragment requires a fragment attached to that manager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (null == tradeTitle) return
        outState.putInt(
            "tab_select_id",
            if (tradeTitle!!.radioGroup.checkedRadioButtonId == R.id.rbtnTradeLeft) 0 else 1
        )
        if (activity != null) {
            val fragmentManager = requireActivity().supportFragmentManager
            favoriteFragment?.let {
                if (it.isAdded) {
                    fragmentManager.putFragment(outState, "tradeFavoriteFragment", it)
                }
            }

            marketFragment?.let {
                if (it.isAdded) {
                    fragmentManager.putFragment(
                        outState,
                        "tradeMarketFragment",
                        it
                    )
                }
            }
        }
    }

    /**
     * Hides the banner on the left tab without favorites, and for missing or invalid data or an
     * empty totalPoint. It is shown with bonus_banner_1 only when totalPoint parses to zero or
     * less: "0" shows it, while "5" leaves the visibility fetchBonusDetail set. An unparsable
     * value is printed and leaves visibility unchanged.
     */
    override fun showBonusInfo(data: BonusAttendInfo?) {
        if (tradeTitle?.binding2?.tradeLeftButton?.isChecked == true && !isTradeOpen) {
            bonusView.visibility = View.GONE
            return
        }

        if (data == null || !data.isValid) {
            bonusView.visibility = View.GONE
        } else {
            val totalPoint = data.totalPoint
            if (totalPoint != null && !TextUtils.isEmpty(totalPoint)) {
                try {
                    if (DecimalUtils.compare(BigDecimal(totalPoint), BigDecimal(0)) <= 0) {
                        EventReporter.trackEvent("Show_activity_guide")
                        bonusView.visibility = View.VISIBLE
                        bonusView.binding?.bonusTitle?.text =
                            bonusView.resources.getString(R.string.bonus_banner_1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                bonusView.visibility = View.GONE
            }
        }
    }

    /**
     * Hands the presenter's operation info, requested in initData and after login changes, to the
     * floating view.
     */
    override fun showOperationInfo(data: OperationImpressionInfo) {
        floatView.setFloatInfo(data)
    }
}
