/*
 * Runs one deferred call chosen by runnableType, casting the three captured values to the types
 * that branch needs. Codes 0, 1, 2 and 5 forward to static helpers on the image processor, surface
 * node, video capture and the for_ class. Code 3 handles an intent and then completes a task. Code
 * 4 wraps a trace metric in a perf metric builder and logs it. Any other code decodes a base64
 * image, saves it as the web fragment's share image, and then continues on the UI thread.
 */
package androidx.camera.core.processing

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.util.Base64
import androidx.camera.camera2.interop.g_2
import androidx.camera.core.ImageProcessor
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.jallelor.sdk.try_.for_
import com.zalnotix.module.core.utils.ImageSaver
import com.zalnotix.module.core.web.WebFragment
import h7.MetricsCollector
import i7.ProcessState
import java.util.concurrent.atomic.AtomicBoolean

/** Runs one of several captured tasks, chosen by [runnableType]. */
class k_2(
    val `object`: Any,
    val runnableType: Int,
    val firstArg: Any,
    val secondArg: Any
) : Runnable {
    override fun run() {
        when (runnableType) {
            0 -> InternalImageProcessor.a(
                `object` as InternalImageProcessor,
                firstArg as ImageProcessor.Request,
                secondArg as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
            )

            1 -> SurfaceProcessorNode.b(
                `object` as SurfaceProcessorNode,
                firstArg as SurfaceEdge,
                secondArg as Map.Entry<SurfaceEdge, SurfaceOutput>
            )

            2 -> VideoCapture.b(
                `object` as AtomicBoolean,
                firstArg as SessionConfig.Builder, secondArg as CameraCaptureCallback
            )

            3 -> {
                val service = `object` as EnhancedIntentService
                val intent = firstArg as Intent
                val doneSignal = secondArg as TaskCompletionSource<Void>
                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally block completes the task with null even when handleIntent
                    // throws, so anything waiting on it is released while the exception still
                    // propagates.
                    doneSignal.setResult(null)
                }
            }

            4 -> {
                val collector = `object` as MetricsCollector
                val metric = firstArg as TraceMetric
                val state = secondArg as ProcessState
                // The builder receives the trace metric through d, and the builder itself, not a
                // built PerfMetric, is passed to logMetric together with the process state.
                val builder = PerfMetric.newBuilder()
                builder.d(metric)
                collector.logMetric(builder, state)
            }

            5 -> for_.c(
                `object` as for_,
                firstArg as Handler, secondArg as HandlerThread
            )

            else -> {
                val imgStr = `object` as String
                val mWebFragment = firstArg as WebFragment
                val activity = secondArg as FragmentActivity
                try {
                    var imageData: ByteArray? = null
                    // Only the text between the first and second comma is decoded, so "x,AAAA"
                    // decodes "AAAA". A string with no comma leaves imageData null, and nothing is
                    // saved.
                    if (imgStr.contains(",") && imgStr.split(",").size > 1) {
                        imageData = Base64.decode(imgStr.split(",")[1], Base64.DEFAULT)
                    }
                    if (imageData != null) {
                        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                        // The file name ends with the current time in milliseconds, so shares made
                        // in different milliseconds get distinct names.
                        mWebFragment.shareImage = ImageSaver.saveBitmap(
                            mWebFragment.context,
                            bitmap,
                            "share_image" + System.currentTimeMillis()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs on the UI thread whether or not saving succeeded, and only after the
                // save on this thread has returned.
                activity.runOnUiThread(g_2(17, mWebFragment, activity))
            }
        }
    }
}
