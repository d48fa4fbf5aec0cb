/*
 * Decides, through isTrackingDisabled, whether custom event logging can proceed. It combines the
 * SDK's limit-event-usage setting, the data-processing restriction and a service lookup whose
 * result is cached on CustomEventsLogger.
 */
package app.analytics.facebook

import android.content.Context

import androidx.annotation.RestrictTo

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import com.facebook.FacebookSdk
import com.facebook.internal.Utility

/**
 * 检查SDK状态，并判断事件服务是否可用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventTrackingGate {
    /**
     * Membership is checked by exact, case-sensitive string comparison.
     */
    @JvmField
    val SUBSCRIPTION_EVENT_NAMES: Set<String> =
        setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

    @JvmStatic
    val isTrackingDisabled: Boolean
        get() {

            // A flagged shield makes the getter return false without evaluating anything.
            if (CrashShieldHandler.isObjectCrashing(EventTrackingGate::class.java)) {
                return false
            }
            return try {
                // True only when limit-event-usage is off, data processing is not restricted and
                // the service resolves; the && chain skips later checks once one fails.
                !FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !Utility.isDataProcessingRestricted() && (if (CrashShieldHandler.isObjectCrashing(CustomEventsLogger::class.java)) false else try {
                    // 服务是否可用只查询一次，之后使用缓存的结果
                    if (CustomEventsLogger.isServiceAvailable == null) {
                        val context: Context = FacebookSdk.getApplicationContext()
                        // A null lookup is stored as false, so this getter does not look the
                        // service up again after a miss.
                        CustomEventsLogger.isServiceAvailable = CustomEventsLogger.resolveService(context) != null
                    }
                    CustomEventsLogger.isServiceAvailable ?: false
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(
                        throwable,
                        CustomEventsLogger::class.java
                    )
                    false
                })
            } catch (throwable: Throwable) {
                CrashShieldHandler.handleThrowable(
                    throwable,
                    EventTrackingGate::class.java
                )
                false
            }
        }
}
