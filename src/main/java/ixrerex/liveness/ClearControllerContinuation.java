/*
 * Coroutine body that resets the liveness controller of one LivenessProcessor. create copies the
 * captured processor into a fresh instance bound to a new completion. invoke builds that instance,
 * runs invokeSuspend once with Unit and returns Unit, ignoring the body's own result. The body has
 * no suspension points, so it finishes within that one call.
 */
package ixrerex.liveness;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearControllerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LivenessProcessor processor;

    public ClearControllerContinuation(LivenessProcessor livenessprocessor, Continuation completion) {
        super(2, completion);
        processor = livenessprocessor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearControllerContinuation(processor, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearControllerContinuation clearcontrollercontinuation = (ClearControllerContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit1 = Unit.INSTANCE;
        clearcontrollercontinuation.invokeSuspend(unit1);
        return unit1;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed result is a failure, so the reset only runs on a
        // successful resume.
        ResultKt.throwOnFailure(result);
        LivenessProcessor.resetController(processor);
        return Unit.INSTANCE;

    }
}
