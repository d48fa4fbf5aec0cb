/*
 * Shows one symbol's quote and lets the user set a price alert or a market monitor for it, through
 * two fragments in a tab-driven pager. Prices come from the intent and are then replaced by
 * matching quote events from EventBus, which refresh the header and the alert fragment's tip. The
 * presenter reports login and notification state through setPushState and setNotifyState, and that
 * state drives the push banner and ensureAlertPermission. When notifications must be turned on in
 * system settings, the wanted action is stored in pendingAction and run by loadResume when the
 * user comes back.
 */
package com.zalnotix.module.trade.alert.view

import alert.NotificationPresenter2
import alert.NotificationView
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.action.MarketColorUtils
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.io.BigDecimalUtils
import app.util.ActivityLauncher
import app.util.DialogHelper
import app.util.NumberFormatter
import app.util.ToastUtils
import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.presenter.PriceAlertPresenter
import com.zalnotix.module.trade.databinding.ActivityPriceAlertBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import mvp.PresenterBinding
import org.greenrobot.eventbus.ThreadMode
import locator.ServiceLocator2
import app.picker.TradeActions
import app.picker.TradeRequests.getAlertDirection
import order.OrderDirection
import java.math.BigDecimal

@PresenterBinding(PriceAlertPresenter::class)
class PriceAlertsActivity : MvpVBActivity<ActivityPriceAlertBinding, NotificationView, NotificationPresenter2>(), NotificationView {

    /**
     * Empty until initData reads the extra; initData closes the screen if it stays empty.
     */
    var symbol: String = ""
    /**
     * Starts from the intent extra, then is replaced by each quote event for this symbol;
     * submitAlert compares the entered price against it.
     */
    var buyPrice: BigDecimal? = null
    var sellPrice: BigDecimal? = null
    /**
     * Nothing in this class reassigns it, so the label, the shown price and both fragments follow
     * BUY unless other code changes it.
     */
    var side = OrderDirection.BUY
    var monitorFragment: MonitorFragment? = null
    var alertFragment: AlertFragment? = null
    // 等待通知权限开启后执行的操作：0 价格提醒，1 行情监控，-1 仅提示
    var pendingAction:Int? = null
    /**
     * Built once by ensureAlertPermission and reused on later calls.
     */
    var loginDialog:Dialog? =null
    /**
     * Read by the dialog's confirm callback rather than captured, so a reused dialog passes the
     * action from the latest ensureAlertPermission call.
     */
    private var loginDialogAction = 0

    /**
     * Set together with notifyEnabled from presenter callbacks; both stay false until the
     * presenter answers.
     */
    var isLoggedIn = false
    var notifyEnabled = false
    /**
     * Lets loadResume skip the first resume, when no return from system settings can have
     * happened.
     */
    var firstResume = true

