/*
 * Coroutine body that tells a LivenessController to finish capture. create copies the captured
 * controller into a new instance for a fresh completion. invoke builds it, runs invokeSuspend once
 * with Unit and returns Unit itself, and the body completes without suspending.
 */
package ixrerex.liveness;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FinishCaptureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LivenessController controller;

    public FinishCaptureContinuation(LivenessController livenesscontroller, Continuation completion) {
        super(2, completion);
        this.controller = livenesscontroller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FinishCaptureContinuation(controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FinishCaptureContinuation finishcapturecontinuation =
                (FinishCaptureContinuation)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        finishcapturecontinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before finishCapture can run; anything
        // finishCapture throws propagates out of invoke.
        ResultKt.throwOnFailure(result);
        controller.finishCapture();
        return Unit.INSTANCE;
    }
}
