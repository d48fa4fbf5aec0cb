/*
 * Routes a value from a Consumer callback by kind. Kind 0 passes the stored map and the incoming
 * TransformationInfo to SurfaceProcessorNode.updateTransformation. Any other kind completes the
 * stored completer with the incoming SurfaceRequest.Result. Both the stored target and the
 * accepted value must have the types their kind casts to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.Map;

public final class TransformationResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public TransformationResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SurfaceProcessorNode.updateTransformation((Map) target, (SurfaceRequest.TransformationInfo) obj);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) target).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
