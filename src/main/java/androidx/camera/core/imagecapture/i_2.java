/*
 * A Runnable with one operand: tag 0 hands b, as a CaptureNode$1, to that class's static a, and
 * any other tag calls issueNextRequest on b as a TakePictureManager.
 */
package androidx.camera.core.imagecapture;

public final class i_2 implements Runnable {
    public final int a;
    public final Object b;

    public i_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                CaptureNode$1.a((CaptureNode$1) this.b);
                return;
            default:
                ((TakePictureManager) this.b).issueNextRequest();
                return;
        }
    }
}
