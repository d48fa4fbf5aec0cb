/*
 * Defers one cleanup on a stored target. Kind 0 lowers a settable surface's use count, and any
 * other kind tells a SurfaceRequest that no surface will be provided. The target must have the
 * type its kind casts to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceCleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SurfaceCleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((SurfaceEdge.SettableSurface) target).decrementUseCount();
                return;
            default:
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
        }
    }
}
