package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.Map;

/**
 * Kind 0 records the received transformation info into the held map. Any other kind completes the
 * held completer with the received surface request result.
 */
public final class TransformationResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public TransformationResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SurfaceProcessorNode.updateTransformation((Map) obj2, (SurfaceRequest.TransformationInfo) obj);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) obj2).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
