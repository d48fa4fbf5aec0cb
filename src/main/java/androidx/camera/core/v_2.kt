/*
 * Runs one of four deferred tasks, chosen by kind, and casts its four untyped fields to the types
 * that task needs. Kinds 0 and 1 pass the fields straight to a static ImageCapture or
 * DualSurfaceProcessor method. Kind 2 builds a reflective proxy of the billing wrapper's listener
 * class and, when f returns a purchase, passes both to a query call. Any other kind runs an
 * on-device model over a clicked button's text and a JSON log body, then records the predicted
 * label. The last two tasks are skipped entirely when their class is in c2.a_2.a, and they hand
 * throwables to c2.a_2.a instead of rethrowing them.
 */
package androidx.camera.core

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener

import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONObject

// Runnable carrying four captured values; kind selects the task to run.
class v_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Runnable
{
    // Each kind expects its fields in a fixed order, and a mismatch throws ClassCastException
    // before any work begins.
    override fun run() {
        when (kind) {
            0 -> {
                // The arguments keep the field order: the ImageCapture, then the output options,
                // the executor and the saved-image callback.
                ImageCapture.e(
                    first as ImageCapture,
                    second as ImageCapture.OutputFileOptions,
                    third as Executor,
                    fourth as ImageCapture.OnImageSavedCallback,
                )
            }
            1 -> {
                DualSurfaceProcessor.h(
                    first as DualSurfaceProcessor,
                    second as DynamicRange,
                    third as Map<*, *>,
                    fourth as CallbackToFutureAdapter.Completer<*>,
                )
            }
            2 -> {
                val inAppPurchaseBillingClientWrapper =
                    first as InAppPurchaseBillingClientWrapperV5V7
                val queryRunnable = second as Runnable
                val callback = third as com.facebook.appevents.iap.f_2.b_2
                val purchaseRecords = fourth as ArrayList<*>
                // When the wrapper class is in c2.a_2.a, the whole task is skipped, including the
                // query.
                if (!c2.a_2.a.contains(
                        InAppPurchaseBillingClientWrapperV5V7::class.java
                    )) {
                    try {
                        val listenerClass = inAppPurchaseBillingClientWrapper.n
                        // The proxy implements listenerClass, and its calls go to the
                        // InvocationHandler that a_2 builds around queryRunnable. It is created
                        // before f runs, so it exists even when no purchase comes back.
                        val signedData: Any? = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            inAppPurchaseBillingClientWrapper.a_2(arrayOf<Any?>(queryRunnable)),
                        )
                        val purchase = inAppPurchaseBillingClientWrapper.f(
                                callback,
                                purchaseRecords,
                        )
                        // When f returns null, the task ends without calling d.
                        if (purchase != null) {
                            val clientClass = inAppPurchaseBillingClientWrapper.b
                            com.facebook.appevents.iap.f_2.d(
                                inAppPurchaseBillingClientWrapper.v,
                                clientClass,
                                inAppPurchaseBillingClientWrapper.d(),
                                purchase,
                                signedData,
                            )
                        }
                    } catch (t: Throwable) {
                        // The throwable is reported together with the wrapper class rather than
                        // rethrown, so the thread running this task sees no failure.
                        c2.a_2.a(
                            t,
                            InAppPurchaseBillingClientWrapperV5V7::class.java,
                        )
                    }
                }
            }
            else -> {
                val logBody = first as JSONObject
                val buttonText = second as String
                val listener = third as ViewOnClickListener
                val pathId = fourth as String
                if (!c2.a_2.a.contains(
                        ViewOnClickListener::class.java
                    )) {
                    try {
                        // The same lowercased string is passed to both feature builders.
                        val version =
                            com.facebook.internal.g
                                .n(com.facebook.a_2.a())
                                .lowercase(Locale.getDefault())

                        val features = p1.a_2.a(version, logBody)
                        val dense = p1.a_2.c(buttonText, listener.d, version)
                        // Only features is null-checked. Each input is wrapped in a one-element
                        // array, so the model receives a batch of one row.
                        if (features != null) {
                             val result =
                                ModelManager.f(
                                    ModelManager.a_2.MTML_APP_EVENT_PREDICTION,
                                    Array(1) { features },
                                    Array(1) { dense },
                                )
                            if (result != null) {
                                // The batch holds one row, so only the first prediction is used.
                                val predictedResult = result[0]
                                // The label is recorded for pathId before the "other" check, so an
                                // "other" prediction is stored too.
                                p1.b_2.a(pathId, predictedResult)
                                // The "other" label stops here and is not processed further.
                                if (predictedResult != "other") {
                                    ViewOnClickListener.processPredictedResult(
                                        predictedResult, buttonText, features
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // nop
                    } catch (t: Throwable) {
                        // The earlier catch swallows every Exception, so only other throwables,
                        // such as Errors, reach this report.
                        c2.a_2.a(
                            t,
                            ViewOnClickListener::class.java,
                        )
                    }
                }
            }
        }
    }
}
