/*
 * Drives a trade screen with two child lists: `TradeFavoriteFragment` at index 0 and
 * `TradeLeftFragment` at index 1, switched by the title's radio group through
 * `FragmentTabAdapter`. Becoming visible resumes the shown child, or rebuilds the left list when
 * the trade category count changed. It also refreshes the red dot, login guide and bonus banner,
 * and asks for the search switch guide. The guide waits for each child's data-ready flag, polling
 * on a main-thread handler until it is set. EventBus events for login and favorite changes update
 * the same state, and the presenter answers through `onBonusDetail` and `onOperationInfo`.
 */
package com.zalnotix.module.trade.trade

import analytics.EventTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.ui.fragment.BaseFragment
import com.zalnotix.module.base.ui.fragment.MvpFragment
import app.util.DateUtils
import app.util.ViewUtils
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.LoginGuideView
import com.zalnotix.module.core.widgets.MovedGroupView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import com.zalnotix.module.trade.trade.manager.TradeManager
import com.zalnotix.module.trade.trade.manager.TradeStateManager
import com.zalnotix.module.trade.trade.presenter.TradePresenter
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradeLeftFragment
import com.zalnotix.module.trade.widgets.TradeBonusView
import com.zalnotix.module.trade.widgets.TradeTitle
import contract.ITradePresenter
import contract.ITradeView
import java.util.ArrayList
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import mvp.CreatePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.AppSettings
import tab.FragmentTabAdapter
import tradeevent.FavoriteChangeEvent
import tradeevent.TradeHiddenEvent

@CreatePresenter(TradePresenter::class)
class TradeFragment : MvpFragment<ITradeView, ITradePresenter>(), ITradeView {

    /**
     * Set from `TradeManager.hasFavorite` in `initData` and from `FavoriteChangeEvent`. It decides
     * whether the bonus banner and login guide are shown while the left tab is selected.
     */
    var favoriteChecked = false

    /**
     * Assigned by `TradeFragment$$ARouter$$Autowired.inject`; `loadBonusDetail` and
     * `updateLoginGuide` read it, so it must be injected before either runs.
     */
    @Autowired(name = "/user/provider")
    lateinit var userProvider: IUserProvider

    var pagerAdapter: FragmentTabAdapter? = null

    var fragments: ArrayList<BaseFragment>? = null

    var favoriteFragment: TradeFavoriteFragment? = null

    var leftFragment: TradeLeftFragment? = null

    var tradeTitle: TradeTitle? = null

    var bonusView: TradeBonusView? = null

    var loginGuideView: LoginGuideView? = null

    var movedGroupView: MovedGroupView? = null

    /**
     * -1 until `initData` picks a tab; 0 stands for the favorites list.
     */
    var selectedTab = -1

    /**
     * -1 means no tab id was found in saved state.
     */
    var savedTabId = -1

    /**
     * 自选列表 当前页数据正常
     */
    var favoriteDataReady = false

    /**
     * 涨跌 当前页数据正常
     */
    var leftDataReady = false

    /**
     * Posts the 800 ms guide retries; it is cleared when hidden or destroyed so no retry runs
     * afterwards.
     */
    private val guideHandler = Handler(Looper.getMainLooper())

    override fun getLayout(): Int = R.layout.frg_main_trade

    override fun initView() {
        tradeTitle = fv(R.id.tradeTitle)
        bonusView = fv(R.id.cslBonus)
        loginGuideView = fv(R.id.loginGuideView)
        movedGroupView = fv(R.id.tradeFloatView)
        loginGuideView?.setTabIndex(1)
        tradeTitle?.apply {
            setPaddingRelative(0, ViewUtils.getStatusBarHeight(mActivity), 0, 0)
        }
    }

    override fun initData() {
        getPresenter().loadOperationInfo()

        // Insertion order fixes the adapter indices: favorites first at 0, left list at 1.
        fragments = arrayListOf<BaseFragment>()
        TradeFavoriteFragment().also {
            it.hostFragment = this
            fragments!!.add(it)
            favoriteFragment = it
        }

        TradeLeftFragment().apply {
            hostFragment = this@TradeFragment
            fragments!!.add(this)
            leftFragment = this
        }

        //上一个 Tab 不为空，则取上一个，其次 取默认
        //上一个 Tab 为空，则取默认
        favoriteChecked = TradeManager.hasFavorite()
        // Example: nothing saved and the user has favorites gives 0; no favorites gives 1; a saved
        // 1 gives 1 regardless of favorites.
        selectedTab = if (savedTabId != -1) savedTabId else if (favoriteChecked) 0 else 1

        pagerAdapter = FragmentTabAdapter(
            activity as AppCompatActivity,
            fragments!!,
            tradeTitle!!.radioGroup,
            R.id.trade_fr_container,
            selectedTab
        )

        // On a tab switch the guide is shown only if the newly selected child already reports
        // ready data. Unlike `updateSearchGuide`, no retry is scheduled here.
        pagerAdapter!!.setOnFragmentChangeListener(object : FragmentTabAdapter.OnFragmentChangeListener {
            override fun onItemSelectChange(selectedFragment: BaseFragment?, fragments: List<BaseFragment?>?) {

                selectedFragment?.also {
                    if (selectedFragment === favoriteFragment && favoriteDataReady || selectedFragment === leftFragment && leftDataReady) {
                        updateSearchGuide((selectedFragment === favoriteFragment))
                    }
                }
            }
        })
    }

