package ixrerex.liveness

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.core.cdn.CDNDecryptException
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.LivenessUX
import kotlin.Pair

/**
 * start liveness workflow
 */
internal suspend fun startLivenessJob(
    controller: LivenessController,
    request: LivenessProcessorConfig,
    failureCallbacks: LivenessCallbacks
)
{
    // Any Exception from sensors, library loading, client or UX creation ends up in the catch
    // below.
    try {
        controller.startSensors(request.context)

        // if the lib hasn't been loaded already this starts the lib loading
        Environment.loadDaClientLib(request.context, true)

        // initialize all DaClient related objects in lock
        synchronized(controller.daClientLock) {
            // The mode string is "premium" only for IXREREX_PREMIUM; every other scan mode maps to
            // "standard".
            val config = DaClient2.Config(
                if (request.scanMode == ScanMode.IXREREX_PREMIUM) "premium" else "standard",
                request.assets,
                request.livenessSettingsModel.configOverride
            )

            // If create returns null, no handler is set, start is skipped and daClient becomes
            // null.
            controller.daClient = DaClient2.create(config)?.apply {
                setEventHandler(controller.commandDispatcher)
                start()
            }

            // hand the da client (or null if there is none) and its event handler to the extractor
            controller.dispatchUpdate(
                ExtractionUpdateInterface.build(
                    LivenessUpdateState.attachClient,
                    Pair(controller.daClient, controller.commandDispatcher)
                )
            )
        }

        // get everything connected to UX in lock
        synchronized(controller.livenessUxLock) {
            controller.livenessUx = LivenessUX.create(
                LivenessUtils.buildConfigurations(request)
            ).apply {
                // UX events go to updateDispatcher, while DaClient events go to commandDispatcher.
                setEventHandler(controller.updateDispatcher)

                // run the UX flow with the current controller
                run(controller)
            }
        }
    } catch (e: Exception) {
        Log.w(
            "DefaultDaClient",
            "Failed to start liveness!",
        )
        // CDN asset decryption failures get their own analytics event; every other exception
        // counts as an init failure.
        val analyticsEvent = if (e is CDNDecryptException) {
            "livenessAssetsDecryptionFailed"
        } else {
            "livenessInitFailed"
        }
        Analytics.add(MobileEvents.misc(analyticsEvent))
        LivenessErrorHandler(failureCallbacks.callback).invoke(e)
    }
}
