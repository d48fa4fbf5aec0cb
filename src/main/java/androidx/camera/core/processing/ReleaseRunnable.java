/*
 * Defers a single close or finish step on one stored target. Kind 0 closes a
 * SurfaceEdge.SettableSurface, kind 1 finishes a completer through DefaultSurfaceProcessor, and
 * any other kind closes a SurfaceOutput. The target must have the type its kind casts to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((SurfaceEdge.SettableSurface) target).close();
                return;
            case 1:
                DefaultSurfaceProcessor.finishCompleter((CallbackToFutureAdapter.Completer) target);
                return;
            default:
                ((SurfaceOutput) target).close();
                return;
        }
    }
}
