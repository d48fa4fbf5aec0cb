/*
 * A Consumer built around a Node, where the tag a picks the route for each accepted value: tag 0
 * passes it to the node's sendCaptureError, and any other tag passes node and value to
 * ProcessingNode.b.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class e_2 implements Consumer {
    public final int a;
    public final Node b;

    /**
     * The node comes first and the tag second, yet nothing is cast here, so a mismatched node
     * fails only when accept runs.
     */
    public e_2(Node node, int i) {
        this.a = i;
        this.b = node;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            // Tag 0 needs b to be a CaptureNode and the value a TakePictureManager.CaptureError;
            // other tags need a ProcessingNode and an InputPacket.
            case 0:
                ((CaptureNode) this.b).sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
            default:
                ProcessingNode.b((ProcessingNode) this.b, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
