package com.zalnotix.module.trade.position.view

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.jalvitra.klinechart.BaseMinuteView
import com.github.jalvitra.klinechart.KLineChartManager
import app.util2.DialogUtils
import app.util2.ViewUtils2
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import app.action.MarketColorUtils
import com.zalnotix.module.core.utils.ColorThemeUtils
import analytics.EventTracker
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.core.widgets.TitleView2
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.dialog.TradeSortDialog
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.zalnotix.module.trade.trade.view.TradeFavoriteAllFragment
import com.zalnotix.module.trade.trade.view.TradeRecommendFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.widgets.InstrumentStrategyView
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.login.view.LoginFragment
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import notifications.DeleteNotificationListener
import java.math.BigDecimal

/**
 * 处理合并多个监听器
 */
class MultiActionListener(val target: Any, private val type: Int) :
    DialogUtils.ActionCallback, RectTabLayout.OnTabSelectListener, OnLoadMoreListener,
    LoadingLayout.OnRetryListener, TradeSortDialog.OnDismissListener, KeyboardUtils.SearchCallback,
    BaseMinuteView.OnChartListener, ActivityResultCallback<ActivityResult?>, OnRefreshListener,
    BaseQuickAdapter.OnItemLongClickListener, TitleView2.OnRightTextClickListener {

    /**
     * type chooses which class target is cast to. A type/target mismatch throws
     * ClassCastException, and every unlisted type falls to the else branch.
     */
    override fun onAction() {
        when (type) {
            0 -> {
                (target as EditPendingOrderActivity).apply {
                    // Cleared before finishing so the activity does not report the order as
                    // updated.
                    orderUpdated = false
                    finish()
                }
            }
            1 -> (target as PositionsOrderInfoFragment).activity?.finish()
            2 -> (target as WatchlistActivity).apply {
                finish()
            }
            16 -> (target as DeviceDetailActivity).apply {
                EventTracker.trackDeviceManagement("deletedevice")
                // With no device id there is nothing to delete, so the screen just closes.
                val deviceId = deviceInfo?.deviceId ?: ""
                if (deviceId.isNotEmpty()) {
                    presenterHelper.getPresenter().deleteDevice(deviceId)
                } else {
                    finish()
                }
            }
            else -> {
                (target as Security2FAActivity).finish()
            }
        }
    }

    override fun onRetry() {
        when (type) {
            5 -> (target as TradeFavoriteAllFragment).apply {
                loadingLayout.setStatus(4)
                loadRecommendations()
            }
            else -> (target as TradeRecommendFragment).apply {
                mLoadingLayout.setStatus(4)
                // Retry restarts paging from index 0.
                pageOffset = 0
                viewModel.loadTrades(1, 0, "")
            }
        }
    }

    override fun onTabSelected(position: Int) {
        when (type) {
            3 -> (target as SymbolPositionFragment).apply {
                binding?.vpSymbolPosition?.currentItem = position
            }
            else -> (target as InstrumentStrategyView).run { setCurrentStrategyTab(strategies[position]) }
        }
    }

    override fun onRightTextClick() {
        (target as SelectLanguageActivity).apply {
            showLoading2()
            // checkedIndex must be a valid index into languageList, or this throws.
            presenterHelper.getPresenter().changeLocale(checkedIndex, languageList[checkedIndex].type.type)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (target as TradeContentFragment).apply {
            // Popular and more lists never page, so no load is started and isLoadMore
            // stays unchanged.
            if (isPopular || isMore) {
                return
            }
            isLoadMore = true
            // Incremented before the request, so currentPage holds the page being requested.
            currentPage++
            contentViewModel?.loadTradeList(3, findTabCode(), currentPage, sortFilterRule)
        }
    }

    override fun onHeightChanged(height: Int, visible: Boolean) {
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
                                cslContent.setPaddingRelative(0, 0, 0, unusedHeight)
                                llTrade.visibility = View.INVISIBLE
                            }
                        } else {
                            // Example: height 900 and offset 100 give keyboardHeight 800.
                            val keyboardHeight = height - it.bottomTradeView.getKeyboardOffset()
                            val screenHeight = ViewUtils2.getScreenLongSide()
                            // extra bottom offset on specific screen heights
                            var heightToFix =
                                when (screenHeight) {
                                    2132 -> {
                                        ViewUtils2.dpToPx(25f)
                                    }
                                    2214 -> {
                                        ViewUtils2.dpToPx(40f)
                                    }
                                    else -> {
                                        0
                                    }
                                }

                            // base20dp is added on every screen height, on top of any per-height
                            // extra.
                            heightToFix += ViewUtils2.dimenToPixelSize(R.dimen.base20dp)

                            // Example: 800 + 25dp + base20dp on a 2132 screen. This sum is cached
                            // in unusedCount.
                            val paddingHeight = keyboardHeight + heightToFix
                            it.bottomTradeView.binding?.apply {
                                cslContent.setPaddingRelative(0, 0, 0, paddingHeight)
                                llTrade.visibility = View.INVISIBLE
                            }
                            target.unusedCount = paddingHeight
                        }
                    } else {
                        // Closing the keyboard removes the padding and shows bottomLayout again.
                        // unusedCount is kept.
                        it.bottomTradeView.binding?.apply {
                            cslContent.setPaddingRelative(0, 0, 0, 0)
                            llTrade.visibility = View.VISIBLE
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

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as AnnouncementsFragment).apply {
            // Pull-to-refresh always reloads from page 0.
            pageNo = 0
            mvpDelegate.getPresenter().loadData(pageNo)
        }
    }

    override fun onActivityResult(result: ActivityResult?) {
        (target as LoginActivity).apply {
            // Only an OK result that carries data continues. pendingLogin picks third-party
            // login, which also passes the email extra.
            if(result != null && result.resultCode == Activity.RESULT_OK){
                result.data?.also {
                    if(!pendingLogin){
                        presenterHelper.getPresenter().loginAfterVerify(it.getStringExtra("ticket"), it.getStringExtra("token"))
                    } else {
                        presenterHelper.getPresenter().thirdLoginAfterVerify(it.getStringExtra("ticket"), it.getStringExtra("token"), it.getStringExtra("email"))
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
            quotation?.also {
                // Trend colors apply when lastClosePrice is above shadowColor. Equal or below uses
                // the inverse colors.
                if (it.lastClosePrice.compareTo(BigDecimal(shadowColor.toString())) > 0) {
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteLineColor(MarketColorUtils.getFallingColorRes())
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteShadowColor(ColorThemeUtils.getTrendColorRes())
                } else {
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteLineColor(MarketColorUtils.getRisingColorRes())
                    KLineChartManager.instantiate()
                        .colorFactory.chartFactory
                        .setMinuteShadowColor(ColorThemeUtils.getInverseTrendColorRes())
                }
                // Redraws so the colors set above take effect.
                minuteView.refresh()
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
