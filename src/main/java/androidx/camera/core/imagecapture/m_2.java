/*
 * A Runnable that forwards one ImageCaptureException: tag 0 passes it with c as a
 * ProcessingRequest to ProcessingNode.g, and any other tag passes it with c as a
 * TakePictureRequest to TakePictureRequest.a.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

public final class m_2 implements Runnable {
    public final int a;
    public final Object c;
    public final ImageCaptureException b;

    /**
     * Argument order differs from field order: the exception comes second and the tag last.
     */
    public m_2(Object obj, ImageCaptureException imageCaptureException, int i) {
        this.a = i;
        this.c = obj;
        this.b = imageCaptureException;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.g((ProcessingRequest) this.c, this.b);
                return;
            default:
                TakePictureRequest.a((TakePictureRequest) this.c, this.b);
                return;
        }
    }
}