    override fun initListener() {

    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        EventTracker.trackPage("Page_Trade", true)
        pagerAdapter?.also {
            // Only the child at the adapter's current index is touched, and only if it is already
            // resumed.
            val fragment = it.fragments[it.currentIndex]
            if (fragment.isResumed) {
                //涨跌列表的 fragment，特殊处理
                if (fragment is TradeLeftFragment) {
                    val oldTabNames: MutableList<String>? = fragment.tabNames
                    // The left list expects one more tab name than there are trade categories:
                    // with 3 categories it expects 4 names. Any other count rebuilds it.
                    if (oldTabNames != null && oldTabNames.size != TradeManager.getTradeCategories()
                            .size + 1
                    ) {
                        val tempFragment = TradeLeftFragment()
                        tempFragment.hostFragment = this
                        leftFragment = tempFragment

                        val currentFragments = it.fragments
                        // The replacement goes into slot 1 with an empty argument bundle. The old
                        // instance is removed if added, the new one is added under its class name
                        // tag, and the list entry is swapped so the adapter switches to it later.
                        if (currentFragments.size >= 2) {
                            if (tempFragment.getArguments() == null) {
                                tempFragment.setArguments(Bundle())
                            }
                            val oldFragment = currentFragments[1]
                            if (oldFragment.isAdded) {
                                it.obtainTransaction().remove(oldFragment).commitAllowingStateLoss()
                            }
                            it.obtainTransaction().add(it.containerId, tempFragment, TradeLeftFragment::class.java.name)
                                .commitAllowingStateLoss()
                            tempFragment.setUserVisibleHint(true)
                            currentFragments.set(1, tempFragment)
                        }
                    } else {
                        // Calls `onResume` directly so the visible child refreshes each time this
                        // fragment becomes visible.
                        fragment.onResume()
                    }
                } else {
                    fragment.onResume()
                }
            }
        }

        refreshTradeState()

        TradeStateManager.getInstance().refresh()

        // Passes true only when the favorites tab (0) is selected.
        updateSearchGuide(selectedTab == 0)
    }

