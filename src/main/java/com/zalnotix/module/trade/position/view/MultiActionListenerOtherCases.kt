// onKeyboardVisibilityChanged (cases 8 and else), onColorChange and onItemLongClick of MultiActionListener from another version, onRetry's case 5 (TradeFavoriteAllFragment's reload, which the fragment runs through its own loadResultListener and kept the listener waiting on that screen) and onRetry's else arm (type 7: the reload of TradeRecommendFragment, another version's recommendation list that only left-out code constructs): nothing constructs them (no built caller hands a MultiActionListener to a keyboard, chart-colour or long-click listener) and they name what exists nowhere (TradingPortraitFragment.unusedCount, LoginFragment's email-suggestion members autoFillAlreadyDone/emailFocused/basePaddingBottom/emailsRecyclerView/applyInputHint/showEmailSuggestions, ColorThemeUtils.getTrendColorRes/getInverseTrendColorRes, DialogUtils.createConfirmDialog, notifications.DeleteNotificationListener); moved out unchanged so that MultiActionListener compiles. Not built.
// Its class header also named KeyboardUtils.OnKeyboardListener, BaseMinuteView.OnChartListener and BaseQuickAdapter.OnItemLongClickListener for these three.
import com.zalnotix.module.trade.trade.view.TradeRecommendFragment
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.trade.R
import com.github.jalvitra.klinechart.BaseMinuteView
import com.github.jalvitra.klinechart.KLineChartManager
import app.util.ViewUtils
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.core.utils.ColorThemeUtils
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.login.view.LoginFragment
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment
import notifications.DeleteNotificationListener
import java.math.BigDecimal

    override fun onKeyboardVisibilityChanged(height: Int, visible: Boolean) {
        when (type) {
            8 -> {
                val realBinding = (target as TradingPortraitFragment).binding
                realBinding?.also {
                    it.bottomTradeView.getKeyboardOffset()
                    if (visible) {
                        val unusedHeight = target.unusedCount

                        // A non-zero unusedCount is the padding saved from an earlier show and is
                        // reused as is. The padding is only computed while it is 0.
                        if (unusedHeight != 0) {
                            it.bottomTradeView.binding?.apply {
                                contentLayout.setPaddingRelative(0, 0, 0, unusedHeight)
                                bottomLayout.visibility = View.INVISIBLE
                            }
                        } else {
                            // Example: height 900 and offset 100 give keyboardHeight 800.
                            val keyboardHeight = height - it.bottomTradeView.getKeyboardOffset()
                            val screenHeight = DimensionUtils.getScreenMaxSide()
                            // extra bottom offset on specific screen heights
                            var heightToFix =
                                when (screenHeight) {
                                    2132 -> {
                                        DimensionUtils.dpToPx(25f)
                                    }
                                    2214 -> {
                                        DimensionUtils.dpToPx(40f)
                                    }
                                    else -> {
                                        0
                                    }
                                }

                            // base20dp is added on every screen height, on top of any per-height
                            // extra.
                            heightToFix += DimensionUtils.getDimensionResPx(R.dimen.base20dp)

                            // Example: 800 + 25dp + base20dp on a 2132 screen. This sum is cached
                            // in unusedCount.
                            val paddingHeight = keyboardHeight + heightToFix
                            it.bottomTradeView.binding?.apply {
                                contentLayout.setPaddingRelative(0, 0, 0, paddingHeight)
                                bottomLayout.visibility = View.INVISIBLE
                            }
                            target.unusedCount = paddingHeight
                        }
                    } else {
                        // Closing the keyboard removes the padding and shows bottomLayout again.
                        // unusedCount is kept.
                        it.bottomTradeView.binding?.apply {
                            contentLayout.setPaddingRelative(0, 0, 0, 0)
                            bottomLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                (target as LoginFragment).apply {
                    // Tracks keyboard visibility directly, whichever field has focus.
                    autoFillAlreadyDone = visible
                    if (visible) {
                        if (emailFocused) {
                            basePaddingBottom = height
                            if (loginType.isEmailKind()) {
                                // Email suggestions already visible: the input hint is left
                                // untouched.
                                if (binding?.emailsRecyclerView?.visibility == View.VISIBLE) {
                                    return
                                }
                                applyInputHint(binding?.emailInputView?.getInputEmail()?.trim()?.toString())
                            }
                        }
                    } else {
                        // Closing the keyboard calls showEmailSuggestions with empty text.
                        showEmailSuggestions("", false, true)
                    }
                }
            }
        }
    }

    override fun onColorChange(lineColor: Float, shadowColor: Float) {
        (target as MiniChartGroupView).apply {
            // BigDecimal("NaN") would throw NumberFormatException, so NaN is ignored.
            if (shadowColor.isNaN()) {
                return
            }
            quotationInfo?.also {
                // Trend colors apply when lastClosePrice is above shadowColor. Equal or below uses
                // the inverse colors.
                if (it.lastClosePrice.compareTo(BigDecimal(shadowColor.toString())) > 0) {
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteLineColor(ColorThemeUtils.getTrendColorResBase())
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteShadowColor(ColorThemeUtils.getTrendColorRes())
                } else {
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteLineColor(ColorThemeUtils.getInverseTrendColorResBase())
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteShadowColor(ColorThemeUtils.getInverseTrendColorRes())
                }
                // Redraws so the colors set above take effect.
                minuteView.refreshChart()
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        (target as NotificationsFragment).apply {
            // The dialog is kept on the fragment. Deleting is handled by
            // DeleteNotificationListener for this position.
            dialog = DialogUtils.createConfirmDialog(
                hostActivity,
                "",
                getString(UserR.string.tip_notification_delete),
                getString(UserR.string.all_cancel),
                getString(UserR.string.all_delete),
                DeleteNotificationListener(this, position)
            )
            dialog?.show()
        }
        // Returning true consumes the long press.
        return true
    }
}

    // onRetry:
            5 -> (target as com.zalnotix.module.trade.trade.view.TradeFavoriteAllFragment).apply {
                loadingLayout.setStatus(4)
                loadRecommendations()
            }

    override fun onRetry() {
        when (type) {
            else -> (target as TradeRecommendFragment).apply {
                mLoadingLayout.setStatus(4)
                // Retry restarts paging from index 0.
                pageOffset = 0
                viewModel.loadTradeList(1, "", 0, TradeSortFilterRule())
            }
        }
    }
