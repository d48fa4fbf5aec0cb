/*
 * Coroutine body that resets a LivenessProcessor's controller through the static
 * LivenessProcessor.resetController. create copies the processor into a fresh instance per
 * completion. invoke builds that instance, runs invokeSuspend once with Unit and returns Unit,
 * ignoring the body's own result.
 */
package ixrerex.liveness;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetControllerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LivenessProcessor processor;

    public ResetControllerContinuation(LivenessProcessor livenessprocessor, Continuation completion) {
        super(2, completion);
        processor = livenessprocessor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetControllerContinuation(processor, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetControllerContinuation resetcontrollercontinuation = (ResetControllerContinuation) create((CoroutineScope)
                scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resetcontrollercontinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the reset. The body has no suspension points, so it
        // finishes within this one call.
        ResultKt.throwOnFailure(result);
        LivenessProcessor.resetController(processor);
        return Unit.INSTANCE;
    }
}
