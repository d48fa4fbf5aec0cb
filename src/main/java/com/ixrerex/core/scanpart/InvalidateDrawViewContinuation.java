/*
 * Coroutine body that asks the camera scan view's draw view to redraw itself.
 */
package com.ixrerex.core.scanpart;

import android.view.View;

import com.ixrerex.core.views.CameraScanView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvalidateDrawViewContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final CameraScanView cameraScanView;

    public InvalidateDrawViewContinuation(CameraScanView cameraScanView, Continuation completion) {
        super(1, completion);
        this.cameraScanView = cameraScanView;
    }

    @Override
    public final Object invoke(Object completion) {
        // Creates a fresh instance for the completion and runs it with Unit.
        return ((InvalidateDrawViewContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new InvalidateDrawViewContinuation(this.cameraScanView, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        View drawView;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);

        // The draw view may be null. In that case nothing is redrawn, and Unit is still returned.
        drawView = cameraScanView.getDrawView$ixrerex_core_release();
        if (drawView != null) {
            // Android expects invalidate to be called on the UI thread. It only schedules a later
            // draw.
            drawView.invalidate();
        }

        return Unit.INSTANCE;
    }
}
