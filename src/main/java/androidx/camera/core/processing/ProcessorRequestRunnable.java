/*
 * Defers one of two processing calls that take two stored arguments. Kind 0 passes a
 * SurfaceOutputImpl and an AtomicReference to handleCloseRequest, and any other kind passes a
 * DefaultSurfaceProcessor and a SurfaceRequest to handleSurfaceRequest. The arguments are cast
 * only when run() executes, so mismatched types fail there.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class ProcessorRequestRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProcessorRequestRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                SurfaceOutputImpl.handleCloseRequest((SurfaceOutputImpl) first, (AtomicReference) second);
                return;
            default:
                DefaultSurfaceProcessor.handleSurfaceRequest((DefaultSurfaceProcessor) first, (SurfaceRequest) second);
                return;
        }
    }
}
