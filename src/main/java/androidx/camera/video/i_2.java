/*
 * A Runnable that holds one target and a type code. Type 0 passes the target to Recorder.k as a
 * Recorder; any other type passes it to VideoCapture.d as a VideoCapture.
 */
package androidx.camera.video;

public final class i_2 implements Runnable {
    public final Object b;
    public final int a;

    public i_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 0:
                Recorder.k((Recorder) target);
                return;
            default:
                VideoCapture.d((VideoCapture) target);
                return;
        }
    }
}
