package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runs one release step by kind: 0 closes a settable surface, 1 finishes a completer, and any
 * other kind closes a surface output.
 */
public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SurfaceEdge.SettableSurface) obj).close();
                return;
            case 1:
                DefaultSurfaceProcessor.finishCompleter((CallbackToFutureAdapter.Completer) obj);
                return;
            default:
                ((SurfaceOutput) obj).close();
                return;
        }
    }
}
