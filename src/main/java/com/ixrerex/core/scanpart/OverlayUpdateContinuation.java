/*
 * Coroutine body that pushes an extraction update into an overlay and then refreshes the scan
 * part's camera view.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.extraction.ExtractionUpdateInterface;
import com.ixrerex.core.overlay.Overlay;
import com.ixrerex.core.views.CameraScanView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OverlayUpdateContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final Overlay overlay;

    public final ExtractionUpdateInterface extractionUpdate;

    public final JVisionScanPart scanPart;

    public OverlayUpdateContinuation(Overlay overlay, ExtractionUpdateInterface extractionUpdate, JVisionScanPart scanPart, Continuation completion) {
        super(1, completion);
        this.overlay = overlay;
        this.extractionUpdate = extractionUpdate;
        this.scanPart = scanPart;
    }

    @Override
    public final Object invoke(Object completion) {
        return ((OverlayUpdateContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Carries all three captured values into the new instance.
        return new OverlayUpdateContinuation(this.overlay, this.extractionUpdate, this.scanPart, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CameraScanView cameraScanView;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);

        // The overlay is updated first, so the view refresh below draws the new overlay state.
        overlay.update(extractionUpdate);

        // The view is looked up at run time. With none attached, only the overlay changes.
        cameraScanView = scanPart.getScanView();
        if (cameraScanView != null) {
            cameraScanView.update$ixrerex_core_release(false);
        }

        return Unit.INSTANCE;
    }
}
