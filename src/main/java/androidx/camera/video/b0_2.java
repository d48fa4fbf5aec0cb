/*
 * A Runnable that defers one call on a stored target. Type 0 runs Recorder$SetupVideoTask$1.a on
 * the target, and any other type calls tryServicePendingRecording on it.
 */
package androidx.camera.video;

public final class b0_2 implements Runnable {
    public final Object b;
    public final int a;

    public b0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 0:
                Recorder$SetupVideoTask$1.a((Recorder$SetupVideoTask$1) target);
                return;
            // Every nonzero type ends here, and the target must be a Recorder or the cast throws.
            default:
                ((Recorder) target).tryServicePendingRecording();
                return;
        }
    }
}
