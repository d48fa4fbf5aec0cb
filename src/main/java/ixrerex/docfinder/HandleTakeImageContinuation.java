/*
 * Continuation object for DocFinderClient's take-image handling: its fields keep the suspended
 * call's values across suspension points. invokeSuspend stores the resume value, sets the label's
 * top bit and re-enters _access$handleTakeImageState with itself.
 */
package ixrerex.docfinder;

import android.graphics.Bitmap;

import com.ixrerex.core.camera.CameraConnectionData;
import com.ixrerex.core.data.document.CornerPoints;
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient;
import com.ixrerex.core.processor.ProcessorState;

import kotlin.coroutines.Continuation;

public final class HandleTakeImageContinuation extends bi.c_2 {
    public DocFinderClient savedClient;
    public Bitmap bitmap;
    public ProcessorState.TakePicture takePicture;
    public String text;
    public CameraConnectionData cameraConnectionData;
    public CornerPoints cornerPoints;
    public Object result;
    public int label;
    public final DocFinderClient client;

    public HandleTakeImageContinuation(DocFinderClient client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so the re-entered call can read the value it resumed with.
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return DocFinderClient._access$handleTakeImageState(this.client, null, null, null, null, false, null, this);
    }
}
