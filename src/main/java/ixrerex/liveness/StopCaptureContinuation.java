/*
 * Coroutine body that asks a LivenessController to stop capture. create copies the controller for
 * each new completion. invoke builds that copy, runs invokeSuspend once with Unit and returns
 * Unit, and the body finishes without suspending.
 */
package ixrerex.liveness;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StopCaptureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LivenessController controller;

    public StopCaptureContinuation(LivenessController livenesscontroller, Continuation completion) {
        super(2, completion);
        controller = livenesscontroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StopCaptureContinuation(controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StopCaptureContinuation stopcapturecontinuation =
                (StopCaptureContinuation)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        stopcapturecontinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so stopCapture is only reached on a successful
        // resume. Anything stopCapture throws propagates to the caller of invoke.
        ResultKt.throwOnFailure(result);
        controller.stopCapture();
        return Unit.INSTANCE;
    }
}
