/*
 * A Runnable carrying a tag and two operands; run casts b and c to the types the chosen branch
 * needs and forwards both to one static method.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

public final class k_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.e((ProcessingNode) this.b, (ProcessingNode.InputPacket) this.c);
                return;
            // Tag 1 uses the same ProcessingNode and InputPacket types as tag 0 but calls h
            // instead of e.
            case 1:
                ProcessingNode.h((ProcessingNode) this.b, (ProcessingNode.InputPacket) this.c);
                return;
            // Any tag other than 0 or 1 treats b as a TakePictureRequest and c as a Bitmap; a
            // wrong pairing throws ClassCastException when run executes, not when the object is
            // built.
            default:
                TakePictureRequest.d((TakePictureRequest) this.b, (Bitmap) this.c);
                return;
        }
    }
}
