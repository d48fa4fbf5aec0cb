/*
 * A Runnable pairing two operands under a tag: tag 0 sends a ProcessingRequest and a Bitmap to
 * ProcessingNode.f, and any other tag sends a TakePictureRequest and an ImageProxy to
 * TakePictureRequest.c.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

public final class p_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The tag is the first argument, unlike the classes here that take it last.
     */
    public p_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.f((ProcessingRequest) this.b, (Bitmap) this.c);
                return;
            default:
                TakePictureRequest.c((TakePictureRequest) this.b, (ImageProxy) this.c);
                return;
        }
    }
}
