/*
 * Runs one deferred job chosen by taskType. The jobs are a surface processor step, pending-event
 * processing, a timed event flush, a memory-state check, an upload of the Adjust id, or a
 * quotation subscription over the web socket. Codes 2 and 3 are guarded by CrashShieldHandler: the
 * job is skipped when its class is marked as crashing, and Throwables are passed to the handler.
 */
package androidx.camera.core.processing

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.facebook.appevents.AppEventsLogger
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import operation.OperationHelper
import locator.ServiceLocator2
import u1.MemoryMonitor
import u0.Logger2
import w0.EventFlusher
import w0.FlushTrigger
import w0.PendingEvents
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.HashSet

/** Runs one of several background tasks, chosen by [taskType]. */
class f(val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> DefaultSurfaceProcessor.f()
            2 -> if (!CrashShieldHandler.isObjectCrashing(EventFlusher::class.java)) {
                try {
                    // The stored future is cleared before the flush, so it is already null even if
                    // flushing throws. The flush is skipped when the behavior is EXPLICIT_ONLY.
                    EventFlusher.scheduledFuture = null
                    if (AppEventsLogger.b_3.getFlushBehavior() != AppEventsLogger.a_2.EXPLICIT_ONLY) {
                        EventFlusher.flush(FlushTrigger.TIMER)
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(EventFlusher::class.java, e)
                }
            }
            1 -> PendingEvents.process()
            3 -> if (!CrashShieldHandler.isObjectCrashing(MemoryMonitor::class.java)) {
                try {
                    // A null system service is turned into a NullPointerException, which is caught
                    // by the Exception clause below without reaching the handler.
                    val am = (Logger2.getApplicationContext()
                        .getSystemService(Context.ACTIVITY_SERVICE)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")) as ActivityManager
                    MemoryMonitor.checkProcessState(am)
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(MemoryMonitor::class.java, e)
                }
            }
            // getAdid is read once for the check and again for the upload. The upload runs only
            // when the first read is non-empty.
            4 -> if (!TextUtils.isEmpty(Adjust.getAdid())) {
                OperationHelper.uploadAdjustId(Adjust.getAdid())
            }
            else -> {
                // Codes 5 and above, and negative codes, end here. The HashSet drops duplicate
                // trade codes, and its iteration order is not defined.
                val tradeCodeSet: MutableSet<String> = HashSet()
                if ((ServiceLocator2.getInstance().userProvider).isSessionValid()) {
                    tradeCodeSet.addAll(TradeDataManager.shareManager().getTradeCodes())
                }
                val sb = StringBuilder()
                for (tradeCode in tradeCodeSet) {
                    sb.append(tradeCode).append(",")
                }
                // The builder is empty when the session is invalid or there are no codes, and then
                // nothing is sent. Otherwise the trailing comma is removed, so codes A and B send
                // "A,B" or "B,A".
                if (!TextUtils.isEmpty(sb)) {
                    WebSocketManager.getInstance()
                        .sendQuotationMsg(sb.deleteCharAt(sb.length - 1).toString())
                }
            }
        }
    }
}
