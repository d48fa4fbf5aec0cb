/*
 * Coroutine body that refreshes the scan part's camera view if one is attached.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.views.CameraScanView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UpdateScanViewContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final JVisionScanPart scanPart;

    public UpdateScanViewContinuation(JVisionScanPart scanPart, Continuation completion) {
        super(1, completion);
        this.scanPart = scanPart;
    }

    @Override
    public final Object invoke(Object completion) {
        // Creates a new instance for the completion and runs it once with Unit.
        return ((UpdateScanViewContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Only the scan part is captured, so the view is resolved later, not at creation.
        return new UpdateScanViewContinuation(this.scanPart, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CameraScanView cameraScanView;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);

        // The view is fetched when the body runs, so a view removed since launch is skipped
        // instead of updated.
        cameraScanView = scanPart.getScanView();
        if (cameraScanView != null) {
            // Passes false, the same argument the overlay update path uses.
            cameraScanView.update$ixrerex_core_release(false);
        }

        return Unit.INSTANCE;
    }
}
