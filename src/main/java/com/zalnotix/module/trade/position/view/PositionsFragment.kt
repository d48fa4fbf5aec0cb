/*
 * Hosts a three-page pager of order lists (executed, pending, closed) under a header whose
 * banners, verification prompts and deposit carousel follow account state. Presenter results
 * arrive through the overridden view callbacks. Operation info and coupon data both lead into
 * checkEidvVerification, which either shows the trade guide or asks the presenter for verification
 * status. onVisible and onResume refresh tab content and order counts, and can open one dialog at
 * a time. EventBus handlers are registered in onCreate and unregistered in onDestroy; they react
 * to login, account-switch, order and push events. Child fragments are added in initData and
 * destroyed and cleared in onDestroyView.
 */
package com.zalnotix.module.trade.position.view

import app.dispatch.StartupCallback
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import appbar.AppBarStateListener
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AccountType
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.SwitchAccountEvent
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.MockTradeInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgMainPositionsBinding
import com.zalnotix.module.trade.funds.model.AccountCouponInfo
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo
import com.zalnotix.module.trade.position.presenter.PositionPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.OrderTabView
import com.zalnotix.module.trade.widgets.PositionGuidePop
import com.zalnotix.module.trade.widgets.PositionHeadView
import com.zalnotix.module.trade.widgets.PositionsTitle
import app.order.edit.AccountInfoPresenter
import app.order.edit.AccountInfoView
import app.io.BigDecimalUtils
import app.dialog.TradeDialogs
import trade.event.Flag
import trade.event.OrderEvent
import events.FilterVisibilityEvent
import events.RefreshEvent
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import mvp.PresenterBinding
import listener.ResultObserver
import order.OrderStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker.PickerCache
import app.picker.TradeRequests
import razerdp.basepopup.BasePopupWindow
import locator.ServiceLocator2
import app.lambdas.TradeSocketHandler
import app.util.KeyValueStore
import app.util.PackageUtils
import app.util.ViewUtils

