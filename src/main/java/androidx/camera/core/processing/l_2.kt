/*
 * Runnable that picks one of seven jobs by the integer a and casts b, c and d to the types that
 * job needs. Cases 0, 1, 2 and 5 forward to static helpers on camera and gauge classes. Case 3
 * refreshes app settings and gatekeepers from the network, caches them in preferences and
 * publishes a loading state. Case 4 reposts work onto an executor, and any other value submits a
 * network metric. If a value doesn't fit its case, the error appears only as a ClassCastException
 * at run time.
 */
package androidx.camera.core.processing

import android.app.Application
import android.content.Context
import androidx.camera.core.ImageProcessor
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FetchedAppSettings
import com.ft.sdk.garble.utils.TrackLog
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import executors.ExecutorHolder
import executors.ExecutorOptions
import org.json.JSONException
import org.json.JSONObject
import app.listener.AppSettingsFetcher
import app.listener.GatekeeperFetcher
import app.listener.SdkConfig
import app.listener3.AppContextHolder
import app.listener3.FeatureFlags
import logging.AutoLogging
import app.splash.MiscUtils
import transport.PerfMetricSubmitter
import appstate.ApplicationState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor takes its values as (b, a, c, d), so callers must pass the selector second,
 * unlike a_2, where it comes last.
 */
class l_2(
    val b: Any,
    val a: Int,
    val c: Any,
    val d: Any
) : Runnable {

    override fun run() {
        when (a) {
            0 -> InternalImageProcessor.a(
                b as InternalImageProcessor,
                c as ImageProcessor.Request,
                d as CallbackToFutureAdapter.Completer<*>
            )
            1 -> SurfaceProcessorNode.b(
                b as SurfaceProcessorNode,
                c as SurfaceEdge,
                d as kotlin.collections.Map.Entry<*, *>
            )
            2 -> VideoCapture.b(
                b as AtomicBoolean,
                c as SessionConfig.Builder,
                d as CameraCaptureCallback
            )
            // In case 3, b is a Context, c is the preferences key for the settings JSON and d is
            // the application id.
            3 -> {
                val context = b as Context
                val settingsKey = c as String
                val applicationId = d as String
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
                val sharedPreferences = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    0
                )
                var fetchedAppSettings: FetchedAppSettings? = null
                val settingsJSONString = sharedPreferences.getString(
                    settingsKey,
                    null
                )
                // The copy cached by an earlier run is parsed first so that its message can be
                // reported below. A missing or empty string leaves fetchedAppSettings null.
                if (!SdkConfig.isNullOrEmpty(settingsJSONString)) {
                    checkNotNull(settingsJSONString)
                    // Malformed cached JSON counts as no cache, and the refresh goes on.
                    val settingsJSON: JSONObject? = try {
                        JSONObject(settingsJSONString)
                    } catch (exception: JSONException) {
                        null
                    }
                    if (settingsJSON != null) {
                        fetchedAppSettings = AppSettingsFetcher.parseAppSettings(
                            applicationId,
                            settingsJSON
                        )
                    }
                }
                // The network request runs even when a valid cache exists, and its response
                // overwrites the cached string. apply() writes to disk asynchronously.
                val responseJSON = AppSettingsFetcher.requestAppSettings()
                AppSettingsFetcher.parseAppSettings(applicationId, responseJSON)
                sharedPreferences
                    .edit()
                    .putString(settingsKey, responseJSON.toString())
                    .apply()
                // The message is read from the older cached settings, not from the fresh response.
                // Once printedUpdateMessage is true, later runs skip the warning.
                if (fetchedAppSettings != null && !AppSettingsFetcher.printedUpdateMessage) {
                    val updateMessage = fetchedAppSettings.l
                    if (updateMessage != null && updateMessage.length > 0) {
                        AppSettingsFetcher.printedUpdateMessage = true
                        TrackLog.w(AppSettingsFetcher.TAG, updateMessage)
                    }
                }
                // Gatekeepers are fetched and stored in their own preferences file before they are
                // parsed.
                val gatekeepersJSON = GatekeeperFetcher.requestGatekeepers()
                val applicationContext = AppContextHolder.getApplicationContext()
                val format = "com.facebook.internal.APP_GATEKEEPERS.%s"
                // applicationId fills the %s slot of the format, so each application id gets its
                // own gatekeeper entry.
                val gatekeepersKey = MiscUtils.format(
                    arrayOf<Any>(applicationId),
                    1,
                    format,
                    "java.lang.String.format(format, *args)"
                )
                applicationContext.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_GATEKEEPERS",
                    0
                ).edit().putString(
                    gatekeepersKey,
                    gatekeepersJSON.toString()
                ).apply()
                GatekeeperFetcher.parseGatekeepers(applicationId, gatekeepersJSON)
                val context2 = AppContextHolder.getApplicationContext()
                val applicationId2 = AppContextHolder.getApplicationId()
                // Automatic event logging needs an Application instance. Any other context only
                // logs a warning, and the rest of the refresh still runs.
                if (FeatureFlags.isAutoLoggingEnabled()) {
                    if (context2 is Application) {
                        AppEventsLogger.activateApp(
                            context2,
                            applicationId2
                        )
                    } else {
                        TrackLog.w(
                            AutoLogging.TAG,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }
                // The state is SUCCESS only if settingsMap holds an entry for applicationId at
                // this point. Otherwise it is ERROR, even though the new response was already
                // written to preferences.
                AppSettingsFetcher.loadingState.set(
                    if (AppSettingsFetcher.settingsMap.containsKey(applicationId))
                        AppSettingsFetcher.FetchStatus.SUCCESS
                    else
                        AppSettingsFetcher.FetchStatus.ERROR
                )
                // Callbacks are notified after the state is set, so they see the final SUCCESS or
                // ERROR.
                AppSettingsFetcher.notifyCallbacks()
            }
            4 -> {
                val holder = b as ExecutorHolder
                val runnable = c as Runnable
                val completer = d as ExecutorOptions.FutureCompleter
                // The runnable and completer are wrapped in a command that goes to holder.executor
                // instead of running on this thread.
                val command = androidx.camera.camera2.interop.f(15, runnable, completer)
                holder.executor.execute(command)
            }
            5 -> GaugeManager.d(
                b as GaugeManager,
                c as String,
                d as ApplicationState
            )
            else -> {
                // In the default case, the network metric goes into a new PerfMetric builder, and
                // the submitter receives that builder with the application state.
                val submitter = b as PerfMetricSubmitter
                val metric = c as NetworkRequestMetric
                val applicationState = d as ApplicationState
                val builder = PerfMetric.newBuilder()
                builder.c(metric)
                submitter.submit(builder, applicationState)
            }
        }
    }
}
