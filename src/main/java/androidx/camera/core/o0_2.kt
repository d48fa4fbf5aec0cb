package androidx.camera.core

import android.app.Activity
import android.content.Intent
import android.webkit.JsResult

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity

import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.codeless.b_2
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.RxUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.BaseWebFragment
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.alert.view.PriceAlertDialog
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import com.zalnotix.module.user.setting.security.presenter.NetworkDetectionPresenter

import alert.AlertRemovedConsumer
import analytics.EventTracker
import app.alert.api.AlertApi
import trade.event.OrderEvent
import app.util2.ActivityStackManager
import app.util2.DialogHelper
import listener.PriceAlertDeleteObserver
import network.ServiceFactory
import mvp.RxSchedulers

import io.reactivex.ObservableEmitter
import io.reactivex.internal.operators.single.d_2

import java.util.concurrent.atomic.AtomicReference

// Holds two captured values shared by several callbacks; kind selects what onClick does.
class o0_2(
    val kind: Int,
    val callback: Any?,
    val callbackExecutor: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>,
        DialogHelper.PositiveCallback,
        lh.o_2<Any?>,
        ViewIndexingTrigger.a_2,
        oh.g<Any?>,
        OnCompleteListener<Any?>,
        DialogHelper.NegativeCallback
{
    // Removes the matching monitors of a symbol once the server confirms the deletion.
    constructor(symbol: String, id: String) : this(5, id, symbol)

    // Returns at once when b_2's class is in the set from c2.a_2.a. Every failure, including ones
    // from the nested steps, goes to c2.a_2.a with the class it came from, so nothing is thrown
    // out of this callback.
    override fun a() {
        val appSettings = callback as FetchedAppSettings?
        val appId = callbackExecutor as String
        val skippedClasses = c2.a_2.a
        if (skippedClasses.contains(b_2::class.java)) {
            return
        }

        try {
            var enabledInternal = false
            // Null settings count as disabled.
            val codelessEnabled = appSettings != null && appSettings.j

            // Its own try block means a failure here only leaves enabledInternal false, so the
            // rest runs and nothing is scheduled.
            if (!skippedClasses.contains(com.facebook.e_2::class.java)) {
                try {
                    com.facebook.e_2.a.e()
                    enabledInternal = com.facebook.e_2.h.a()
                } catch (t: Throwable) {
                    c2.a_2.a(t, com.facebook.e_2::class.java)
                }
            }

            if (codelessEnabled && enabledInternal) {
                val codelessManager = b_2.a
                if (c2.a_2.a.contains(codelessManager)) {
                    return
                }

                try {
                    // The flag is set before the task is submitted, so later calls skip scheduling
                    // even if execute throws.
                    if (!b_2.h) {
                        b_2.h = true
                        com.facebook.a_2.d().execute(androidx.camera.core.processing.o_2(appId, 9))
                    }
                } catch (t: Throwable) {
                    c2.a_2.a(t, codelessManager)
                }
            }
        } catch (t: Throwable) {
            c2.a_2.a(t, b_2::class.java)
        }
    }

    override fun accept(arg: Any?) {
        val symbol = callbackExecutor as String
        val id = callback as String
        // Only a successful response touches the cache; a failed one leaves the monitors as they
        // were.
        if ((arg as BaseInfo).isSuccessful) {
            val monitorsBySymbol = TradeDataManager.shareManager().monitorsBySymbol
            if (monitorsBySymbol.containsKey(symbol)) {
                val monitorList = monitorsBySymbol.get(symbol) as List<MonitorInfo>?
                if (monitorList != null) {
                    // Matches are collected into a separate list first, so the stored list is not
                    // changed while it is being read. Ids compare case-insensitively, and every
                    // match is removed, duplicates included.
                    val filtered = monitorList.filterTo(ArrayList<MonitorInfo>()) {
                                id.equals(it.id, ignoreCase = true)
                            }
                    (monitorsBySymbol.get(symbol) as MutableList<MonitorInfo>?)?.let {
                        it.removeAll(filtered)
                        // The symbol's key is dropped once its list is empty, including a list
                        // that was already empty, so containsKey only finds symbols that still
                        // have monitors.
                        if (it.size == 0) {
                            monitorsBySymbol.remove(symbol)
                        }
                    }
                }
            }
        }
    }

    // The value returned here becomes the resolver's tag in CallbackToFutureAdapter.
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>
    ): Any? {
        return SurfaceRequest.h(
            callback as AtomicReference<*>,
            callbackExecutor as String,
            completer,
        )
    }

    // Kind 1 deletes an alert, 4 opens login, 7 cancels a JS dialog, 8 opens settings, and every
    // other kind opens the order close info.
    override fun onClick() {
        when (kind) {
            1 -> {
                val alertDialog = callback as PriceAlertDialog
                val info = callbackExecutor as PriceAlertInfo
                val companion = PriceAlertDialog.Companion
                // Monitors and alerts use different endpoints and different cache consumers. Both
                // are keyed by the dialog's symbol and the item's id.
                val deleteRequest = if (info.isMonitor) {
                    val id = info.id
                    val symbol = alertDialog.symbol
                    val response = RxUtils.mapResult(
                        ServiceFactory.INSTANCE.create(AlertApi::class.java).deleteMonitor(id)
                    )
                    d_2(response, o0_2(symbol, id))
                } else {
                    val id = info.id
                    val symbol = alertDialog.symbol
                    val response = RxUtils.mapResult(
                        ServiceFactory.INSTANCE.create(AlertApi::class.java).deleteAlert(id)
                    )
                    d_2(response, AlertRemovedConsumer(symbol, id))
                }
                // The scheduler helper is applied before PriceAlertDeleteObserver subscribes.
                deleteRequest.d(RxSchedulers.rxSingleSchedulerHelper()).a(PriceAlertDeleteObserver(alertDialog, info))
            }

            4 -> {
                val p = callback as IUserProvider
                val context = callbackExecutor as Activity
                EventTracker.trackOpenAccountModalBasic(
                    "tradeLimitByEmail", "verify", "none", "none"
                )
                p.openLoginPage(context)
            }
            7 -> {
                val wf = callback as BaseWebFragment
                val safeResult = callbackExecutor as JsResult?
                wf.isJsDialogShowing = false
                // The result may be null; the flag is cleared either way.
                safeResult?.cancel()
            }
            8 -> handleJsAppLoad()
            else -> {
                val context = callback as FragmentActivity
                val event = callbackExecutor as OrderEvent
                val companion = PositionsOrderInfoFragment.Companion
                // The activity stack is trimmed first, so the close info screen does not open on
                // top of the finished activities.
                ActivityStackManager.getInstance().finishActivitiesExceptTrade()
                PositionsCloseInfoActivity.startActivity(context, event.orderId, event.symbol)
            }
        }
    }

    override fun e(emitter: ObservableEmitter<Any?>) {
        NetworkDetectionPresenter.runDiagnostics(
            callback as kotlin.jvm.internal.a0_2,
            callbackExecutor as kotlin.jvm.internal.a0_2,
            emitter,
        )
    }

    // The task's outcome is ignored; the intent is always passed on.
    override fun onComplete(task: Task<Any?>) {
        val service = callback as EnhancedIntentService
        val intent = callbackExecutor as Intent

        service.a(intent)
    }

    private fun handleJsAppLoad() {
        val wf = callback as WebFragment
        val context = callbackExecutor as FragmentActivity
        wf.isLoginDialogShowing = false
        EventTracker.trackOvertimeLogin(
            "overtimeLogin", "open", "app", "login", null, null, null, null, null, null, null, 2032,
        )
        // When up is null no page opens, but the flag and the tracking call have already run.
        wf.up?.openSettingsPage(context)
    }
}
