/*
 * Returns an already-completed future that holds null, without using the processor or either int,
 * so anything waiting on it continues at once.
 */
package androidx.camera.core.processing;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceProcessorFutures {
    /**
     * The annotations mark the first int as 0 to 100 and the second as 0 to 359, but nothing here
     * checks those ranges.
     */
    @NonNull
    public static ListenableFuture processorFuture(SurfaceProcessorInternal surfaceProcessorInternal, @IntRange(from = 0, to = 100) int i, @IntRange(from = 0, to = 359) int i2) {
        return Futures.immediateFuture(null);
    }
}
