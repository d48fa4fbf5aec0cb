// The roles of androidx.camera.core.PositiveCallbackDispatcher that nothing constructs (MonitorPresenter builds the monitor Consumer, TradeDialogs kind 4, WebSessionHandler kind 8): the codeless-indexing a(), attachCompleter, e() (NetworkDetectionPresenter.runDiagnostics), onComplete (EnhancedIntentService.a) and onClick kinds 1 (PriceAlertDialog delete through RxUtils/AlertRemovedConsumer/R8 single d_2) and 7 (BaseWebFragment.isJsDialogShowing); they name what exists nowhere; moved out unchanged. Not built.
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.zalnotix.module.user.setting.security.presenter.NetworkDetectionPresenter
import io.reactivex.ObservableEmitter
import android.webkit.JsResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.codeless.b_2
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.zalnotix.module.base.utils.RxUtils
import com.zalnotix.module.core.web.BaseWebFragment
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.alert.view.PriceAlertDialog
import alert.AlertRemovedConsumer
import app.alert.api.AlertApi
import listener.PriceAlertDeleteObserver
import network.ServiceFactory
import mvp.RxSchedulers
import io.reactivex.internal.operators.single.d_2
import java.util.concurrent.atomic.AtomicReference

// Holds two captured values shared by several callbacks; kind selects what onClick does.
class PositiveCallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>,
        DialogHelper.PositiveCallback,
        lh.o_2<Any?>,
        ViewIndexingTrigger.a_2,
        oh.g<Any?>,
        OnCompleteListener<Any?>,
        DialogHelper.NegativeCallback
{
    // Reads target as nullable app settings and extra as the app id. The whole body sits in a try,
    // so any Throwable is passed to c2.a_2.a together with b_2's class instead of leaving this
    // callback.
    override fun a() {
        val appSettings = target as FetchedAppSettings?
        val appId = extra as String
        val skippedClasses = c2.a_2.a
        // Nothing runs at all when b_2's class is already in the collection held at c2.a_2.a.
        if (skippedClasses.contains(b_2::class.java)) {
            return
        }

        try {
            var enabledInternal = false
            // The work below needs a non-null settings object whose j flag is set and also the
            // flag read at 54. A null settings object short-circuits to false before j is read.
            val codelessEnabled = appSettings != null && appSettings.j

            // enabledInternal stays false when e_2's class is in that collection or when either
            // call throws, and then the block at 60 is skipped.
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
                    // b_2.h is set to true before the task is queued, so later calls skip execute
                    // even if the queued work has not run yet.
                    if (!b_2.h) {
                        b_2.h = true
                        // The app id and the constant 9 go into the task object, which runs on the
                        // executor returned by com.facebook.a_2.d().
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

    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>
    ): Any? {
        // Whatever SurfaceRequest.h returns becomes attachCompleter's result, which
        // CallbackToFutureAdapter uses as the debug label of the future it builds.
        return SurfaceRequest.h(
            target as AtomicReference<*>,
            extra as String,
            completer,
        )
    }

    // Only kinds 1 and 7 act, and any other kind returns without effect.
    override fun onClick() {
        when (kind) {
            1 -> {
                val alertDialog = target as PriceAlertDialog
                val info = extra as PriceAlertInfo
                val companion = PriceAlertDialog.Companion
                // Monitor entries are deleted through deleteMonitor and plain alerts through
                // deleteAlert on the same API. Both responses pass through RxUtils.mapResult and
                // then to d_2, together with an object holding the dialog's symbol and the entry
                // id.
                val deleteRequest = if (info.isMonitor) {
                    val id = info.id
                    val symbol = alertDialog.symbol
                    val response = RxUtils.mapResult(
                        ServiceFactory.INSTANCE.create(AlertApi::class.java).deleteMonitor(id)
                    )
                    d_2(response, PositiveCallbackDispatcher(symbol, id))
                } else {
                    val id = info.id
                    val symbol = alertDialog.symbol
                    val response = RxUtils.mapResult(
                        ServiceFactory.INSTANCE.create(AlertApi::class.java).deleteAlert(id)
                    )
                    d_2(response, AlertRemovedConsumer(symbol, id))
                }
                // The request chosen above goes through d with the shared single-scheduler helper
                // and is then handed to a with an observer that holds both the dialog and the
                // alert info.
                deleteRequest.d(RxSchedulers.rxSingleSchedulerHelper()).a(PriceAlertDeleteObserver(alertDialog, info))
            }

            7 -> {
                val wf = target as BaseWebFragment
                val safeResult = extra as JsResult?
                wf.isJsDialogShowing = false
                safeResult?.cancel()
            }
        }
    }

    override fun e(emitter: ObservableEmitter<Any?>) {
        // This method emits nothing itself. Both captured values are cast to
        // kotlin.jvm.internal.a0_2 and passed, with the emitter, to
        // NetworkDetectionPresenter.runDiagnostics.
        NetworkDetectionPresenter.runDiagnostics(
            target as kotlin.jvm.internal.a0_2,
            extra as kotlin.jvm.internal.a0_2,
            emitter,
        )
    }

    override fun onComplete(task: Task<Any?>) {
        val service = target as EnhancedIntentService
        val intent = extra as Intent

        // The task argument is never read, so success and failure both pass the captured intent to
        // the service's a method.
        service.a(intent)
    }
}
