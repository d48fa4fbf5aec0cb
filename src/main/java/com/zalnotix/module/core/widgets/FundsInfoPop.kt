/*
 * Shows a popup of six account fund figures and reports which one the user picks. onViewCreated
 * registers the popup on the EventBus, resolves the user and trade providers, and maps indices 0
 * to 5 to the item layouts. pushBalanceInfo then redraws the numbers on each UserBalanceEvent.
 * Tapping an item posts a FundsInfoClickEvent carrying that item's index and dismisses the popup.
 * onDestroy undoes the registration and clears the map. The providers stay null until
 * onViewCreated runs, so an event handled before then falls into the logged-out branch and blanks
 * the figures.
 */
package com.zalnotix.module.core.widgets

import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.io.BigDecimalUtils
import app.util.AppUtils
import app.util.NumberFormatter
import locator.ServiceLocator2
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.animation.Animation
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.widgets.MonospacedTextView
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.PopFundsInfoBinding
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import event.FundsInfoClickEvent
import java.math.RoundingMode
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class FundsInfoPop(context: Context) : BasePopupWindow(context), View.OnClickListener {
    private val binding: PopFundsInfoBinding = PopFundsInfoBinding.bind(createPopupById(R.layout.pop_funds_info))
    /**
     * Index-to-item map filled in onViewCreated; onClick finds the tapped item here by view id and
     * posts its key as the selected index.
     */
    private val itemViews = mutableMapOf<Int, FundsInfoItemLayout?>()

    private var lastIndex: Int? = null

    /**
     * Both providers are read from ServiceLocator2 in onViewCreated and are null before it.
     */
    private var userProvider: IUserProvider? = null
    private var tradeProvider: ITradeProvider? = null

    init {
        contentView = binding.root
        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.NO_GRAVITY)
        setBackgroundColor(context.getColor(R.color.color_W11))
        // Outside touches reach the popup but do not dismiss it automatically; onOutSideTouch
        // dismisses on the finger's release instead.
        isOutSideTouchable = true
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        FTAutoTrack.trackViewOnClick(FundsInfoPop::class.java, contentView)
        super.onViewCreated(contentView)
        // Paired with the unregister in onDestroy; the bus keeps a reference to every registered
        // subscriber and keeps calling pushBalanceInfo until then.
        EventBus.getDefault().register(this)
        userProvider = ServiceLocator2.getInstance().userProvider
        tradeProvider = ServiceLocator2.getInstance().tradeProvider
        itemViews[EQUITY_INDEX] = binding.fslEquity
        itemViews[1] = binding.fslProfitOrLoss
        itemViews[2] = binding.fslBalance
        itemViews[3] = binding.fslAvailable
        itemViews[4] = binding.fslMargin
        itemViews[5] = binding.fslMarginLevel
        binding.fslEquity.setOnClickListener(this)
        binding.fslProfitOrLoss.setOnClickListener(this)
        binding.fslBalance.setOnClickListener(this)
        binding.fslAvailable.setOnClickListener(this)
        binding.fslMargin.setOnClickListener(this)
        binding.fslMarginLevel.setOnClickListener(this)
        BigDecimalUtils.setViewId(binding.tvDeposit, "deposit_assets_pop")
        binding.tvDeposit.setOnClickListener(ViewClickDispatcher2(this, 20))
    }

    /**
     * Runs on the main thread for each UserBalanceEvent; the event itself is not read, and the
     * figures are fetched again from tradeProvider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(e: UserBalanceEvent?) {
        try {
            val balanceInfo = tradeProvider?.getBalanceInfo()
            val isLogin = userProvider?.isLoggedIn()
            // A null login state (no provider yet) or a missing balance counts as logged out, and
            // every figure is blanked whether or not the popup is showing.
            if (isLogin != true || balanceInfo == null) {
                (binding.fslProfitOrLoss.getNumberView<TextView>() as? ColorFundsTextView)?.setSignedText("", null, RoundingMode.DOWN, true, true, false)
                (binding.fslEquity.getNumberView<TextView>() as? MonospacedTextView)?.text = null
                (binding.fslAvailable.getNumberView<TextView>() as? MonospacedTextView)?.text = null
                (binding.fslMarginLevel.getNumberView<TextView>() as? ColorFundsTextView)?.setPercentText(null)
                (binding.fslMargin.getNumberView<TextView>() as? MonospacedTextView)?.text = null
                (binding.fslBalance.getNumberView<TextView>() as? MonospacedTextView)?.text = null
            } else {
                // Values are written only while visible. Equity and available are cut with DOWN,
                // while margin and balance are rounded with HALF_UP, so 12.349 shows as 12.34 for
                // equity but 12.35 for balance.
                if (isShowing) {
                    (binding.fslProfitOrLoss.getNumberView<TextView>() as? ColorFundsTextView)?.setSignedText("", balanceInfo.profitOrLoss, RoundingMode.DOWN, true, true, false)
                    (binding.fslEquity.getNumberView<TextView>() as? MonospacedTextView)?.text = NumberFormatter.formatTwoDecimals(balanceInfo.getEquityValue().setScale(2, RoundingMode.DOWN))
                    (binding.fslAvailable.getNumberView<TextView>() as? MonospacedTextView)?.text = NumberFormatter.formatTwoDecimals(balanceInfo.getAvailableBalanceValue().setScale(2, RoundingMode.DOWN))
                    (binding.fslMargin.getNumberView<TextView>() as? MonospacedTextView)?.text = NumberFormatter.formatTwoDecimals(balanceInfo.margin.setScale(2, RoundingMode.HALF_UP))
                    (binding.fslMarginLevel.getNumberView<TextView>() as? ColorFundsTextView)?.setPercentText(balanceInfo.getMarginLevel())
                    (binding.fslBalance.getNumberView<TextView>() as? MonospacedTextView)?.text = NumberFormatter.formatTwoDecimals(balanceInfo.balance.setScale(2, RoundingMode.HALF_UP))
                }
            }
        } catch (ex: Exception) {
            // a failed refresh keeps the values already shown
        }
    }

    /**
     * Slides the content in from the top over 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        val config = TranslationConfig()
        config.from(Direction.TOP)
        config.duration(200L)
        builder.withTranslation(config)
        return builder.toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        val config = TranslationConfig()
        config.to(Direction.TOP)
        config.duration(200L)
        builder.withTranslation(config)
        return builder.toShow()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        lastIndex = null
        itemViews.clear()
        super.onDestroy()
    }

    /**
     * Touches are ignored while the popup is hidden. On ACTION_UP it dismisses whether or not
     * cancel is set, logging Click_OtherClose only when cancel is true; the incoming cancel value
     * is always returned unchanged.
     */
    override fun onOutSideTouch(event: MotionEvent?, cancel: Boolean, dispatchTouchEvent: Boolean): Boolean {
        if (!isShowing) return cancel
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (cancel) {
                AnalyticsTracker.trackEvent("Click_OtherClose")
            }

            dismiss()
        }
        return cancel
    }

    companion object{
        /**
         * Key of the equity item in itemViews; the other five keys are written as the literals 1
         * to 5.
         */
        const val EQUITY_INDEX = 0
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        // Taps that AppUtils.isFastClick(500, v) flags are dropped before any selection; the
        // Sensors helper still records them, as on the normal path.
        if (AppUtils.isFastClick(500, v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        for (item in itemViews) {
            if (v.id == item.value?.id) {
                // Maps the key to an analytics label; a key outside 0 to 5 yields Unit, which the
                // String check below skips, though the click event and dismiss still happen.
                val type = when (item.key) {
                    1 -> "profit/loss"
                    2 -> "balance"
                    3 -> "available"
                    4 -> "margin"
                    5 -> "marginlevel"
                    0 -> "equity"
                    else -> {
                    }
                }
                if (type is String) {
                    EventTracker.trackFundSelect(type)
                }
                // Posts the numeric key, for example 4 for margin, then dismisses and stops at the
                // first matching entry.
                EventBus.getDefault().post(FundsInfoClickEvent().apply { index = item.key })
                dismiss()
                break
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
