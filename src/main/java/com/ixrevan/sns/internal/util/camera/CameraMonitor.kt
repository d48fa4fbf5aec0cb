/*
 * Opens the last camera id on a dedicated handler thread and, once the device opens, records up to
 * three stack traces of that callback into a synchronized set that is read through traces.
 * filterStackTrace cuts each trace at its outermost com.ixrevan frame. Every path closes any
 * opened device, quits the thread and runs the caller's action. The state callbacks post the
 * action to the main thread, while failures inside openCamera invoke it directly on the calling
 * thread.
 */
package com.ixrevan.sns.internal.util.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.ixrevan.sns.internal.core.presentation.camera.CameraLog
import com.ixrevan.sns.internal.log.AppLogger

import java.util.Collections

@Suppress("MagicNumber")
class CameraMonitor(private val context: Context) {

    companion object {
        private const val PASSIVE_PACKAGE = "com.ixrevan"
        private const val TAG = "CameraTrace"
    }

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Synchronized because callbacks write it on the camera thread while traces may be read from
     * other threads. traces returns this same set, not a copy.
     */
    private val _cameraTraces = Collections.synchronizedSet(mutableSetOf<String>())

    val traces: Set<String>
        get() = _cameraTraces

    @SuppressLint("MissingPermission")
    fun openCamera(action: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        // Started before its looper is taken on the next line. The state callback or a failure
        // path quits it.
        val cameraThread = HandlerThread("cam-monitor-thread").apply {
            start()
        }
        val cameraHandler = Handler(cameraThread.looper)

        // Throws when no camera ids exist. The thread is then quit and action is invoked.
        val defaultCameraId = try {
            cameraManager.cameraIdList.last()
        } catch (e: Exception) {
            CameraLog.e(TAG, "Error ${e.message}", e)
            cameraThread.quitSafely()
            action.invoke()
            return
        }
        CameraLog.v(TAG, "Checking camera $defaultCameraId")

        // Cleared only after an id was found, so when no camera id exists the traces from the
        // previous run remain.
        _cameraTraces.clear()

        // Receives the thread and action so that whichever state callback fires can quit the
        // thread and run the action.
        val stateCallback = CameraStateCallback(cameraThread, handler, action)

        try {
            // Callbacks are delivered on cameraHandler, so collectTraces runs on the camera
            // thread.
            cameraManager.openCamera(defaultCameraId, stateCallback, cameraHandler)
        } catch (e: SecurityException) {
            CameraLog.e(TAG, "Missing permission", e)
            cameraThread.quitSafely()
            action.invoke()
        } catch (e: Exception) {
            CameraLog.e(TAG, "Error ${e.message}", e)
            cameraThread.quitSafely()
            action.invoke()
        }
    }

    @SuppressLint("PrivateApi", "SoonBlockedPrivateApi")
    private fun collectTraces() {
        try {
            CameraLog.v(TAG, "Collecting")
            // Identical filtered traces collapse in the set, so one to three entries are added per
            // run.
            _cameraTraces.add(filterStackTrace(Throwable().stackTrace))
            _cameraTraces.add(filterStackTrace(Thread.currentThread().stackTrace))

            val throwable = Throwable().fillInStackTrace()
            // Reflective lookup. If it throws, the two traces already added are kept and the error
            // is logged.
            val vmStackClass = Class.forName("dalvik.system.VMStack")
            val getThreadStackTrace = vmStackClass.getMethod("getThreadStackTrace", Thread::class.java)
            val threadTrace = getThreadStackTrace.invoke(null, Thread.currentThread()) as Array<StackTraceElement>

            _cameraTraces.add(filterStackTrace(threadTrace))
        } catch (e: Exception) {
            CameraLog.e(TAG, "Error while collecting ${e.message}", e)
        }
        AppLogger.d(TAG, "Collected $_cameraTraces")
    }

    // Drops the frames above the outermost com.ixrevan frame, or keeps all if there is none.
    private fun filterStackTrace(elements: Array<StackTraceElement>): String {
        // Index 0 is the innermost frame. For [a, com.ixrevan.X, b, com.ixrevan.Y, c] this is 3,
        // keeping "com.ixrevan.Y" and "c".
        val indexOfPassivePackage = elements.indexOfLast { it.className.contains(PASSIVE_PACKAGE) }.coerceAtLeast(0)

        // Each frame is rendered by its toString, one per line.
        return elements.drop(indexOfPassivePackage).joinToString(separator = "\n")
    }

    private inner class CameraStateCallback(
        private val thread: HandlerThread,
        private val handler: Handler,
        private val action: () -> Unit
    ) : CameraDevice.StateCallback() {

        override fun onOpened(device: CameraDevice) {
            // Runs before close, so the traces are taken inside this callback.
            collectTraces()
            device.close()
            // Lets messages already queued on the camera thread finish before its looper stops.
            thread.quitSafely()
            handler.post {
                action.invoke()
            }
        }

        override fun onDisconnected(device: CameraDevice) {
            CameraLog.v(TAG, "Camera disconnected")
            device.close()
            thread.quitSafely()
            handler.post {
                action.invoke()
            }
        }

        override fun onError(device: CameraDevice, error: Int) {
            CameraLog.e(TAG, "Camera error $error")
            device.close()
            thread.quitSafely()
            handler.post {
                action.invoke()
            }
        }
    }
}