@PresenterBinding(PositionPresenter::class)
class PositionsFragment : MvpVBFragment<FrgMainPositionsBinding, AccountInfoView, AccountInfoPresenter>(),
    AccountInfoView {
    /**
     * Kept so onDestroyView can remove the exact listener instance that initView added to
     * fundsAppBar.
     */
    private var offsetChangedListener: AppBarStateListener? = null
    /**
     * When true, a Flag event posts a RefreshEvent instead of collapsing the app bar and opening
     * the filter.
     */
    private var needsRefresh = false
    /**
     * Holds the dialog built in onResume. While it is showing, onResume builds no other dialog and
     * onVisible skips the email verification dialog.
     */
    private var guideDialog: Dialog? = null
    private var accountCouponInfo: AccountCouponInfo? = null
    /**
     * Stays false until the first login-state query in onVisible completes. That first completion
     * only sets the flag; later completions reload the coupon or recheck verification.
     */
    private var hasInitialData = false
    /**
     * Set once showOperationInfo gets a non-empty banner list and never cleared here, so later
     * visits recheck verification instead of loading the coupon.
     */
    private var hasOperationBanner = false

    override fun showAccountCoupon(info: AccountCouponInfo?) {
        // A null result keeps the previously stored coupon; verification is rechecked either way.
        if (info != null) accountCouponInfo = info
        checkEidvVerification()
    }

    override fun showVerifyStatus() {
        // With true, a user who still needs verification triggers a presenter sync instead of the
        // verify prompt.
        updateViewState(true)
    }

    override fun showEidvVerifyStatus() {
        // With false, a user who still needs verification gets the opaque title and the refreshed
        // verify view.
        updateViewState(false)
    }

    override fun onInvisible() {
        binding?.let { b ->
            val depositView = b.largeDepositView
            val tabIndex = b.vpPositions.currentItem
            // Indexes fragments by the pager position, so the list must already hold the three
            // children that initData adds.
            fragments[tabIndex].onPause()
            positionGuidePopLazy.value.dismiss()
            if (depositView.isVisible) {
                // The carousel animation is paused only while the deposit view is visible;
                // hideDepositView also pauses it when hiding.
                depositView.binding?.depositCarousel?.animatorSet?.pause()
            }
            b.headView.dismissMarginLevelPop(false)
        }
    }

    override fun onVisible() {
        super.onVisible()
        AnalyticsTracker.trackPageVisit("Page_Position", true)
        TradeSocketHandler.syncConnection()
        val manager = TradeDataManager.shareManager()
        val noRecentPop = PickerCache.cachedSessionSource == null
        // A null balance or margin makes the second test false. Example: margin 120 with
        // executedCount 0 refreshes; margin 0 refreshes only when no session source is cached.
        val shouldRefresh = noRecentPop || manager.balanceInfo?.margin?.let { margin ->
            margin > BigDecimal.ZERO && manager.executedCount == 0
        } == true
        if (shouldRefresh) {
            // Resetting the cached time and flag before polling makes the picker cache start over.
            PickerCache.cachedTime = 0L
            PickerCache.cachedFlag = false
            val presenter = ServiceLocator2.getInstance().userProvider
            if (presenter != null && presenter.isLoggedIn && !presenter.isSmsVerified) {
                // Emits immediately and then every 5 seconds on the io scheduler. It runs only for
                // a logged-in user whose SMS verification is not done.
                io.reactivex.Observable.interval(0L, 5L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(ResultObserver(presenter, 1))
            }
        }
        if (manager.seventhText.isNotEmpty()) {
            // seventhText works as a one-shot tab request: it is parsed as a decimal index,
            // applied, then emptied so the next visit does not jump again. A non-numeric value
            // makes parseInt throw.
            binding?.vpPositions?.setCurrentItem(Integer.parseInt(manager.seventhText))
            manager.seventhText = ""
        }
        updateTabContent()
        // The login-state query and the dialog below run only while isPositionTab holds.
        if (app.measurement.f0_2.isPositionTab())
            (ServiceLocator2.getInstance().userProvider).queryLoginState(object : CallBack<Boolean>() {
                override fun complete(result: Boolean?) {
                    // The first completion skips this block because hasInitialData is set only
                    // afterwards.
                    if (hasInitialData) {
                        if (!hasOperationBanner)
                            mvpDelegate.getPresenter().loadAccountCoupon()
                        else
                            checkEidvVerification()
                    }
                    hasInitialData = true
                    // hasShownDialog is set only when the dialog was actually created, and cleared
                    // on its dismissal, so at most one email dialog is open at a time.
                    if ((guideDialog == null || guideDialog?.isShowing == false) && !hasShownDialog) {
                        val dialog = TradeDialogs.showEmailVerificationDialog(activity)
                        if (dialog != null) {
                            dialog.setOnDismissListener {
                                hasShownDialog = false
                            }
                            hasShownDialog = true
                        }
                    }
                }
            })

    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        // Reads the index written by onSaveInstanceState; -1 means none, and initData applies it
        // only when it is zero or more.
        if (savedInstanceState != null) {
            savedTabIndex = savedInstanceState.getInt(TAB_INDEX_KEY, -1)
        }
    }

    /**
     * Returns the title to transparent and hides and pauses the deposit carousel. A guide call
     * also hides headOperationView.
     */
    private fun hideDepositView(isGuide: Boolean) {
        val b = binding ?: return
        setTitleTransparent(true)
        if (isGuide) b.headOperationView.visibility = View.GONE
        b.largeDepositView.visibility = View.GONE
        b.largeDepositView.binding?.depositCarousel?.animatorSet?.pause()
    }

    /**
     * Example: an accountName of "fsca", in any case, never needs verification. Otherwise, with a
     * verified eIDV status, verification is needed when the session is inactive; without one, it
     * is needed when SMS is not enabled.
     */
    private fun updateViewState(fromSms: Boolean) {
        val manager = ServiceLocator2.getInstance().userProvider
        val isFsca = "FSCA".equals(manager.accountName, true)
        val status = AppState.eidvVerifyStatus
        val needsVerification =
            !isFsca && (if (status != null && status.isVerified()) !manager.isSessionActive else !manager.isSmsEnabled)
        // Tourist or PIN-set users skip verification regardless of needsVerification.
        if (manager.isTourist || manager.isPinSet || !needsVerification) {
            binding?.let { b -> setTitleTransparent(true); b.largeVerifyView.visibility = View.GONE }
            hideDepositView(true)
            showTradeGuide()
        } else {
            if (fromSms) {
                mvpDelegate.getPresenter().syncVerifyStatus()
            } else {
                hideDepositView(false)
                binding?.let {
                    setTitleTransparent(false)
                    it.positionTitle.refreshVisibility()
                    it.headOperationView.showImage(false, null)
                    it.largeVerifyView.refresh()
                }
            }
        }
    }

    /**
     * Shows the guide pop only when neither the account pop nor the funds pop is active, the
     * "position_switch_show" flag is unset, and no low-margin-level pop is due.
     */
    private fun showSwitchAccountGuide() {
        binding?.let { b ->
            val title = b.positionTitle
            if (!title.isAccountPopActive && !title.isFundsPopShowing && !KeyValueStore.getBooleanFlag(
                    "position_switch_show",
                    false
                ) && !PositionHeadView.shouldShowMarginLevelLowPop()
            ) {
                // Posted to the title's message queue rather than shown synchronously; the pop
                // anchors on guideView.
                title.post { positionGuidePopLazy.value.showPopupWindow(b.guideView) }
            }
        }
    }

    /**
     * The transparent style passes null as the colour to restore after the account pop closes. The
     * opaque style uses color_W2 for both the background and that restore colour.
     */
    private fun setTitleTransparent(isTransparent: Boolean) {
        val title = binding?.positionTitle ?: return
        if (isTransparent) {
            title.setTitleBackgroundColorResource(android.R.color.transparent)
            title.setTitleColorAfterAccountPopDismiss(null)
        } else {
            val colorId = R.color.color_W2
            title.setTitleBackgroundColorResource(colorId)
            title.setTitleColorAfterAccountPopDismiss(colorId)
        }
    }

    private fun checkEidvVerification() {
        val manager = ServiceLocator2.getInstance().userProvider
        // A verified user goes straight to the guide; otherwise the presenter is asked for the
        // eIDV status.
        if (manager.isSmsVerified) showTradeGuide() else mvpDelegate.getPresenter().getEIDVVerifyStatus()
    }

    override fun showOperationInfo(info: OperationInfo) {
        // Only the first banner is used and it is cast to OperationImpressionInfo. A null or empty
        // list leaves the views and hasOperationBanner untouched.
        info.banners?.takeIf { it.isNotEmpty() }?.also {
            hasOperationBanner = true
            val banner = it.first() as OperationImpressionInfo
            binding?.headOperationView?.setContent(banner)
            binding?.operationView?.setContent(banner)
            binding?.let { b ->

                    val iconId = R.drawable.svg_ic_close_operation

                    // Sizes the close icon to a 28dp square with 4dp padding; a negative size
                    // leaves that layout dimension as it was.
                    val padding = ViewUtils.dimenToPixelSize(R.dimen.base4dp)
                    val width = ViewUtils.dimenToPixelSize(R.dimen.base28dp)
                    val height = ViewUtils.dimenToPixelSize(R.dimen.base28dp)
                    b.operationView.binding?.ivClose?.apply {
                        setImageResource(iconId)
                        setPadding(padding, padding, padding, padding)
                        if (width >= 0 || height >= 0) {
                            val params = layoutParams
                            if (width >= 0) {
                                params.width = width
                            }
                            if (height >= 0) {
                                params.height = height
                            }
                            layoutParams = params
                        }
                    }

            }
        }
        // Runs whether or not a banner was shown.
        checkEidvVerification()
    }

    private fun showTradeGuide() {
        val b = binding ?: return
        b.guideView.apply {
            if (StartupCallback.isAnalyticsEnabled()) {
                // This return sits inside an inline apply block, so a null provider leaves
                // showTradeGuide itself and skips the operation image below.
                val manager = ServiceLocator2.getInstance().userProvider ?: return
                if (manager.isSmsVerified && !manager.isRememberMe) {
                    updateBanner()
                }
            }
        }
        // The trade guide image is offered only while guideView is hidden.
        if (!b.guideView.isVisible) b.operationView.showImage(true, null)
    }

    /**
     * Example: 3 executed and 0 pending orders shows "3" on the executed label and hides the
     * pending label, since a zero count is hidden.
     */
    fun updateOrderCounts() {
        val b = binding ?: return
        val orderTab = b.otvOrderHead
        val manager = TradeDataManager.shareManager()
        val executedCount = manager.getOrdersByStatus(OrderStatus.EXECUTED).size
        val pendingCount = manager.getOrdersByStatus(OrderStatus.PENDING).size
        orderTab.binding?.let { bind ->
            val pendingLabel = bind.pendingNums
            val executedLabel = bind.executeNums
            executedLabel.text = executedCount.toString()
            executedLabel.visibility = if (executedCount > 0) View.VISIBLE else View.GONE
            pendingLabel.text = pendingCount.toString()
            pendingLabel.visibility = if (pendingCount > 0) View.VISIBLE else View.GONE
            orderTab.updateIndicator()
        }
    }

    fun updateTabContent() {
        binding?.ivDemoLogo?.let {
            // The demo logo is shown only when isSmsVerified holds.
            it.visibility = if ((ServiceLocator2.getInstance().userProvider).isSmsVerified) View.VISIBLE else View.GONE
        }
        binding?.let { b ->
            val current = b.vpPositions.currentItem
            (fragments[current] as BaseVBFragment<*>).run { if (!isFragmentVisible()) onResume() }
        }
        updateOrderCounts()
    }

    /**
     * Built on first use under synchronization. Any dismiss call, including in onInvisible,
     * creates the pop if it does not exist yet.
     */
    private val positionGuidePopLazy: Lazy<PositionGuidePop> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PositionGuidePop(this)
    }

    override fun initData() {
        // The order of the adds fixes the pager indices: 0 executed, 1 pending, 2 closed. The tab
        // view indices passed through the listeners in initListener rely on this order.
        val adapter = OrderFragment.instance(OrderStatus.EXECUTED)
        adapter.parentFragment = this@PositionsFragment
        fragments.add(adapter)
        val pendingFragment = OrderFragment.instance(OrderStatus.PENDING)
        pendingFragment.parentFragment = this@PositionsFragment
        fragments.add(pendingFragment)
        val closeFragment = CloseFragment.getInstance()
        closeFragment.parentFragment = this@PositionsFragment
        fragments.add(closeFragment)
        val pagerAdapter = ViewPagerAdapter(childFragmentManager, fragments)
        binding?.let { b ->
            val pager = b.vpPositions
            pager.setAdapter(pagerAdapter)
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // recreate the children.
            pager.setOffscreenPageLimit(fragments.size)
            if (savedTabIndex >= 0)
                pager.setCurrentItem(savedTabIndex)
        }
        // Operation info is requested each time initData runs.
        mvpDelegate.getPresenter()?.loadOperationInfo()
    }

    /**
     * -1 marks that no tab index was saved.
     */
    private var savedTabIndex = -1

    override fun initListener() {
        binding?.let {
            // Any touch on the coordinator closes the guide pop. Returning false lets the touch
            // continue to normal handling.
            it.coordinatorLyt.setOnTouchListener { _, _ ->
                positionGuidePopLazy.value.dismiss()
                false
            }
        }
        val titleListener = object : PositionsTitle.SwitchAccountListener {
            override fun onSwitchAccount(view: View?) {
                FTAutoTrack.trackViewOnClick(this::class.java, view)
                val pop: BasePopupWindow = positionGuidePopLazy.value
                // Writing this flag stops showSwitchAccountGuide from ever showing the pop again.
                KeyValueStore.putBoolean("position_switch_show", true, false)
                pop.dismiss()
            }

            override fun onFundsPopChanged(isShown: Boolean) {
                // Keeps the funds pop and the guide pop from showing together: one closes when the
                // other appears.
                if (isShown) positionGuidePopLazy.value.dismiss() else showSwitchAccountGuide()
            }
        }
        binding?.positionTitle?.setOnSwitchAccountListener(titleListener)
        binding?.otvOrderHead?.setTabSelectListener(object : OrderTabView.TabSelectListener {
            override fun onTabSelected(index: Int) {
                // Together with onPageSelected below, this keeps the tab view and the pager
                // selecting the same index in both directions.
                binding?.takeIf { it.vpPositions != null }?.vpPositions?.setCurrentItem(index)
            }
        })
        binding?.vpPositions?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                FTAutoTrack.trackViewPagerChange(this::class.java, position)
                binding?.takeIf { it.otvOrderHead != null }?.otvOrderHead?.setSelected(position)
            }
        })
    }

    override fun initView() {
        binding?.let {
            with(it.ivDemoLogo) {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // Pushes the demo logo and the title below the status bar by its measured height.
                params.topMargin = ViewUtils.getStatusBarHeight(activity)
                layoutParams = params
            }
            it.positionTitle.setPaddingRelative(0, ViewUtils.getStatusBarHeight(activity), 0, 0)
            UiUtils.mirrorViewIfRtl(it.ivPositionDemo)
        }
        // Starts in IDLE state. The reference is kept so onDestroyView can remove it.
        offsetChangedListener = object : AppBarStateListener() {
            init {
                state = AppBarStateListener.State.IDLE
            }
        }
        binding?.fundsAppBar?.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, so events can arrive while no view exists; the
        // handlers reach views only through binding?.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Tears down each child directly: onDestroyView, clearing parentFragment, then onDestroy. The
     * list is emptied so the next initData starts fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        offsetChangedListener?.let {
            binding?.fundsAppBar?.removeOnOffsetChangedListener(it)
        }
        offsetChangedListener = null
        binding?.positionTitle?.setOnSwitchAccountListener(null)
        fragments.forEach { frag ->
            val fragment = frag
            fragment.onDestroyView()
            val vbFragment = fragment as BaseVBFragment<*>
            vbFragment.parentFragment = null
            vbFragment.onDestroy()
        }
        fragments.clear()
    }

    private val fragments = ArrayList<Fragment>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        binding?.let { b ->
            b.positionTitle.updateAccountLabel()
        }
        updateTabContent()
    }

    /**
     * Loaded from verifyPair on each resume. A true flag with a negative number opens the expiry
     * dialog directly; a positive number opens it once per value.
     */
    private var expireState: Pair<Boolean, Int> = Pair(false, -1)
    private var hasShownDialog = false

    override fun onResume() {
        super.onResume()
        expireState = (ServiceLocator2.getInstance().userProvider).verifyPair

        if (app.measurement.f0_2.isPositionTab()) {
            showSwitchAccountGuide()
            // The margin-level pop is checked 300 ms later rather than at once.
            binding?.headView?.postDelayed({
                binding?.headView?.showMarginLevelPopIfNeeded()
            }, 300L)
            TradeRequests.fetchPositions(object : CallBack<Any?>() {
                override fun complete(result: Any?) {
                    val info = result as MockTradeInfo?
                    binding?.let { it.headView?.setMockTradeInfo(info) }
                }
            })

            // Stops here so a showing dialog is not replaced by a second one.
            if (guideDialog != null && guideDialog?.isShowing == true) return

            val balance = TradeDataManager.shareManager().balanceInfo
            val activity = activity

            // A null balance counts as zero equity, which always fails the equity test below.
            val equity = balance?.getEquityValue() ?: BigDecimal(0)
            guideDialog = if (activity != null) {

                if (expireState.first && expireState.second < 0) {
                    TradeDialogs.showTradeExpiryDialog(activity, expireState.second, false)
                } else {
                    val manager = ServiceLocator2.getInstance().userProvider
                    // Tourists need only isFirstLaunch; other users also need isSmsEnabled.
                    val needsAsicGuide = if (manager.isTourist) manager.isFirstLaunch else manager.isFirstLaunch && manager.isSmsEnabled
                    val showAsic = needsAsicGuide &&
                        manager.isSmsVerified &&
                        !manager.accountName.equals("ASIC", true) &&
                        !manager.accountName.equals("Cysec", true) &&
                        BigDecimalUtils.compare(equity, BigDecimal.valueOf(50100L)) > 0

                    // The stored flag is keyed by the number itself, so each distinct positive
                    // value can show its expiry dialog.
                    val showExpiry = expireState.first && expireState.second > 0 &&
                        !KeyValueStore.getBooleanOr(
                            "show90trailExpireAt_" + expireState.second, false, true
                        )

                    when {
                        showAsic -> {
                            val oldUser = KeyValueStore.getBooleanOr(
                                "oldUserOver50100", false, true
                            )
                            val lastTime = KeyValueStore.getLongValue(
                                0L, "equityOver50100Stamp", true
                            )
                            val now = System.currentTimeMillis()
                            when {
                                // On a first install for a user not yet marked, the user is marked
                                // so this branch runs once. Only the expiry dialog may show then,
                                // never the profit dialog.
                                PackageUtils.isFirstInstall() && !oldUser -> {
                                    KeyValueStore.putBoolean("oldUserOver50100", true, true)
                                    if (showExpiry) TradeDialogs.showTradeExpiryDialog(activity, expireState.second, true) else null
                                }

                                // The default stamp of 0 passes on the first check. Later the
                                // profit dialog shows at most once per 21600000 ms, that is six
                                // hours, and the stamp is updated each time. Example: equity 60000
                                // gives a profit of 10000.
                                now - lastTime > 21600000L -> {
                                    val profit = equity.subtract(BigDecimal.valueOf(50000L))
                                    KeyValueStore.putLong(now, "equityOver50100Stamp", true)
                                    TradeDialogs.showProfitDialog(activity, manager.region, profit, R.string.demo_equity_pop_title, false)
                                }

                                showExpiry -> TradeDialogs.showTradeExpiryDialog(activity, expireState.second, true)
                                else -> null
                            }
                        }

                        // Without the equity case, only a due expiry dialog can show; otherwise
                        // guideDialog becomes null.
                        showExpiry -> TradeDialogs.showTradeExpiryDialog(activity, expireState.second, true)
                        else -> null
                    }
                }
            } else null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.let { b ->
            outState.putInt(TAB_INDEX_KEY, b.vpPositions.currentItem)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(event: Flag) {
        // A disabled flag does nothing.
        if (event.enabled) {
            if (needsRefresh) {
                EventBus.getDefault().post(RefreshEvent(true))
            } else {
                binding?.let { b ->
                    b.fundsAppBar.setExpanded(false, false)
                    // Once the bar has collapsed, the history filter opens its choices.
                    b.vpPositions.postDelayed({
                        EventBus.getDefault().post(FilterVisibilityEvent(true))
                    }, 50)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNotification(info: OrderEvent) {
        // Any order event only recounts executed and pending orders.
        updateOrderCounts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchAccount(event: SwitchAccountEvent) {
        // Mock trade data is refreshed for every account switch.
        binding?.headView?.setMockTradeInfo(TradeDataManager.shareManager().mockTradeInfo)
        // Demo accounts hide every verification and deposit prompt; other account types rerun the
        // full verification check.
        if (event.accountType == AccountType.demo) {
            binding?.let {
                setTitleTransparent(true)
                it.headOperationView.visibility = View.GONE
                it.largeVerifyView.visibility = View.GONE
            }
            hideDepositView(isGuide = true)
        } else {
            updateViewState(false)
        }
    }

    override fun showDepositHistory(data: List<DepositHistoryInfo>) {
        // The carousel takes the list as given; showing or hiding the deposit view happens
        // elsewhere.
        binding?.largeDepositView?.setCarouselData(data)
    }

    companion object {
        private const val TAB_INDEX_KEY = "tabIndex"
    }
}
