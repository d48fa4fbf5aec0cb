/*
 * Account header that shows equity, profit or loss, available funds, margin, margin level and
 * balance from TradeDataManager's balanceInfo. Tapping a hint label opens an explanation dialog.
 * While attached, it listens on EventBus for UserBalanceEvent and refreshes every field from
 * TradeDataManager rather than from the event. It also runs a low-margin-level popup:
 * shouldShowMarginLevelLowPop decides whether to show it, showMarginLevelPopIfNeeded builds it
 * once on a posted task, and updateBalance closes it when the level recovers. Tapping the margin
 * level hint closes it and stores a flag that stops it for good.
 */
package com.zalnotix.module.trade.widgets

import locator.ServiceLocator2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.widgets.ContentTextView
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.model.MockTradeInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionHeadBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog.TradeDialogs
import java.math.BigDecimal
import java.math.RoundingMode
import order.OrderStatus
import org.greenrobot.eventbus.ThreadMode
import app.action.DialogHelper
import app.util.ViewUtils
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.SpanTextUtils

class PositionHeadView : ConstraintLayout, View.OnClickListener {
    /**
     * Created lazily by showMarginLevelPopIfNeeded and kept for reuse; nothing in this class sets
     * it back to null.
     */
    private var marginLevelPop: PositionMarginLevelPop? = null

