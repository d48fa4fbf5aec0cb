/*
 * Routes many UI callbacks to one target object, casting target to the class each callback
 * expects. onAction and onTabSelected also branch on type to pick that class, while the other
 * callbacks ignore type and assume a single target class. type and target must therefore agree, or
 * the cast throws ClassCastException when the callback fires. Each callback reads and writes the
 * target's own state, such as paging counters or presenter calls, so the listener keeps no state
 * of its own.
 */
package com.zalnotix.module.trade.position.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.DialogUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import analytics.EventTracker
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.core.widgets.TitleView2
import com.zalnotix.module.trade.dialog.TradeSortDialog
import com.zalnotix.module.trade.search.view.WatchlistActivity
import com.zalnotix.module.trade.trade.view.SymbolPositionFragment
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.zalnotix.module.trade.widgets.InstrumentStrategyView
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 处理合并多个监听器
 */
class MultiActionListener(val target: Any, private val type: Int) :
    DialogUtils.ActionCallback, RectTabLayout.OnTabSelectListener, OnLoadMoreListener,
    LoadingLayout.OnRetryListener, TradeSortDialog.OnDismissListener,
    ActivityResultCallback<ActivityResult?>, OnRefreshListener, TitleView2.OnRightTextClickListener {

    override fun onAction() {
        // Types 0, 1, 2 and 16 select the screens listed here, and any other value, including the
        // tab types, is treated as Security2FAActivity.
        when (type) {
            0 -> {
                (target as EditPendingOrderActivity).apply {
                    // Cleared before finishing, so the activity closes with orderUpdated false.
                    orderUpdated = false
                    finish()
                }
            }
            // Finishes the hosting activity, and does nothing if the fragment is detached.
            1 -> (target as PositionsOrderInfoFragment).activity?.finish()
            2 -> (target as WatchlistActivity).apply {
                finish()
            }
            16 -> (target as DeviceDetailActivity).apply {
                EventTracker.trackDeviceManagement("deletedevice")
                // A null deviceInfo or deviceId becomes empty, which closes the screen instead of
                // calling delete.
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
    }

    override fun onTabSelected(position: Int) {
        // Type 3 drives the symbol position pager, and every other type uses position as an index
        // into strategies, which must have an item at that index.
        when (type) {
            3 -> (target as SymbolPositionFragment).apply {
                // Skipped when the binding or the pager is null.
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

    /**
     * For example, with currentPage at 1 a swipe requests page 2 with the current tab and sort
     * rule, and tabCode is used when findTabCode returns empty.
     */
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
            contentViewModel?.loadTradeList(3, findTabCode().ifEmpty { tabCode }, currentPage, sortFilterRule)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as AnnouncementsFragment).apply {
            // Reset to 0 so that a pull-to-refresh always reloads from page 0.
            pageNo = 0
            mvpDelegate.getPresenter().loadData(pageNo)
        }
    }

    override fun onActivityResult(result: ActivityResult?) {
        (target as LoginActivity).apply {
            // Only an OK result that carries data continues. pendingLogin picks third-party
            // login, which also passes the email extra.
            if(result != null && result.resultCode == Activity.RESULT_OK){
                // An OK result with null data does nothing.
                result.data?.also {
                    if(!pendingLogin){
                        // Missing extras are passed on as null by getStringExtra.
                        presenterHelper.getPresenter().loginAfterVerify(it.getStringExtra("ticket"), it.getStringExtra("token"))
                    } else {
                        presenterHelper.getPresenter().thirdLoginAfterVerify(it.getStringExtra("ticket"), it.getStringExtra("token"), it.getStringExtra("email"))
                    }
                }
            }
        }
    }
}
