/*
 * Adapts one object to many listener interfaces at once. Each callback casts target to the type
 * its case expects, and caseId picks the branch where a method has several. Values from Rx
 * streams, task successes and filters are handed to target invoked as a one-argument function.
 * List clicks, date picks, retries and activity results call straight into the screen that target
 * refers to. No state is kept besides the two constructor values, so one instance can serve
 * several callbacks as long as target fits each cast; a mismatch throws ClassCastException when
 * the callback fires.
 */
package app.dialog

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.jalvitra.klinechart.interfaces.DataFactory
import com.google.android.gms.tasks.OnSuccessListener
import com.zalnotix.app.widgets.PopularIndicatorView
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebViewFragment
import com.zalnotix.module.information.R
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog
import com.zalnotix.module.trade.dialog.FilterHistoryPop
import com.zalnotix.module.trade.market.view.ChartSettingsActivity
import com.zalnotix.module.trade.market.view.ChartSettingsAdapter
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.user.login.view.LoginActivity
import com.zalnotix.module.user.setting.notifications.view.NotificationManagerActivity
import com.zalnotix.module.user.setting.security.view.DeviceManageActivity
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import com.zalnotix.module.trade.widgets.PoorContentRemoveAction
import app.foryou.ForYouCalendarToggle
import app.foryou.ForYouDislikeAction
import app.foryou.ForYouUninterestedAction
import app.foryou.ForYouPoorQualityAction
import app.kline.ChartSettings
import app.util.DialogHelper.NegativeCallback
import app.util.DialogHelper.PositiveCallback
import analytics.EventTracker
import dialog.TradeDialogCallback
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as ValueFunction
import io.reactivex.functions.Predicate as ValuePredicate
import action.CalendarEventsQuery
import indicator.IndicatorType
import com.zalnotix.module.base.widgets.LoadingLayout.OnReloadListener
import menu.ForYouActionsMenu
import com.tbruyelle.rxpermissions2.Permission
import contract.BaseSecurity2FAPresenter
import locator.ServiceLocator2
import top.defaults.view.DateTimePickerView
import app.util.AppUtils
import java.util.Calendar