    companion object {
        /**
         * The extra keys here must match the ones initData reads; BigDecimal is sent as a
         * Serializable.
         */
        fun startActivity(context: Context, symbol:String,buyPrice: BigDecimal?, sellPrice: BigDecimal?) {
            val intent = Intent(context, PriceAlertsActivity::class.java)
            intent.putExtra("extra_symbol", symbol)
            intent.putExtra("extra_buy_price", buyPrice)
            intent.putExtra("extra_sell_price", sellPrice)
            MvpVBActivity.start(context, intent)
        }
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W1, R.color.color_W8, true)
    }
    /**
     * Extras are read and checked before any view or fragment work, and the presenter is asked to
     * load only after the pager exists.
     */
    override fun initData() {
        symbol = intent.getStringExtra("extra_symbol") ?: ""
        buyPrice = intent.getSerializableExtra("extra_buy_price") as? BigDecimal
        sellPrice = intent.getSerializableExtra("extra_sell_price") as? BigDecimal

        val shareManager = TradeDataManager.shareManager()
        val instrument = shareManager.getInstrumentType(symbol)
        // A missing symbol or an unknown or empty instrument type ends the screen, and the return
        // stops the fragments from being built.
        if (symbol.isEmpty() || instrument == null || instrument.isEmpty()) {
            finish()
            return
        }

        binding?.tvSymbolName?.text = shareManager.getDisplayNameAndDescription(symbol).first
        binding?.tvSymbol?.text = shareManager.getCustomAliasOrSymbol(symbol)

        val quotation = shareManager.quotations[symbol]
        // Passing true sets the price label once; quote events later pass false.
        updateQuotation(quotation, true)

        binding?.let {
            val isBuy = side == OrderDirection.BUY

            // Kept in fields so quote events, submitAlert and loadResume can reach the live
            // instances.
            alertFragment = AlertFragment.getInstance(symbol, isBuy)
            monitorFragment = MonitorFragment.getInstance(symbol, instrument, isBuy)

            val vp = it.vpAlertContent
            @Suppress("DEPRECATION")
            val adapter =
                ViewPagerAdapter(
                    supportFragmentManager,
                    listOf(
                        alertFragment,
                        monitorFragment
                    )
                )
            vp.setAdapter(adapter)
            // With two pages, a limit of 2 keeps both fragments alive while the user switches
            // tabs.
            vp.setOffscreenPageLimit(2)
            vp.setCurrentItem(0)
        }
        presenterHelper.getPresenter()?.loadNotificationSets()
    }

    override fun initListener() {
        // The title's right button opens the symbol's alert list.
        binding?.titleView?.setOnRightTextClickListener {
            binding?.titleView?.let { onClick(it) }
            PriceAlertDialog.getInstance(symbol).show(supportFragmentManager, "AlertListDialog")
        }
        binding?.opvOpenPush?.setOnClickListener(ClickHandler(this,3))
        // The tab position is used directly as the page index, so the tab order in initView must
        // match the fragment order in the adapter list.
        binding?.tabAlertType?.setOnTabSelectListener { position -> binding?.vpAlertContent?.currentItem = position }
        binding?.btnSetRemind?.setOnClickListener(ClickDispatcher(this,2))
    }

    override fun initView() {
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this)

        binding?.tabAlertType?.tabList =
            listOf(
                RectTabLayout.TabItem(getString(R.string.alert_market_price), 0),
                RectTabLayout.TabItem(getString(R.string.alert_market_monitor), 0)
            )
        binding?.tabAlertType?.selectTab(0)
        binding?.btnSetRemind?.visibility = View.VISIBLE
        binding?.tvDailyChangeValue?.setUseMiddleBold(true)
        binding?.tvDailyChangePercent?.setUseMiddleBold(true)
        BigDecimalUtils.setViewId(binding?.btnSetRemind,"settingPriceAlert")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(quotation: QuotationInfo?) {
        // Events for other symbols and null events are ignored; the symbols are compared ignoring
        // case.
        if (quotation != null && symbol.equals(quotation.symbol, ignoreCase = true)) {
            sellPrice = quotation.sellPrice
            buyPrice = quotation.buyPrice
            updateQuotation(quotation, false)

            // The tip is rebuilt only while the alert page is visible and its tip row is shown.
            alertFragment?.takeIf {
                it.isVisible && it.binding?.llPriceTip?.visibility == View.VISIBLE
            }?.let {
                val binding = it.binding ?: return@let
                binding.tvPriceTip.text = it.buildRateText()
            }
        }
    }
    override fun loadResume() {
        super.loadResume()
        if (!firstResume) {
            // A pending action runs only if the user turned system notifications on. For example,
            // pendingAction 0 with notifications now enabled calls submitAlert.
            if (ActivityLauncher.isNotificationEnabled()) {
                val action = pendingAction
                when (action) {
                    0 -> submitAlert()
                    1 -> monitorFragment?.takeIf { it.isVisible }?.reopenPendingAlert()
                    -1 ->  ToastUtils.show(getString(R.string.alert_push_opend))
                }
            }
            // Cleared whether or not the action ran, so a later resume cannot repeat it.
            pendingAction = null
            updatePushView()
        }
        firstResume = false
    }

    /**
     * Only reports the click to the two tracking libraries.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(PriceAlertsActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setPushState(isLoggedIn: Boolean, notifyEnabled: Boolean) {
        this.isLoggedIn = isLoggedIn
        this.notifyEnabled = notifyEnabled
        updatePushView()

    }
    /**
     * Does nothing when notifyEnabled is false. Logged in: shows a toast if system notifications
     * are on, otherwise stores -1 and opens settings. Not logged in: runs the action now if
     * notifications are on, otherwise stores it and opens settings for loadResume to finish.
     */
    override fun setNotifyState(action: Int, notifyEnabled: Boolean, isLoggedIn: Boolean) {
        this.notifyEnabled = notifyEnabled
        if (notifyEnabled) {
            if (isLoggedIn) {
                if (ActivityLauncher.isNotificationEnabled()) {
                    ToastUtils.show(getString(R.string.alert_push_opend))
                } else {
                    pendingAction = -1
                    ActivityLauncher.openNotificationSettings(this)
                }
            } else {
                if (ActivityLauncher.isNotificationEnabled()) {
                    when (action) {
                        0 -> submitAlert()
                        1 -> monitorFragment?.takeIf { it.isVisible }?.reopenPendingAlert()
                    }
                } else {
                    pendingAction = action
                    ActivityLauncher.openNotificationSettings(this)
                }
            }
        }
    }
    /**
     * Does nothing unless the alert page is visible, and reads the entered price from that page.
     */
    fun submitAlert() {
        alertFragment?.takeIf { it.isVisible }?.let { fragment ->
            val binding = fragment.binding
            val priceStr = binding?.nvPrice?.getInputNumber4Calculate()
            val price = BigDecimal(priceStr!!)

            val tradeSide = fragment.tradeSide
            val pageSide  = (fragment.activity as? PriceAlertsActivity)

            // getAlertDirection gets the entered price and the current price for the fragment's
            // side; a null result is answered with a toast instead of a request.
            val direction = when (tradeSide) {
                OrderDirection.BUY  -> getAlertDirection(price, pageSide?.buyPrice)
                OrderDirection.SELL -> getAlertDirection(price, pageSide?.sellPrice)
                else           -> null
            }

            if (direction == null) {
                ToastUtils.show(fragment.getString(R.string.remind_equal_toast))
                return
            }

            // The request is sent only if the eligibility check passes.
            if (TradeActions.checkTradeEligibility(fragment.context)) {
                tradeSide?.let { side ->
                    priceStr?.let { price ->
                        val increase = binding?.chbOnlyOnce?.isChecked ?: true
                        fragment.mvpDelegate.presenter?.createAlert(increase, fragment.symbol, side, direction, price.toDouble())
                    }
                }
            }
        }
    }

    /**
     * Runs onGranted right away if the user is logged in and allowed to trade, or if notifications
     * are on both in the app and in the system; otherwise it shows the guidance dialog.
     */
    fun ensureAlertPermission(action: Int, onGranted: () -> Unit) {
        // 已有权限：登录+交易权限 或 通知已开启，直接执行
        if ((isLoggedIn && (ServiceLocator2.getInstance().userProvider).isTradeAllowed()) || (notifyEnabled && ActivityLauncher.isNotificationEnabled())) {
            onGranted.invoke()
            return
        }

        // 无权限：弹窗引导
        loginDialogAction = action
        if (loginDialog == null) {
            loginDialog = DialogHelper.showSaveDialog(
                this, getString(R.string.alert_closed_title),
                getString(R.string.all_cancel),
                getString(R.string.alert_open_set),
                null
            ) {
                // Turns the alert push on; the presenter's answer (setNotifyState) opens the
                // system settings or runs the action.
                presenterHelper.getPresenter()?.setPushOption(false, loginDialogAction)
            }
        }
        // The show event is tracked every time the dialog is requested, even when it is already on
        // screen.
        loginDialog?.let { dialog ->
            EventTracker.trackEvent("alert", "show", "none", "none")
            if (!dialog.isShowing) dialog.show()
        }
    }

    /**
     * initLabel is passed through to updatePriceText; a null quote still refreshes the price but
     * leaves the daily change views as they are.
     */
    fun updateQuotation(info: QuotationInfo?, initLabel: Boolean) {
        updatePriceText(initLabel)

        info?.let { quotation ->
            binding?.tvDailyChangeValue?.setTradeValue(quotation.dailyChangeInValues)
            // The fraction is scaled to a percent through Double, so 0.0125 shows as 1.25.
            binding?.tvDailyChangePercent?.setTradePercentNoBrackets(
                quotation.dailyChangeInPercentageValue.toDouble().times(100).toBigDecimal()
            )
        }
    }

    fun updatePushView() {
        // The banner is a candidate only for a logged-in user who may trade but lacks app-level or
        // system notifications. Once the user has closed it (isClosed), it stays hidden.
        val show = isLoggedIn && (ServiceLocator2.getInstance().userProvider).isTradeAllowed() &&  (!notifyEnabled || !ActivityLauncher.isNotificationEnabled())
        binding?.opvOpenPush?.apply {
            // isClosed belongs to the banner view, so a closed banner stays hidden even when show
            // is true.
            visibility = if (!show || isClosed) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                EventTracker.trackActionEvent( 48,"price_alert_page", "show", "price_alert_notify", "none", null, null)
            }
        }
    }
    /**
     * A null price leaves the previous text and color unchanged.
     */
    fun updatePriceText(initLabel: Boolean) {
        if (initLabel) {
            val labelRes = if (side == OrderDirection.BUY) R.string.buy_price else R.string.sell_price
            binding?.tvCurrentPriceLabel?.setText(getString(labelRes))
        }
        val price = if (side == OrderDirection.BUY) buyPrice else sellPrice
        price?.let { priceValue ->
            binding?.tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(priceValue, false)
            // BUY uses the rising color and SELL the falling color, whatever the price did.
            binding?.tvCurrentPrice?.setTextColor(
                if (side == OrderDirection.BUY) MarketColorUtils.getRisingColor(this) else MarketColorUtils.getFallingColor(this)
            )
        }
    }
    override fun onDestroy() {
        // The check avoids unregistering an instance that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