    private val binding: WidgetPositionHeadBinding?

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Every constructor ends here, so layout, styling and click wiring happen exactly once
        // however the view is created.
        binding = WidgetPositionHeadBinding.bind(inflate(context, R.layout.widget_position_head, this))
        setBackgroundResource(R.drawable.shape_w2_corner10)
        setPaddingRelative(0, 0, 0, ViewUtils.dimenToPixelSize(R.dimen.base16dp))
        binding?.apply {
            val tvMarginLevelHint: ContentTextView = this.marginLevelHint
            val tvMarginHint: ContentTextView = this.marginHint
            this.equityHint.setOnClickListener(this@PositionHeadView)
            availableHint.setOnClickListener(this@PositionHeadView)
            tvMarginHint.setOnClickListener(this@PositionHeadView)
            tvMarginLevelHint.setOnClickListener(this@PositionHeadView)
            balanceHint.setOnClickListener(this@PositionHeadView)
            // Both labels get the gray tip icon inserted at the base12dp size in each dimension.
            var ellipsizedString = context.getString(R.string.fund_margin_level)
            tvMarginLevelHint.text = SpanTextUtils
                .insertIconWithDefaults(
                    ellipsizedString, AppCompatResources.getDrawable(
                        context, R.drawable.ic_tip_gray
                    ), ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                    ViewUtils.dimenToPixelSize(R.dimen.base12dp))
            ellipsizedString = context.getString(R.string.fund_total_margin)
            tvMarginHint.text = SpanTextUtils
                .insertIconWithDefaults(
                    ellipsizedString, AppCompatResources.getDrawable(
                        context, R.drawable.ic_tip_gray
                    ), ViewUtils.dimenToPixelSize(R.dimen.base12dp),
                    ViewUtils.dimenToPixelSize(R.dimen.base12dp))
        }
        // Filled at once from the shared manager, so the header shows data before any balance
        // event arrives.
        setMockTradeInfo(TradeDataManager.shareManager().mockTradeInfo)
        updateBalance()
    }

    private var marginLevelPopShowWhenResume = true
    /**
     * Read-only view of marginLevelPopShowWhenResume, which starts true and is not changed in this
     * class.
     */
    val mIsMarginLevelPopShowWhenResume: Boolean
        get() = marginLevelPopShowWhenResume

    /**
     * Dismisses only when a popup exists and is showing. With showed = true it first stores
     * margin_level_low_showed, after which shouldShowMarginLevelLowPop returns false.
     */
    fun dismissMarginLevelPop(showed: Boolean) {
        if (marginLevelPop == null || marginLevelPop!!.isShowing) {
            if (marginLevelPop != null) {
                if (showed) {
                    KeyValueStore.putBoolean("margin_level_low_showed", true, false)
                }
                marginLevelPop!!.dismiss()
            }
        }
    }

    /**
     * True while the popup's creation is queued, so a second call during that time does not queue
     * another creation.
     */
    var marginPopPending = false

    fun showMarginLevelPopIfNeeded() {
        if (shouldShowMarginLevelLowPop()) {
            if (binding != null) {
                val marginLevelHint: View = this.binding?.marginLevelHint!!
                // If creation is still pending, the else branch calls showMarginLevelPopAt, which
                // does nothing while marginLevelPop is null.
                if (marginLevelPop == null && !marginPopPending) {
                    val context = context
                    if (context != null) {
                        marginPopPending = true
                        marginLevelHint.post {
                            // The popup receives the margin level as a whole percentage. 1.5
                            // becomes 150, 0.873 becomes 87 because toInt drops the fraction, and
                            // missing balance data gives 0.
                            marginLevelPop = PositionMarginLevelPop(context, TradeDataManager.shareManager().balanceInfo?.getMarginLevel()?.multiply(BigDecimal.valueOf(100))?.toInt() ?: 0)
                            marginPopPending = false
                            showMarginLevelPopAt(marginLevelHint)
                        }
                    }
                } else {
                    showMarginLevelPopAt(marginLevelHint)
                }
            }
        }
    }

    fun showMarginLevelPopAt(anchor: View) {
        // Shows nothing unless app.measurement.f0_2.isPositionTab() returns true, and never
        // reopens a popup that is already showing.
        if (!app.measurement.f0_2.isPositionTab()) return
        if (marginLevelPop != null && !marginLevelPop!!.isShowing) {
            val window = marginLevelPop!!.linkTo(anchor)
            window?.showPopupWindow(anchor)
        }
    }

    fun updateBalance() {
        TradeDataManager.shareManager().apply {
            val balanceInfo = balanceInfo
            // Values are filled only for a logged-in user with balance data; otherwise every value
            // is cleared and profit or loss is hidden.
            if ((ServiceLocator2.getInstance().userProvider as IUserProvider).isLoggedIn()
                && balanceInfo != null) {
                // The label becomes the localized equity text followed by the currency code in
                // parentheses: text L and code C give "L(C)".
                binding?.equityHint?.text = String.format(
                     "%s(%s)",
                    *arrayOf(resources.getString(R.string.fund_equity), balanceInfo.currencyCode)
                )
                binding?.equity?.text = NumberFormatter.formatTwoDecimals(balanceInfo.getEquityValue())
                // Profit or loss is shown only when at least one order has status EXECUTED.
                if (getOrdersByStatus(OrderStatus.EXECUTED).size > 0) {
                    if (binding != null) {
                        binding.profitLoss.visibility = View.VISIBLE
                    }
                    binding?.profitLoss?.setSignedText(
                        "",
                        balanceInfo.profitOrLoss,
                        RoundingMode.HALF_DOWN,
                        true,
                        true,
                        false)
                } else {
                    if (binding != null) binding.profitLoss.visibility = View.GONE
                }
                binding?.available?.text = NumberFormatter.formatTwoDecimals(balanceInfo.getAvailableBalanceValue())
                // Margin and balance are rounded half-up to two places before formatting, while
                // profit or loss is given HALF_DOWN.
                binding?.margin?.text = NumberFormatter.formatTwoDecimals(balanceInfo.margin.setScale(2, RoundingMode.HALF_UP))

                if (marginLevelPop != null && marginLevelPop!!.isShowing) {
                    val marginLevel = balanceInfo.getMarginLevel()
                    // A level of 2 or more, or no level at all, closes the popup without storing
                    // the flag, so it can appear again if the level later drops below 2.
                    if (marginLevel == null || marginLevel.compareTo(BigDecimal.valueOf(2L)) >= 0) {
                        dismissMarginLevelPop(false)
                    }
                }
                binding?.marginLevel?.setPercentText(balanceInfo.getMarginLevel())
                binding?.balance?.text = NumberFormatter.formatTwoDecimals(balanceInfo.balance.setScale(2, RoundingMode.HALF_UP))
            } else {
                binding?.equityHint?.text = null
                binding?.equity?.text = null
                if (binding != null) {
                    binding.profitLoss.visibility = View.GONE
                }
                binding?.available?.text = null
                binding?.margin?.text = null
                binding?.marginLevel?.setPercentText(null)
                binding?.balance?.text = null
            }
        }
    }

    companion object {
        /**
         * True only when the flag is unset and a margin level exists below 2. A level of 1.5 gives
         * true, while 2.0 or a null level gives false.
         */
        fun shouldShowMarginLevelLowPop(): Boolean {
            if (!KeyValueStore.getBooleanFlag("margin_level_low_showed", false)) {
                val balanceInfo: BalanceInfo? =
                    TradeDataManager.shareManager().balanceInfo
                val marginLevel: BigDecimal? = balanceInfo?.getMarginLevel()
                if (marginLevel != null
                    && marginLevel .compareTo(BigDecimal.valueOf(2L)) < 0) {
                    return true
                }
            }
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so balance events arrive only while the view is
        // attached, and detaching releases it from EventBus.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(balanceEvent: UserBalanceEvent?) {
        updateBalance()
    }

    fun setMockTradeInfo(mockTradeInfo: MockTradeInfo?) {
        if (binding != null) {
            val mockTradeView = binding.tradeView
            if (mockTradeView != null) {
                mockTradeView.setMockTradeInfo(mockTradeInfo)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        var viewId:Int? = v?.id
        if (viewId == R.id.tvEquityHint) {
            DialogHelper.showSimpleBottomTipDialog(context as Activity,
                resources.getString(R.string.fund_equity),
                resources.getString(R.string.fund_info_equity))
        } else if (viewId == R.id.tvAvailableHint) {
            DialogHelper.showSimpleBottomTipDialog(context as Activity,
                resources.getString(R.string.hint_available_head),
                resources.getString(R.string.fund_info_available))
        } else if (viewId == R.id.tvMarginHint) {
            DialogHelper.showSimpleBottomTipDialog(context as Activity,
                resources.getString(R.string.fund_total_margin),
                resources.getString(R.string.fund_info_margin))
        } else if (viewId == R.id.tvBalanceHint) {
            DialogHelper.showSimpleBottomTipDialog(context as Activity,
                resources.getString(R.string.fund_balance),
                resources.getString(R.string.fund_info_balance))
        } else if (viewId == R.id.tvMarginLevelHint) {
            // Tapping the margin level hint counts as acknowledging the popup: it is closed with
            // showed = true, which stores the flag, before the margin level dialog opens.
            dismissMarginLevelPop(true)
            TradeDialogs.showMarginLevelDialog((context as Activity), null)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
