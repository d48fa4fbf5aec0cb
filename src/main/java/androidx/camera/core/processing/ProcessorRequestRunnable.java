package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 passes a surface output and its atomic reference to the close handler. Any other kind
 * hands a surface request to the default processor.
 */
public final class ProcessorRequestRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProcessorRequestRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                SurfaceOutputImpl.handleCloseRequest((SurfaceOutputImpl) obj2, (AtomicReference) obj);
                return;
            default:
                DefaultSurfaceProcessor.handleSurfaceRequest((DefaultSurfaceProcessor) obj2, (SurfaceRequest) obj);
                return;
        }
    }
}
