/*
 * A Runnable that holds a type code and two arguments. It calls VideoCapture$2.a with a session
 * config builder for type 0, or Recorder.g with a Recorder and a new source state for any other
 * type.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

public final class i0_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int a;

    /**
     * Unlike b0_2 and i_2, this constructor takes the type code first.
     */
    public i0_2(int type, Object first, Object second) {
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
                VideoCapture$2.a((VideoCapture$2) first, (SessionConfig.Builder) second);
                return;
            default:
                Recorder.g((Recorder) first, (VideoOutput.SourceState) second);
                return;
        }
    }
}