// Shared callback for many screens: caseId selects what is done with target.
@Suppress("UNCHECKED_CAST")
class MultiActionListener(val target: Any, val caseId: Int) : DateTimePickerView.OnSelectedDateChangedListener, Consumer<Any?>,
    OnSuccessListener<Any?>, ValueFunction<Any?, Any?>, ValuePredicate<Any?>,
    DataFactory.CciFactory, ChartSettingsAdapter.IndicatorChangeListener, LoadingLayout.LoadingRetryListener,
    PositiveCallback, NegativeCallback, ActivityResultCallback<Any?>,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
    OnReloadListener {

    /**
     * Reorders the activity's child indicator list first and only then redraws the adapter bound
     * to it, so the rows reflect the new order.
     */
    override fun onIndicatorChanged() {
        (target as ChartSettingsActivity).run {
            ChartSettingsActivity.arrangeIndicators(childIndicators, false)
            childAdapter.notifyDataSetChanged()
        }
    }

    /**
     * caseId 4 handles the camera permission result; every other case passes value to target as a
     * function.
     */
    override fun accept(value: Any?) {
        when (caseId) {
            3 ->
                (target as (Any?) -> Any?).invoke(value)
            // The emitted value must be a Permission here, or the cast throws.
            4 -> (target as WebViewFragment).onCameraPermission(value as Permission)
            5 ->
                (target as (Any?) -> Any?).invoke(value)
            else ->
                (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Any caseId not listed falls through to the LoginActivity branch, so a new case has to be
     * added above else.
     */
    override fun onAction() {
        when (caseId) {
            13 -> {
                EventTracker.trackEvent("overtimeLogin", "open", "app", "login")
                (target as InterceptorReceiver).routeToEntry(true)
            }
            14 -> (target as PositionsOrderInfoFragment).requireActivity().finish()
            15 -> (target as UpdatePositionsActivity).apply {
                // updatePending is reset before finish() so anything that reads it while the
                // activity closes sees false.
                updatePending = false
                finish()
            }
            // The presenter held by presenterHelper must be a BaseSecurity2FAPresenter, or the
            // cast throws.
            17 -> ((target as Security2FAActivity).presenterHelper.get() as BaseSecurity2FAPresenter)
                .set2FAStatus(2, true, "")
            19 -> (target as TradeDialogCallback).complete(true)
            else -> (target as LoginActivity).loginFragment?.openVerifyEmailMobile()
        }
    }

    /**
     * Retry and reload share one path, so the LoadingLayout retry and the reload listener trigger
     * the same request.
     */
    override fun onRetry() = onReload()

    override fun onReload() {
        when (caseId) {
            // Case 12 reloads the notification screen's data; every other caseId treats target as
            // InstrumentNewsDialog and requests news again.
            12 -> (target as NotificationManagerActivity).initData()
            else -> (target as InstrumentNewsDialog).requestNews(true, true)
        }
    }

    /**
     * With only an else branch, every caseId handles the tap as a PopularIndicatorView tab change.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (caseId) {
            else -> (target as PopularIndicatorView).run {
                // Throws if position is out of range.
                val symbol = items[position] as String
                // Tapping the tab already selected does nothing, ignoring case, so "abc" selected
                // and "ABC" tapped fires no callback. Otherwise the symbol is stored first, then
                // the callback gets it and the list redraws to move the highlight.
                if (!selectedTab.equals(symbol, ignoreCase = true)) {
                    selectedTab = symbol
                    selectCallBack?.invoke(symbol)
                    indicatorAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The picked date goes to the start or the end field depending on isPickingStart and is
     * formatted with the popup's dateFormat.
     */
    override fun onSelectedDateChanged(calendar: Calendar) {
        (target as FilterHistoryPop).run {
            val startDate = dateFormat.format(calendar.time)
            binding.run {
                if (isPickingStart) {
                    // Both branches clear the highlight of the current time option, since a
                    // hand-picked date no longer matches it.
                    highlightTimeOption(timeType, false)
                    startCalendar = calendar
                    tvStartTime.text = startDate
                } else {
                    highlightTimeOption(timeType, false)
                    endCalendar = calendar
                    tvEndTime.text = startDate
                }
            }
            // timeType is reset only after highlightTimeOption has used the old value. Swapping
            // the order would pass -1 and leave the old option highlighted.
            timeType = -1
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        (target as FeedForYouFragment).run {
            // Taps that AppUtils.isFastClick reports within 500 ms on this view, a null adapter
            // and positions outside adapter.data are all ignored before any cast of the item.
            if (!AppUtils.isFastClick(500L, view) && adapter != null && position >= 0 &&
                position < adapter.data.size
            ) {
                val item = adapter.data[position] as ForYouMultipleItem
                val itemType = item.itemType
                // articleId falls back to an empty string when the item has no info or id, so the
                // menu actions always get a non-null value.
                val articleId = item.info?.id?.toString() ?: ""
                // Item types other than 1, 2 and 3 do nothing.
                when (itemType) {
                    // strategy
                    1 -> {
                        if (view.id == R.id.llSymbolRoot) {
                            val ctx = context
                            val symbol = item.info?.strategyContent?.symbol
                            // The order page opens only when a symbol exists and the fragment
                            // still has a context, which it lacks once detached.
                            if (!symbol.isNullOrEmpty() && ctx != null) {
                                (ServiceLocator2.getInstance().tradeProvider)
                                    .openOrderPage(ctx, symbol, "news_list", "home_page")
                            }
                        } else if (view.id == R.id.ivVerticalDots) {
                            // The strategy overflow menu offers two dislike actions that differ
                            // only in their last argument, 1 and 0.
                            ForYouActionsMenu.show(
                                activity,
                                ForYouDislikeAction(adapter, position, articleId, 1),
                                ForYouDislikeAction(adapter, position, articleId, 0)
                            )
                        }
                    }

                    // news daily change
                    2 -> {
                        if (view.id == R.id.llNewsDailyChange) {
                            val ctx = context
                            val symbol: String? = item.info?.newsContent?.instrument?.symbol
                            // As for strategies, the order page needs both a non-empty instrument
                            // symbol and a context.
                            if (!symbol.isNullOrEmpty() && ctx != null) {
                                (ServiceLocator2.getInstance().tradeProvider)
                                    .openOrderPage(ctx, symbol, "news_list", "home_page")
                            }
                        } else if (view.id == R.id.ivVerticalDots) {
                            // News items pair the uninterested action with
                            // PoorContentRemoveAction, while calendar items below use
                            // ForYouPoorQualityAction instead.
                            ForYouActionsMenu.show(
                                activity,
                                ForYouUninterestedAction(adapter, position, articleId),
                                PoorContentRemoveAction(adapter, position, articleId)
                            )
                        }
                    }

                    // calendar
                    3 -> {
                        if (view.id == R.id.calendarRemind) {
                            val userProvider = ServiceLocator2.getInstance().userProvider
                            // A logged-out user is sent to the settings page and the whole click
                            // handler returns; a null userProvider skips this check and goes on.
                            if (userProvider != null && !userProvider.isLoggedIn) {
                                userProvider.openSettingsPage(getContext())
                                return
                            }
                            val id = item.info?.id
                            if (id != null) {
                                // A missing isAdded counts as false and goes to both the calendar
                                // update and ForYouCalendarToggle, which also gets the item and
                                // position so the row can be updated afterwards.
                                val newAdd = item.info?.calendarContent?.isAdded
                                    ?: false
                                val title =
                                    item.info?.calendarContent?.title ?: ""
                                val time = item.info?.calendarContent?.time
                                // time is treated as seconds; without it, the current time is
                                // converted from milliseconds, so 5000 ms becomes 5.
                                val startTime = if (time != null) time.toLong() else System.currentTimeMillis() / 1000
                                CalendarEventsQuery.updateCalendarEvent(
                                    newAdd,
                                    id.toString(),
                                    title,
                                    startTime,
                                    "data",
                                    ForYouCalendarToggle(
                                        item,
                                        newAdd,
                                        adapter,
                                        position
                                    )
                                )
                            }
                        } else if (view.id == R.id.ivVerticalDots) {
                            ForYouActionsMenu.show(
                                activity,
                                ForYouUninterestedAction(adapter, position, articleId),
                                ForYouPoorQualityAction(adapter, position, articleId)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the first period value of the CCI indicator from ChartSettings; an empty period list
     * throws IndexOutOfBoundsException.
     */
    override fun getCci(): Int = ChartSettings.findIndicator(IndicatorType.CCI, false).periodLists[0].value

    /**
     * Task success results are passed to target as a function, and whatever it returns is
     * discarded.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    /**
     * Case 1 ignores value and returns the BaseInfo given at construction. Any other case maps
     * value through target and casts the result to a nullable List, which throws if the function
     * returns anything else.
     */
    override fun apply(value: Any): Any? = when (caseId) {
        // keeps the given info when the request fails
        1 -> target as BaseInfo<*>
        else -> (target as (Any?) -> Any?).invoke(value) as List<*>?
    }

    /**
     * Filters by invoking target; a null or non-Boolean result throws on the cast.
     */
    override fun test(value: Any): Boolean = (target as (Any?) -> Any?).invoke(value) as Boolean

    override fun onActivityResult(result: Any?) {
        (target as DeviceManageActivity).run {
            result as ActivityResult
            // Only RESULT_OK with a device_id extra changes anything; other results leave the
            // device list alone.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("device_id")?.let { deviceId ->

                    devices?.let { devices ->
                        val iterator = (devices as MutableList<LoginDevicesInfo>).iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().deviceId == deviceId) {
                                iterator.remove()
                                // break stops at the first match, so any later entries with the
                                // same id stay in the list.
                                break
                            }
                        }
                    }
                    // A null list is replaced by an empty one before the screen is refreshed.
                    onDevicesLoaded(devices ?: arrayListOf())
                }
            }
        }
    }

}
