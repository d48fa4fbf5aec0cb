package androidx.camera.core.processing;

/**
 * Kind 0 handles termination of a settable surface, kind 1 releases processor resources, and any
 * other kind releases a surface processor node.
 */
public final class SurfaceTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SurfaceTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SurfaceEdge.SettableSurface.handleTermination((SurfaceEdge.SettableSurface) obj);
                return;
            case 1:
                DefaultSurfaceProcessor.releaseResources((DefaultSurfaceProcessor) obj);
                return;
            default:
                SurfaceProcessorNode.releaseNode((SurfaceProcessorNode) obj);
                return;
        }
    }
}
