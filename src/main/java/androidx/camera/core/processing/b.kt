/*
 * Runs one deferred call chosen by threadType, casting the three captured values to the types that
 * branch expects, so a type code paired with the wrong values fails with ClassCastException at run
 * time. Codes 0, 1 and 2, and every code above 4, forward to static helpers on the surface
 * processor, recorder, audio source and gauge manager. Code 4 hands a wrapped runnable to an
 * executor. Code 3 does its work in place: it reads the cached app settings, fetches and stores
 * fresh settings and gatekeepers, may activate event logging, then records the load state and
 * notifies the waiting callbacks.
 */
package androidx.camera.core.processing

import android.app.Application
import android.content.Context
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioSource
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FetchedAppSettings
import com.ft.sdk.garble.utils.TrackLog
import com.google.firebase.perf.session.gauges.GaugeManager
import d1.AutoLogger
import i7.ProcessState
import org.json.JSONException
import org.json.JSONObject
import app.click.CallbackHolder
import app.click.Gatekeepers
import app.click.Utility
import r5.ExecutorHolder
import r5.RequestQueue
import u0.FeatureFlags
import u0.Logger2
import java.util.concurrent.Executor

/** Runs one of several captured tasks, chosen by [threadType]. */
class b(
    val `object`: Any,
    val threadType: Int,
    val firstArg: Any,
    val secondArg: Any
) : Runnable {
    override fun run() {
        // Negative values, and any value above 4, fall through to the GaugeManager branch.
        when (threadType) {
            0 -> DefaultSurfaceProcessor.j(
                `object` as DefaultSurfaceProcessor,
                firstArg as Runnable, secondArg as Runnable
            )

            1 -> Recorder.a(
                `object` as Recorder,
                firstArg as SurfaceRequest, secondArg as Timebase
            )

            2 -> AudioSource.j(`object` as AudioSource, firstArg as Executor,
                secondArg as AudioSource.AudioSourceCallback
            )

            3 -> {
                val context = `object` as Context
                val settingsKey = firstArg as String
                val applicationId = secondArg as String
                // The cached settings JSON is stored in private shared preferences under
                // settingsKey.
                val sharedPrefs = context.getSharedPreferences(
                    "com.facebook.internal.preferences.APP_SETTINGS",
                    Context.MODE_PRIVATE
                )
                // This stays null when nothing is cached, when the stored string is empty, or when
                // it is not valid JSON, and in those cases the bindings log below is skipped.
                var fetchedAppSettings: FetchedAppSettings? = null
                val settingsJSONString = sharedPrefs.getString(settingsKey, null)

                if (!Utility.isNullOrEmpty(settingsJSONString)) {
                    // A malformed cached string becomes null instead of throwing, so the fresh
                    // fetch below still runs.
                    val settingsJSON: JSONObject? = try {
                        JSONObject(checkNotNull(settingsJSONString))
                    } catch (je: JSONException) {
                        null
                    }
                    if (settingsJSON != null) {
                        fetchedAppSettings = CallbackHolder.parseAppSettings(applicationId, settingsJSON)
                    }
                }
                // The fresh fetch happens after the cache read and overwrites the cached string,
                // so the next run reads this fetch's JSON as its cached value.
                val resultJSONObj: JSONObject = CallbackHolder.fetchSettingsJson()
                CallbackHolder.parseAppSettings(applicationId, resultJSONObj)
                sharedPrefs.edit()
                    .putString(settingsKey, resultJSONObj.toString())
                    .apply()
                // This check uses the older cached settings, not the fresh ones. Once
                // settingsLogged is set, later runs skip the warning while the flag stays true.
                if (fetchedAppSettings != null && !CallbackHolder.settingsLogged) {
                    val eventBindings: String? = fetchedAppSettings.l
                    if (null != eventBindings && eventBindings.isNotEmpty()) {
                        CallbackHolder.settingsLogged = true
                        TrackLog.w(
                            CallbackHolder.TAG,
                            eventBindings
                        )
                    }
                }
                val resultJSONObj2: JSONObject = Gatekeepers.fetchGatekeepersJson()
                val ed = Logger2.getApplicationContext()
                    .getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        Context.MODE_PRIVATE
                    )
                    .edit()
                // Each applicationId gets its own entry in the gatekeeper preferences, formed by
                // putting the id in place of %s.
                val gatekeeperKey = String.format(
                    "com.facebook.internal.APP_GATEKEEPERS.%s", applicationId
                )
                ed.putString(gatekeeperKey, resultJSONObj2.toString()).apply()
                Gatekeepers.parseAppGatekeepers(applicationId, resultJSONObj2)

                // Automatic Activation and enabling of App Events
                val context2 = Logger2.getApplicationContext()
                val applicationId2 = Logger2.getApplicationId()
                // Activation needs an Application context; any other Context only logs a warning.
                if (FeatureFlags.isAutoLogAppEventsEnabled()) {
                    if (context2 is Application) {
                        AppEventsLogger.b_3.activateApp(context2, applicationId2)
                    } else {
                        TrackLog.w(
                            AutoLogger.TAG,
                            "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context."
                        )
                    }
                }
                // The state is SUCCESS only if settingsMap holds applicationId once both fetches
                // are done, and ERROR otherwise. Callbacks are notified in either case.
                CallbackHolder.loadingState.set(
                    if (CallbackHolder.settingsMap.containsKey(applicationId)
                    ) CallbackHolder.LoadState.SUCCESS else CallbackHolder.LoadState.ERROR
                )
                CallbackHolder.notifyCallbacks()
            }

            // The runnable and callback are wrapped with code 10 and run on the holder's executor,
            // not on the current thread.
            4 -> (`object` as ExecutorHolder).executor.execute(
                androidx.camera.camera2.interop.a_2(
                    10,
                    firstArg as Runnable,
                    secondArg as RequestQueue.RequestCallback
                )
            )
            else -> GaugeManager.c(`object` as GaugeManager, firstArg as String, secondArg as ProcessState)
        }
    }
}
