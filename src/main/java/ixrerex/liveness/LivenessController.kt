/*
 * Runs one liveness capture session. start resets any earlier session, stores the listener and
 * config, and launches the start job on the main scope. Events from the native client reach
 * handleDaEvent, which turns their string attributes into extraction updates. dispatchUpdate sends
 * each update to the listener's callback and also adds up how long each on-screen prompt was
 * shown. Sensor readings are passed to the native client, and three separate locks guard the
 * capture distance, the client reference and the UX reference.
 */
package ixrerex.liveness

import android.content.Context
import android.graphics.Color
import android.hardware.SensorEvent
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.sensors.SensorProxy
import com.ixrerex.core.sensors.SensorType
import com.ixrerex.core.sensors.sensorFactory
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.LivenessUX
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

internal class LivenessController(val scopeProvider: ScopeProviderInterface) : LivenessCallbacks,
  LivenessUX.RunHandler {
  var daClient: DaClient2? = null
  var livenessUx: LivenessUX? = null
  var listener: EngineCallback? = null
  var config: LivenessProcessorConfig? = null
  var sensorProxy: SensorProxy? = null
  /**
   * Written in handleDaEvent and read in buildShotTakenUpdate, both under captureLock.
   */
  var distanceState: Distance = Distance.INITIAL
  val captureLock = Any()
  val daClientLock = Any()
  val livenessUxLock = Any()
  val commandDispatcher = DefaultDaClientHandler(SensorFactoryHook(this), ScopeHook(this))
  val updateDispatcher: UpdateDispatcher
  val stateTracker = ExtractionTimeTracker()
  val durations = ConcurrentHashMap<String, Long>()

  /**
   * updateDispatcher is assigned here rather than at its declaration because both of its parts are
   * built around this controller.
   */
  init {
    val forwarder = NativeEventForwarder(this)
    val handler = LivenessUxEventHandler(this)
    updateDispatcher = UpdateDispatcher(forwarder, handler)
  }

  companion object {
    /**
     * The motion sensors use the caller's scan mode, but the light sensor always gets the fixed
     * mode 3, whatever mode startSensors picks.
     */
    private fun collectSensors(scanMode: Int, list: MutableList<Any>) {
      val accel = sensorFactory.getSensor(SensorType.LINEAR_ACCELEROMETER, scanMode)
      list.add(accel)
      val gyro = sensorFactory.getSensor(SensorType.GYROSCOPE, scanMode)
      list.add(gyro)
      val light = sensorFactory.getSensor(SensorType.LIGHT, 3)
      list.add(light)
    }
  }

  /**
   * This needs listener to be set. With an exception, the error is reported to the callback and
   * the stop continuation runs. Without one, the finish continuation runs instead.
   */
  override fun onFinishRun(e: Exception?) {
    Log.logThreadInfoWithMessage("onFinishRun: Exception=" + e?.message, "DefaultDaClient")
    if (e != null) {
      LivenessErrorHandler(this.listener!!.callback).invoke(e)
      this.scopeProvider.getMainScope().launch(block = StopCaptureContinuation(this, null))
    } else {
      this.scopeProvider.getMainScope().launch(block = FinishCaptureContinuation(this, null))
    }
  }

  /**
   * Maps a distance to an overlay scale: FAR gives 0.625, NEAR gives 0.7125, and INITIAL or any
   * other value gives 0.8. For example, a "hint_move_away" command resets the overlay to 0.625.
   */
  private fun sendResetOverlay(o: Distance) {
    dispatchUpdate(
      ExtractionUpdateInterface.build(
        ExtractionUpdateState.resetOverlay,
        when (o) {
          Distance.FAR -> 0.625f
          Distance.NEAR -> 0.7125f
          else -> 0.8f
        }
      )
    )
  }

  /**
   * reset runs first so that the previous sensors, native client and UX are closed and timing data
   * is cleared. reset sets config to null, and the lines below then install the new listener and
   * config.
   */
  fun start(listener: EngineCallback, config: LivenessProcessorConfig) {
    reset()
    this.listener = listener
    this.config = config
    Log.i("DefaultDaClient", "Starting " + LivenessExtractionClient::class.simpleName)
    sendResetOverlay(Distance.INITIAL)
    scopeProvider.getMainScope()
      .launch(block = StartLivenessJob(this, config, listener, null))
  }

  /**
   * Holding captureLock means the meta info is built from a distanceState that handleDaEvent
   * cannot change partway through.
   */
  internal fun buildShotTakenUpdate(): ExtractionUpdateInterface<*> {
    synchronized(captureLock) {
      return ExtractionUpdateInterface.build(
        ExtractionUpdateState.shotTaken,
        null,
        stateTracker.buildMetaInfo(distanceState)
      )
    }
  }

  internal fun dispatchUpdate(eui: ExtractionUpdateInterface<*>) {
    synchronized(stateTracker) {
      val state = eui.state
      if (state != null) {
        // Only prompts the user sees are timed. Other states, such as updateColor, shotTaken or
        // nextPosition, map to null and leave the current timer running.
        val stateName = when (state) {
          LivenessUpdateState.moveFaceIntoFrame -> "noFace"
          LivenessUpdateState.centerFace -> "centerFace"
          LivenessUpdateState.faceTooClose -> "faceTooClose"
          LivenessUpdateState.moveFaceCloser -> "moveFaceCloser"
          LivenessUpdateState.levelEyesAndDevice -> "levelEyesAndDevice"
          LivenessUpdateState.faceTiltUp -> "tiltFaceUp"
          LivenessUpdateState.faceTiltDown -> "tiltFaceDown"
          LivenessUpdateState.faceTiltLeft -> "tiltFaceLeft"
          LivenessUpdateState.faceTiltRight -> "tiltFaceRight"
          ExtractionUpdateState.holdStill -> "holdStill"
          else -> null
        }
        // Add the time spent in the previous user-facing state before switching to the new one
        if (stateName != null) {
          val currentTimeMillis = System.currentTimeMillis()
          val lastState = stateTracker.currentState
          if (lastState != null) {
            val previous = stateTracker.stateDurations[lastState] ?: 0L
            val lastTimestamp = stateTracker.stateStartTime
            if (lastTimestamp != null) {
              // Example: centerFace began at 1000 ms and already had 500 ms stored. A new prompt
              // at 1800 ms stores 1800 - 1000 + 500 = 1300 ms for centerFace.
              stateTracker.stateDurations[lastState] = currentTimeMillis - lastTimestamp + previous
            }
          }
          stateTracker.stateStartTime = currentTimeMillis
          stateTracker.currentState = stateName
        }
      }
    }
    // Every update is published, including states that are not timed. Publishing happens after the
    // stateTracker lock is released, and listener must already be set.
    PublishUpdateHandler(listener!!.callback).invoke(eui)
  }

  fun handleDaEvent(event: DaClient2.Event) {
    for (pair in event.attributes) {
      val key = pair.first
      val value = pair.second
      // Attributes whose value is not a String are skipped.
      if (value !is String) continue
      when (key) {
        "ui_command" -> when (value) {
          "hint_move_away" -> sendResetOverlay(Distance.FAR)
          "hint_move_closer" -> sendResetOverlay(Distance.NEAR)
        }
        "step_name" -> {
          synchronized(captureLock) {
            Log.v("DefaultDaClient", "Distance captured: $value")
            distanceState = Distance.fromStepName(value)
          }
        }
        "photinus_color" -> {
          // Expects three comma-separated components from 0 to 1, which are scaled to 0–255 and
          // truncated. For example, "1,0.5,0" becomes rgb(255,127,0). A wrong count or any -1
          // component leaves color as 0, and a component that is not a number makes toFloat throw.
          val rgbValues = value.split(",").map { it.toFloat() }
          var color = 0
          if (rgbValues.size == 3 && !rgbValues.contains(-1.0f)) {
            color = Color.rgb(
              (rgbValues[0] * 255).toInt(),
              (rgbValues[1] * 255).toInt(),
              (rgbValues[2] * 255).toInt()
            )
          }
          // The color is logged as eight hex digits, so the fallback appears as #00000000.
          Log.d("Converted color $value -> ${"#%08X".format(color)}")
          dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.updateColor, color))
        }
        "display_message" -> {
          // Several native messages collapse into one prompt. For example, no face, starting and a
          // severe centering error all show moveFaceIntoFrame.
          when (value) {
            "start" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.moveFaceIntoFrame, null))
            "face_none_detected" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.moveFaceIntoFrame, null))
            "face_keep_center_severe" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.moveFaceIntoFrame, null))
            "face_keep_center" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.centerFace, null))
            "face_stop_movement" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.centerFace, null))
            "face_not_upright" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.levelEyesAndDevice, null))
            "face_tilt_left" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.faceTiltLeft, null))
            "face_tilt_right" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.faceTiltRight, null))
            "face_tilt_up" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.faceTiltUp, null))
            "face_tilt_down" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.faceTiltDown, null))
            "face_move_closer" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.moveFaceCloser, null))
            "face_move_away" -> dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.faceTooClose, null))
            "more_captures_needed" -> {
              // shotTaken is sent before nextPosition, so its meta info uses the distance captured
              // for the step that just finished.
              dispatchUpdate(buildShotTakenUpdate())
              dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.nextPosition, null))
            }
            "face_hold_still" -> {
              // The payload is the minimum time per distance. It is null when config or its
              // settings model is missing.
              dispatchUpdate(ExtractionUpdateInterface.build(
                ExtractionUpdateState.holdStill,
                config?.livenessSettingsModel?.minTimePerDistanceInMs
              ))
              DumpDebugFrameAction(listener!!.callback).invoke()
            }
            else -> Log.d("DefaultDaClient", "unhandled display command: $value")
          }
        }
        "camera_command" -> {
          // Locking and unlocking share one state, told apart only by the boolean payload.
          when (value) {
            "lock_exposure_and_white_balance" -> dispatchUpdate(
              ExtractionUpdateInterface.build(ExtractionUpdateState.lockExposureAndWhiteBalance, true)
            )
            "unlock_exposure_and_white_balance" -> dispatchUpdate(
              ExtractionUpdateInterface.build(ExtractionUpdateState.lockExposureAndWhiteBalance, false)
            )
          }
        }
        else -> {
          Log.d("DefaultDaClient", "Unhandled attribute: $key with value: $value")
        }
      }
    }
  }

  /**
   * Ready means a listener and config are set and both the native client and the UX exist and are
   * not closed. Each reference is read once, under its own lock.
   */
  fun isReady(): Boolean {
    if (listener == null || config == null) return false
    val daClientReady = synchronized(daClientLock) {
      val client = daClient
      client != null && !client.isClosed
    }
    if (!daClientReady) return false
    val livenessUxReady = synchronized(livenessUxLock) {
      val ux = livenessUx
      ux != null && !ux.isClosed
    }
    return livenessUxReady
  }

  /**
   * Sensors are stopped before the UX and native client are closed. listener is kept, and start
   * replaces it.
   */
  fun reset() {
    sensorProxy?.stop()
    stopLivenessUx()
    stopDaClient()
    config = null
    stateTracker.reset()
    durations.clear()
  }

  /**
   * Uses mode 0 only when the config's context has been granted high-rate sensor sampling, since
   * checkSelfPermission returns 0 for a granted permission. Otherwise, including when there is no
   * config, it uses 3. The permission is checked against the config's context, while the sensors
   * are started with the context argument.
   */
  fun startSensors(context: Context) {
    val mobileContext = config?.context
    val sensorMode = if (mobileContext != null && ContextCompat.checkSelfPermission(
        mobileContext,
        "android.permission.HIGH_SAMPLING_RATE_SENSORS"
      ) == 0
    ) 0 else 3
    sensorProxy = SensorProxy { list -> collectSensors(sensorMode, list) }.also { it.start(context) }
    // Only accelerometer and gyroscope readings are forwarded. The light sensor is collected but
    // not sent through this callback.
    sensorProxy?.setCallback(
      listOf(SensorType.LINEAR_ACCELEROMETER, SensorType.GYROSCOPE)
    ) { event -> forwardSensorEvent(event) }
  }

  private fun forwardSensorEvent(event: SensorEvent) {
    // Readings are stamped with SystemClock.uptimeMillis() at the moment they are forwarded. A
    // reading is dropped when no client is set.
    daClient?.sendSensorEvent(SystemClock.uptimeMillis(), event)
  }

  private fun stopDaClient() {
    synchronized(daClientLock) {
      // The client is stopped, its event handler is detached, and then it is closed. The reference
      // is cleared under the same lock, so isReady never sees a closed client being half torn
      // down.
      daClient?.apply {
        stop()
        setEventHandler(null)
        close()
      }
      daClient = null
    }
  }

  private fun stopLivenessUx() {
    synchronized(livenessUxLock) {
      // The UX is only detached and closed; unlike the native client, it is not stopped first.
      livenessUx?.apply {
        setEventHandler(null)
        close()
      }
      livenessUx = null
    }
  }
}
