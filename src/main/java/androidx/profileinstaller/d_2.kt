/*
 * Packs a kind code and two untyped references into a Runnable so that one class can carry many
 * small deferred tasks. When run is called, it casts target and payload to the types that kind
 * expects and performs that single task. The tasks include profile-installer startup, analytics
 * event sending, value collection, task completion, CPU readings, CDN cache work and view layout
 * changes. Because both fields are Any?, a caller must pair each kind with matching target and
 * payload types, or the cast throws ClassCastException.
 */
package androidx.profileinstaller

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.facebook.GraphRequestBatch
import com.facebook.appevents.AppEvent
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.login.LoginLogger
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.util.Timer
import com.jallelor.sdk.class_.byte_
import com.jallelor.sdk.class_.try_
import com.ixrerex.core.cdn.CDNCache
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.PopPositionMarginLevelBinding
import com.zalnotix.module.trade.widgets.PositionMarginLevelPop
import com.zalnotix.module.user.databinding.FrgMainMineBinding
import com.zalnotix.module.user.mine.view.MineFragment
import components.LazyProviderSet
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import eventprocessing.EventProcessor
import eventprocessing.EventServiceClient
import inject.ValueProvider
import java.util.concurrent.ExecutorService
import metrics.CpuReadingCollector
import progress.BatchProgressReporter
import sampling.SamplePair
import sampling.SampleRecorder
import work.ValueSource

// Runs one of several tasks, selected by kind.
class d_2(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * Each branch returns right after its task, so one task runs per call. Kind 4 and any kind
     * without its own branch reach the else branch and take its mine-fragment path.
     */
    override fun run() {
        when (kind) {
            0 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, payload as Context)
                return
            }

            // Casts target to the batch callback type and calls its b(). payload must still be a
            // BatchProgressReporter, or the cast throws.
            1 -> {
                val callback = target as GraphRequestBatch.a_2
                val launch = payload as BatchProgressReporter
                val batch = launch.batch
                (callback as GraphRequestBatch.b).b()
                return
            }

            2 -> {
                val applicationId = target as String
                val event = payload as AppEvent
                // The shield skips the whole send while EventProcessor is flagged as crashing. Any
                // throwable inside is passed to the shield instead of leaving run.
                if (!CrashShieldHandler.isObjectCrashing(EventProcessor::class.java)) {
                    try {
                        // The single event is wrapped in a one-element list because sendEvents
                        // takes a list.
                        val copyAndAppendToPurgeableQueue = listOf(event)
                        // A second, inner shield guards the client on its own, so a client failure
                        // is reported under EventServiceClient rather than EventProcessor.
                        if (!CrashShieldHandler.isObjectCrashing(EventServiceClient::class.java)) {
                            try {
                                EventServiceClient.instance.sendEvents(
                                    EventServiceClient.EventKind.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    copyAndAppendToPurgeableQueue
                                )
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(EventServiceClient::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(EventProcessor::class.java, e)
                    }
                }
                return
            }

            3 -> {
                // Passes the two strings from target and payload together with an empty float
                // array.
                ViewOnClickListener.a(target as String, payload as String, FloatArray(0))
                return
            }

            5 -> {
                val loginLogger = target as LoginLogger
                val bundle = payload as Bundle
                // Same shield pattern as kind 2: the bundle is logged under the login heartbeat
                // name, and failures go to the shield for LoginLogger.
                if (!CrashShieldHandler.isObjectCrashing(LoginLogger::class.java)) {
                    try {
                        loginLogger.b.b(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(LoginLogger::class.java, e)
                    }
                }
                return
            }

            6 -> {
                val collector = target as LazyProviderSet
                val statsEvent = payload as ValueProvider
                // Holding the collector's lock makes the null check and the following add a single
                // step for any other code that synchronizes on the same collector.
                synchronized(collector) {
                    // While resolvedValues is null, the provider is queued unresolved. Once the
                    // list exists, the provider's get() runs at once and its value is stored
                    // instead.
                    if (collector.resolvedValues == null) {
                        collector.pendingProviders.add(statsEvent)
                    } else {
                        collector.resolvedValues.add(statsEvent.get())
                    }
                }
                return
            }

            7 -> {
                val provider = target as ValueSource
                @Suppress("UNCHECKED_CAST")
                val completionSource = payload as TaskCompletionSource<Any?>
                // Completes the task with the computed result, or with the exception if compute
                // throws. Only Exception is caught, so an Error escapes run.
                try {
                    completionSource.setResult(provider.compute())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
                return
            }

            8 -> {
                val cpuCollector = target as CpuReadingCollector
                val timer = payload as Timer
                val metricsIfMeasurementSuccessful = cpuCollector.readCpuMetric(timer)
                // A null reading means the measurement failed, and nothing is added to readings.
                if (metricsIfMeasurementSuccessful != null) {
                    cpuCollector.readings.add(metricsIfMeasurementSuccessful)
                }
                return
            }

            9 -> {
                val inst = target as SampleRecorder
                val sample = payload as SamplePair
                // Unpacks the pair and records its first and second components in order.
                inst.record(sample.first, sample.second)
                return
            }

            10 -> {
                val reader = target as try_
                val request = payload as byte_
                // Hands both references to the static H2 on try_.
                try_.H2(reader, request)
                return
            }

            else -> {
                // Kinds 11 and 12 are split out by nesting: 11 skips to the CDN code at the
                // bottom, 12 to the indicator code, and any other kind runs the mine-fragment
                // code.
                if (kind != 11) {
                    if (kind != 12) {
                        val binding = target as FrgMainMineBinding
                        val mineFragment = payload as MineFragment
                        // The full scroll happens before npsEnabled is cleared on the fragment.
                        binding.scrollView.fullScroll(130)
                        mineFragment.npsEnabled = false
                        return
                    }
                    val pop = target as PopPositionMarginLevelBinding
                    val view = payload as PositionMarginLevelPop
                    val layoutParams = pop.indicator.layoutParams
                    val params = layoutParams as LinearLayout.LayoutParams
                    // Integer division halves the width. For example, anchorOffset 300, width 41
                    // and a dimension of 45 px give a right margin of 300 - 20 - 45 = 235.
                    params.rightMargin =
                        view.anchorOffset - (pop.indicator.width / 2) - ViewUtils.dimenToPixelSize(R.dimen.base15dp)
                    // Assigning layoutParams back makes the view request a new layout, so the
                    // changed margin takes effect.
                    pop.indicator.layoutParams = params
                    return
                }
                val cache = target as CDNCache
                val executorService = payload as ExecutorService
                // Passes the cache and the executor to the static CDNCache.a.
                CDNCache.a(cache, executorService)
                return
            }
        }
    }
}
