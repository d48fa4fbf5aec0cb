/*
 * A Runnable that holds a type code and two arguments. When run, it calls Recorder.d with a
 * Recorder and its RecordingRecord for type 0, or VideoEncoderSession.c with a session and a
 * Surface for any other type.
 */
package androidx.camera.video;

import android.view.Surface;

public final class e_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;

    public e_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (type) {
            case 0:
                Recorder.d((Recorder) first, (Recorder.RecordingRecord) second);
                return;
            default:
                VideoEncoderSession.c((VideoEncoderSession) first, (Surface) second);
                return;
        }
    }
}
