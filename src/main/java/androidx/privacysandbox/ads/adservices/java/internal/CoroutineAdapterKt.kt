package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Exposes a [ListenableFuture] from a kotlin Deferred.
 *
 * This value is accessible both from coroutines and from Java.
 */
internal fun <T> Deferred<T>.asListenableFuture(
  tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> {
  // The completion handler runs once the Deferred finishes and copies its outcome into the future.
  return CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion { throwable: Throwable? ->
      if (throwable != null) {
        // Cancellation of the Deferred cancels the future instead of failing it.
        if (throwable is CancellationException) {
          completer.setCancelled()
        } else {
          completer.setException(throwable)
        }
      } else {
        completer.set(getCompleted())
      }
    }
    tag
  }
}