    override fun onFragmentHidden() {
        // Drops any pending guide retry so it cannot fire while hidden.
        guideHandler.removeCallbacksAndMessages(null)
        fragments?.forEach {
            it.onPause()
        }

        // Unless subscriptions are kept across hiding, other components are told the trade screen
        // is hidden.
        if (!AppSettings.getInstance().keepSubscription) {
            EventBus.getDefault().post(TradeHiddenEvent())
        }

        // Guide popups are dismissed only when both children exist.
        favoriteFragment?.let { fragment1 ->
            leftFragment?.let { fragment2 ->
                fragment2.searchView?.also {
                    it.guidePop?.dismiss(false)
                }
                fragment1.searchView?.also {
                    it.guidePop?.dismiss(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        savedInstanceState?.also {
            // Read under the same key `onSaveInstanceState` writes; `initData` uses it when it is
            // not -1.
            savedTabId = it.getInt("tab_select_id", -1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tradeTitle?.also {
            // Stores 0 when the `rbtnTradeLeft` button is checked, otherwise 1.
            outState.putInt(
                "tab_select_id",
                if (it.radioGroup.getCheckedRadioButtonId() == R.id.rbtnTradeLeft) 0 else 1
            )
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Detaches the listener and stops guide polling before teardown so neither calls back into
        // a destroyed fragment.
        pagerAdapter?.setOnFragmentChangeListener(null)
        guideHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun refreshTradeState() {
        //控制红点显示
        tradeTitle?.refreshRedDot()

        //是否显示登录引导
        updateLoginGuide()

        //是否显示 bonus
        if (tradeTitle?.binding?.rbtnTradeRight?.isChecked ?: false) {
            // The bonus is requested when the right button is checked, or when favorites are the
            // chosen tab; otherwise the banner is hidden.
            loadBonusDetail()
        } else if (favoriteChecked) {
            loadBonusDetail()
        } else {
            bonusView?.setVisibility(View.GONE)
        }
    }

    override fun onBonusDetail(bonusAttendInfo: BonusAttendInfo?) {
        // Mirrors the gate in `refreshTradeState`: a response that arrives after switching to the
        // left button without favorites only hides the banner.
        if (tradeTitle?.binding?.rbtnTradeLeft?.isChecked == true && !favoriteChecked) {
            bonusView?.setVisibility(View.GONE)
            return
        }

        // A null or invalid response hides the banner.
        if (bonusAttendInfo != null && bonusAttendInfo.isValid()) {
            bonusView?.updateBonusState(bonusAttendInfo)
        } else {
            bonusView?.setVisibility(View.GONE)
        }
    }

    fun loadBonusDetail() {
        //条件一：是否登录
        if (!userProvider.isLoggedIn()) {
            bonusView?.setVisibility(View.GONE)
            return
        }

        //条件二：开关是否开启
        if (AppSettings.getInstance().config.tradeListBonus) {
            bonusView?.setVisibility(View.GONE)
            //读取缓存时间
            val hideTime: String = Hawk.get("trade_list_bonus_hide", "")

            if (TextUtils.isEmpty(hideTime)) {
                getPresenter().getBonusDetail()
            } else {
                //读取缓存时间 与 当前时间比较
                val oldTime: String? = DateUtils.formatDay(hideTime)
                val now: String? = DateUtils.formatDay(System.currentTimeMillis().toString())
                // A request is made only when the stored time and the current time format to
                // different days. If both give the same day string, the banner stays hidden until
                // a later day.
                if (!TextUtils.equals(now, oldTime)) {
                    getPresenter().getBonusDetail()
                }
            }
        }
    }

    fun updateLoginGuide() {
        loginGuideView?.let {
            // Example: logged out with `selectedTab` 1 shows the guide; logged out with
            // `selectedTab` 0 and `favoriteChecked` false hides it.
            if (!userProvider.isLoggedIn() && (selectedTab != 0 || favoriteChecked)) {
                it.show()
            } else {
                it.setVisibility(View.GONE)
            }
        }
    }

    fun updateSearchGuide(isFavorite: Boolean) {
        // 仅在引导模式为 1 或 -2 时处理搜索引导
        val guideMode = kotlin.jvm.internal.c0_2.d
        // Any other guide mode returns at once without touching popups or timers.
        if (guideMode != 1 && guideMode != -2) return

        // Both children are needed because showing one guide dismisses the other's popup.
        if (favoriteFragment == null || leftFragment == null) return

        if (isFavorite) {
            if (favoriteDataReady) {
                if (guideMode == 1 || guideMode == -2) {
                    // The favorite state is pushed to the child. The switch guide appears only
                    // when favorites exist and the child has a search view.
                    TradeManager.hasFavorite().run {
                        favoriteFragment!!.hasFavorite = this
                        if (favoriteFragment!!.searchView != null && this) {
                            favoriteFragment!!.searchView!!.showSwitchGuide()
                        }
                    }
                }

                // Dismisses the left list's popup so only one guide is on screen.
                leftFragment!!.searchView?.guidePop?.dismiss(false)
            } else {
                // Waits for the favorite page's data by retrying every 800 ms on the main
                // looper, with no limit on attempts.
                guideHandler.removeCallbacksAndMessages(null)
                guideHandler.postDelayed({ updateSearchGuide(true) }, 800)
            }
        } else {
            if (leftDataReady) {
                if (guideMode == 1 || guideMode == -2) {
                    leftFragment!!.searchView?.showSwitchGuide()
                }

                favoriteFragment!!.searchView?.guidePop?.dismiss(false)
            } else {
                guideHandler.removeCallbacksAndMessages(null)
                guideHandler.postDelayed({ updateSearchGuide(false) }, 800)
            }
        }
    }

    override fun onOperationInfo(operationImpressionInfo: OperationImpressionInfo?) {
        // Relies on the view found in `initView`.
        movedGroupView!!.setFloatInfo(operationImpressionInfo)
    }

    /**
     * 用户使用 APP 登录或退出登录动作，发出的消息监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        if (isResumed) {
            //登录 与 切换登录状态，刷新登录状态显示
            //不处于当前 fragment 不刷新，待用户显示当前 fragment 时，会刷新一次
            refreshTradeState()
            //登录状态改变，刷新运营活动信息
            getPresenter().loadOperationInfo()
        }
    }

    /**
     * 自选tab，选中状态为 true，未选中状态为 false
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun FavoriteChangeEvent(event: FavoriteChangeEvent) {
        // Any favorite change event moves `selectedTab` to 0, whatever `isChecked` is; `isChecked`
        // only sets `favoriteChecked`.
        selectedTab = 0
        favoriteChecked = event.isChecked

        //选用自选 fragment 时，未登录需要显示登录引导
        updateLoginGuide()
    }
}
