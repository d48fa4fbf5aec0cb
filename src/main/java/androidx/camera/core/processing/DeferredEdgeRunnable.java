/*
 * Stores a target and two int values so that a later run() can apply them. Kind 0 forwards them to
 * SurfaceEdge.applyTransformation, and kind 1 forwards them to the rear display presentation
 * consumer's notifyWindowAreaChange. The constructor that is called fixes the kind, so the target
 * always has the type that run() casts it to.
 */
package androidx.camera.core.processing;

import androidx.window.area.WindowAreaControllerImpl;

public final class DeferredEdgeRunnable implements Runnable {
    public final int kind;
    public final int firstValue;
    public final int secondValue;
    public final Object target;

    public DeferredEdgeRunnable(SurfaceEdge surfaceEdge, int firstValue, int secondValue) {
        this.kind = 0;
        this.target = surfaceEdge;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * This constructor takes the two ints before the target, which is the reverse of the
     * SurfaceEdge constructor, and it always sets kind 1.
     */
    public DeferredEdgeRunnable(int firstValue, int secondValue, WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer rearDisplayPresentationSessionConsumer) {
        this.kind = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.target = rearDisplayPresentationSessionConsumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceEdge.applyTransformation((SurfaceEdge) this.target, this.firstValue, this.secondValue);
                return;
            default:
                // The consumer's static method takes the two ints first and the target last,
                // unlike the SurfaceEdge call above.
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer.notifyWindowAreaChange(this.firstValue, this.secondValue, (WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer) this.target);
                return;
        }
    }
}
