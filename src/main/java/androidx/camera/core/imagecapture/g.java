/*
 * A Runnable holding one operand, whose tag a picks the call: tag 0 casts b to
 * SafeCloseImageReaderProxy for CaptureNode.e, and any other tag casts it to TakePictureManager
 * for TakePictureManager.a.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class g implements Runnable {
    public final int a;
    public final Object b;

    /**
     * The operand is the first argument and the tag the second.
     */
    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                CaptureNode.e((SafeCloseImageReaderProxy) this.b);
                return;
            default:
                TakePictureManager.a((TakePictureManager) this.b);
                return;
        }
    }
}
