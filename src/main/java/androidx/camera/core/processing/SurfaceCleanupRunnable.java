package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Kind 0 lowers a settable surface's use count. Any other kind tells a surface request that no
 * surface will be provided.
 */
public final class SurfaceCleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SurfaceCleanupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SurfaceEdge.SettableSurface) obj).decrementUseCount();
                return;
            default:
                ((SurfaceRequest) obj).willNotProvideSurface();
                return;
        }
    }
}
