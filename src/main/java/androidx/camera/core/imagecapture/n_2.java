/*
 * A Runnable pairing two operands under a tag: tag 0 sends a ProcessingRequest and an ImageProxy
 * to ProcessingNode.c, and other tags send a TakePictureManager and a RequestWithCallback to
 * TakePictureManager.b.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

public final class n_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The tag comes first here; b and c are cast only inside run.
     */
    public n_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.c((ProcessingRequest) this.b, (ImageProxy) this.c);
                return;
            default:
                TakePictureManager.b((TakePictureManager) this.b, (RequestWithCallback) this.c);
                return;
        }
    }
}
