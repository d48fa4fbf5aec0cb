/*
 * A Runnable that holds a type code and two arguments. Type 0 calls Recorder.b with a Recorder and
 * its RecordingRecord; any other type calls VideoCapture.c with a VideoCapture and a
 * DeferrableSurface.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

public final class j_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;

    /**
     * The type code comes first, then the two arguments in the order run casts them.
     */
    public j_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object first = this.b;
        Object second = this.c;
        switch (type) {
            case 0:
                Recorder.b((Recorder) first, (Recorder.RecordingRecord) second);
                return;
            default:
                VideoCapture.c((VideoCapture) first, (DeferrableSurface) second);
                return;
        }
    }
}
