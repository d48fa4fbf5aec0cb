/*
 * Defers one release step on a stored target. Kind 0 runs SettableSurface.handleTermination, kind
 * 1 releases a DefaultSurfaceProcessor's resources, and any other kind releases a
 * SurfaceProcessorNode. run() casts without checking, so the target must match its kind.
 */
package androidx.camera.core.processing;

public final class SurfaceTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SurfaceTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SurfaceEdge.SettableSurface.handleTermination((SurfaceEdge.SettableSurface) target);
                return;
            case 1:
                DefaultSurfaceProcessor.releaseResources((DefaultSurfaceProcessor) target);
                return;
            default:
                SurfaceProcessorNode.releaseNode((SurfaceProcessorNode) target);
                return;
        }
    }
}
