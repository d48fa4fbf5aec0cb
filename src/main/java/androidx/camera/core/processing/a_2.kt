/*
 * Runnable that picks one of two jobs by the integer a and casts the untyped values b to e to the
 * types that job needs only when it runs. Case 0 forwards to a static helper on
 * DefaultSurfaceProcessor. Every other value runs a task continuation and settles a completion
 * source with the outcome. If a value's type doesn't match its case, run() throws
 * ClassCastException.
 */
package androidx.camera.core.processing

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.bolts.Task
import tasks.CompletionSource
import tasks.ContinuationFunction
import java.util.concurrent.CancellationException
import app.splash.GeneralUtils

class a_2(
    val b: Any,
    val c: Any,
    val d: Any,
    val e: Any,
    val a: Int
) : Runnable {

    @Suppress("Detekt.TooGenericExceptionCaught")
    override fun run() {
        when (a) {
            0 -> DefaultSurfaceProcessor.k(
                b as DefaultSurfaceProcessor,
                c as DynamicRange,
                d as ShaderProvider,
                e as CallbackToFutureAdapter.Completer<*>
            )
            else -> {
                GeneralUtils.checkNotNull(b)
                // The continuation's return value becomes the source's result. If the continuation
                // throws, the source is cancelled or failed instead.
                val tcs = c as CompletionSource<Any?>
                val callback = d as ContinuationFunction<Any?, Any?>
                val task = e as Task<Any?>
                try {
                    tcs.setResult(callback.then(task))
                } catch (exception: CancellationException) {
                    tcs.setCancelled()
                } catch (exception: Exception) {
                    tcs.setError(exception)
                }
            }
        }
    }
}
