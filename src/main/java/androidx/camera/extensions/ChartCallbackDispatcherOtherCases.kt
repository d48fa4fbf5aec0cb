// The roles of androidx.camera.extensions.ChartCallbackDispatcher that nothing constructs (built or buildable callers: HomeCalendarFragment kind 22, MiniChartGroupView 19, BaseTradingViewFragment 5; AnalyticsCore's 20 is the Crashlytics analytics-connector handler, a copy of Firebase internals): onItemLongClick, onItemClick kinds 7/10/14/15, onDismiss, onRetry, onAvailable, onSuccess, the RetryDialog ObservableOnSubscribe, get, onCanceled, onShowing, accept, attachCompleter, apply, onFragmentResult; they name what exists nowhere (analyticsevents.*, crashlog.*, crashlytics.*, deferral.*, functions.ValueFunction, links.LinkUtils, listeners.TabClickListener, reactive.*, ExtensionsManager.b, SNSVideoIdentFragment.W2, ...) and interfaces that exist nowhere; moved out unchanged with the original imports. Not built.
class ChartCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Void?>,
    Supplier<Int>,
    LoadingLayout.LoadingRetryListener,
    BaseQuickAdapter.OnItemLongClickListener,
    Consumer<Any?>,
    SingleSubscribeHandler<Any?>,
    TradeRecFragment.OnFavAddListener,
    BaseQuickAdapter.OnItemClickListener,
    BasePopupWindow.OnPopupWindowShowListener,
    FragmentResultListener,
    DialogHelper.PositiveCallback,
    OnSuccessListener<Any?>,
    OnCanceledListener,
    BaseKLineChartView.OnChartListener,
    DeferredValue.Handler<Any?>,
    ObservableSubscribeHandler<Any?>,
    ValueFunction<Any?, Any?> {
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int,
    ): Boolean {
        // This method does not look at kind. Every long click assumes the target is a
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResultLauncher
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentResultListener
import app.dialog.FavFilterItem
import app.kline.ChartDataCallback
import app.kline.ChartDataTransform
import app.lambdas.ReflectiveDispatcher
import app.trade.IndicatorPresenter2
import app.ui.callbacks.OpenStreamDialog
import app.ui.callbacks.RetryDialog
import app.util.AppUtils
import app.util.DateUtils
import app.util.DialogHelper
import analytics.EventTracker
import analytics.bridge.AnalyticsCore
import analyticsevents.BlockingEventLogger
import analyticsevents.BreadcrumbReceiver
import analyticsevents.DirectEventLogger
import breadcrumbs.BreadcrumbHandler
import crashlog.CrashLogger
import crashlytics.AnalyticsBridge
import crashlytics.ConnectorListener
import deferral.DeferredValue
import deferral.ValueProvider
import io.reactivex.functions.Consumer
import functions.ValueFunction
import links.LinkUtils
import listeners.TabClickListener
import notifications.NotificationAnalytics
import reactive.ObservableSubscribeHandler
import reactive.SingleSubscribeHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ft.sdk.garble.utils.TrackLog
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.KLineEntity
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zalnotix.app.home.view.HomeCalendarFragment
import com.zalnotix.app.home.vm.HomeBranchFunction
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.AccountInfoPop
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.trade.dialog.StockFilterMultiItem
import com.zalnotix.module.trade.dialog.TradeListFilterFavDialog
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog
import com.zalnotix.module.trade.market.view.IndicatorActivity
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.view.KLineCandle
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.trade.trade.view.TradeRecFragment
import com.zalnotix.module.trade.widgets.BaseTradeInfoTitle
import com.zalnotix.module.trade.widgets.ZalnotixLeverageView
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView
import com.zalnotix.module.user.R
import com.zalnotix.module.user.message.notifications.view.NotificationDetailsActivity
import com.zalnotix.module.user.message.notifications.view.NotificationsFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.i_2
import razerdp.basepopup.BasePopupWindow
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        i: Int,
    ): Boolean {
        // This method does not look at kind. Every long click assumes the target is a
        // NotificationsFragment.
        val flag = target as NotificationsFragment
        // The pressed position i goes to the confirm listener, which receives it when the delete
        // button is used.
        val dialog = DialogHelper.createCenterButtonsDialog(flag.attachedContext, "", flag.getString(R.string.tip_notification_delete), flag.getString(R.string.all_cancel), flag.getString(R.string.all_delete), TabClickListener(flag, i, 0))
        flag.deleteDialog = dialog
        if (dialog != null) {
            dialog.show()
        }
        // Returning true consumes the long press.
        return true
    }

    // onItemClick's kinds 7, 10, 14 and 15 (only kind 22, HomeCalendarFragment, is constructed; its LinkUtils.detailLink/detailLauncher are now WebUrls.buildEconomicDetailUrl/settingsLauncher):
            7 -> {
                val recFragment = target as TradeRecFragment
                if (AppUtils.isDoubleClick(view)) {
                    TradeDetailsActivity.launch(
                        recFragment.context,
                        (recFragment.visibleItems[i] as CategoriesMultipleItem).mSymbol,
                        "recommend",
                        "favorite_page",
                    )
                }
            }
            10 -> ZalnotixLeverageView.onOptionClick(target as ZalnotixLeverageView, i)
            14 -> {
                val dialog = target as TradeListFilterFavDialog
                val list = dialog.categoryItems
                // Positions past the end of the list are ignored.
                if (i <= list.size - 1) {
                    val item = list[i] as FavFilterItem
                    // Tapping the category that is already active does nothing.
                    if (!item.type.equals(dialog.category, ignoreCase = true)) {
                        // Selected items are collected first and cleared afterwards, so exactly
                        // one item, the tapped one, is left selected.
                        val list2 = ArrayList<Any?>()
                        for (item1 in list) {
                            if ((item1 as FavFilterItem).selected) {
                                list2.add(item1)
                            }
                        }
                        for (item1 in list2) {
                            (item1 as FavFilterItem).selected = false
                        }
                        item.selected = true
                        dialog.category = item.type
                        val ofFavFilter2 = dialog.favAdapter
                        if (ofFavFilter2 != null) {
                            ofFavFilter2.notifyDataSetChanged()
                        }
                    }
                }
            }
            15 -> {
                val dialog = target as TradeListFilterStockDialog
                val list2 = dialog.filterItems
                if (i <= list2.size - 1) {
                    val item2 = list2[i] as StockFilterMultiItem
                    val itemType2 = item2.viewType
                    // Only view types 1 and 2 react to taps, and a row with no info is ignored.
                    if (itemType2 == 1 || itemType2 == 2) {
                        val stockFilterItem = item2.info
                        if (stockFilterItem == null) {
                            return
                        }
                        val parameter2 = stockFilterItem.type
                        if (itemType2 == 1) {
                            // Picking the market that is already selected changes nothing.
                            if (!parameter2.equals(dialog.marketCode, ignoreCase = true)) {
                                val list3 = ArrayList<Any?>()
                                for (item3 in list2) {
                                    if ((item3 as StockFilterMultiItem).viewType == 1) {
                                        list3.add(item3)
                                    }
                                }
                                for (item3 in list3) {
                                    val stockFilterItem2 = (item3 as StockFilterMultiItem).info
                                    stockFilterItem2?.isSelected = false
                                }
                                stockFilterItem.isSelected = true
                                dialog.marketCode = parameter2
                                // Any industry choice is dropped whenever the market changes.
                                dialog.industryCode = ""
                                // Market and industry codes are updated before the list is
                                // rebuilt.
                                dialog.buildFilterItems()
                                val ofStockFilter3 = dialog.stockAdapter
                                if (ofStockFilter3 != null) {
                                    ofStockFilter3.notifyDataSetChanged()
                                }
                            }
                        } else if (!parameter2.equals(dialog.industryCode, ignoreCase = true)) {
                            val list4 = ArrayList<Any?>()
                            for (item4 in list2) {
                                if ((item4 as StockFilterMultiItem).viewType == 2) {
                                    list4.add(item4)
                                }
                            }
                            for (item4 in list4) {
                                val stockFilterItem3 = (item4 as StockFilterMultiItem).info
                                stockFilterItem3?.isSelected = false
                            }
                            stockFilterItem.isSelected = true
                            dialog.industryCode = parameter2
                            val ofStockFilter4 = dialog.stockAdapter
                            if (ofStockFilter4 != null) {
                                ofStockFilter4.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

    override fun onDismiss() {
        when (kind) {
            // Kind 13 only dismisses the dialog.
            13 -> (target as Dialog).dismiss()
            23 -> {
                val accountInfoPop = target as AccountInfoPop
                // The event is tracked before the open-account dialog is shown.
                EventTracker.trackEvent("accountSwichAuthen", "open", "link", "openAccount")
                val openStreamDialog = OpenStreamDialog(
                    accountInfoPop.context,
                    NavigationTarget.GO_TO_OPEN_LIVE
                )
                openStreamDialog.show()
            }
            else -> {
                val indicatorActivity = target as IndicatorActivity
                // If the presenter is no longer there, nothing is saved.
                val presenter = indicatorActivity.presenterHelper.getPresenter() as IndicatorPresenter2?
                if (presenter != null) {
                    presenter.save()
                }
            }
        }
    }

    override fun onRetry() {
        val notificationsActivity = target as NotificationDetailsActivity
        // A retry reloads the data from the start.
        notificationsActivity.initData()
    }

    override fun onAvailable(provider: ValueProvider<Any?>) {
        val bridge = target as AnalyticsBridge
        val logger = CrashLogger.instance
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as AnalyticsCore
        val eventLogger = DirectEventLogger(connector)
        val listener = ConnectorListener()
        // Prefer the Crashlytics origin, fall back to the legacy one
        var handle: i_2? = connector.registerListener("clx", listener)
        // A null handle means registration under "clx" failed, so the "crash" origin is tried
        // next.
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                TrackLog.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null,
                )
            }
            handle = connector.registerListener("crash", listener)
            // The upgrade warning is logged only when the fallback origin succeeded.
            if (handle != null) {
                TrackLog.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null,
                )
            }
        }
        // A handle from either origin counts as success.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            val unit = TimeUnit.MILLISECONDS
            val blockingLogger = BlockingEventLogger(eventLogger)
            // Holding the bridge lock makes the handler hand-off and all four assignments one step
            // for any other code that also locks on the bridge.
            synchronized(bridge) {
                val handlers = bridge.pendingHandlers
                // Handlers queued on the bridge before the connector arrived are moved onto the
                // new receiver here, so none of them are lost.
                for (handler in handlers) {
                    breadcrumbReceiver.registerHandler(handler as BreadcrumbHandler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.eventReceiver = blockingLogger
                bridge.breadcrumbSource = breadcrumbReceiver
                bridge.eventLogger = blockingLogger
            }
            return
        }
        // Reached only when both origins returned null.
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            17 -> {
                (target as ReflectiveDispatcher).invoke(result)
            }
            else -> {
                val firebaseMessaging = target as FirebaseMessaging
                // A null message skips both logging and the call after it.
                val remoteMessage = result as CloudMessage?
                if (remoteMessage != null) {
                    // Receipt is logged before the messaging instance is called.
                    NotificationAnalytics.logReceived(remoteMessage.a)
                    firebaseMessaging.e()
                }
            }
        }
    }

    /**
     * Nothing is emitted on subscribe. The emitter goes to the dialog's dismiss listener, so the
     * result depends on the dismissal.
     */
    override fun onSubscribe(emitter: ObservableEmitter<Any?>) {
        (target as RetryDialog).setOnDismissListener(com.ixrevan.sns.core.widget.applicantData.c_2(emitter, 3))
    }

    override fun get(): Int {
        // Android gives this value in pixels per second.
        return (target as ViewConfiguration).scaledMaximumFlingVelocity
    }

    override fun onCanceled() {
        (target as Function2<Boolean, String, Unit>).invoke(false, "The user cancelled the payment")
        // A failure to update the profile is swallowed and does not change the cancellation
        // result.
        try {
            SensorsDataAPI.sharedInstance().profileSet("support_googlepay", false)
        } catch (e: Exception) {
        }
    }

    override fun onShowing() {
        BaseTradeInfoTitle.onPopupShowing(target as BaseTradeInfoTitle)
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kinds 4 and 16 behave the same way.
            4 -> (target as HomeBranchFunction).invoke(value)
            9 ->
                (target as ReflectiveDispatcher).invoke(value)
            16 -> (target as HomeBranchFunction).invoke(value)
            // Kinds 25 and 27 and every kind not listed all forward to a ChartDataCallback.
            25 -> (target as ChartDataCallback).invoke(value)
            27 -> (target as ChartDataCallback).invoke(value)
            else -> {
                val chartDataCallback = target as ChartDataCallback
                chartDataCallback.invoke(value)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        // Whatever this returns is used only as the future's debug tag.
        return ExtensionsManager.b(target as ExtensionsManager, completer)
    }

    override fun apply(value: Any?): Any? {
        // A non-list result throws ClassCastException. A null result passes through as null.
        return (target as ChartDataTransform).invoke(value) as List<*>?
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Kind 11 routes to the photo preview handler. Every other kind assumes an
            // SNSVideoIdentFragment.
            11 ->
                com.ixrevan.sns.internal.features.presentation.preview.photo.identity.a_2.b(
                    target as com.ixrevan.sns.internal.features.presentation.preview.photo.identity.a_2,
                    requestKey,
                    bundle,
                )
            else ->
                SNSVideoIdentFragment.W2(target as SNSVideoIdentFragment, requestKey, bundle)
        }
    }
