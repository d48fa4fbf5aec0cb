/*
 * Coroutine body that completes a liveness run. The controller first prepares its result, then the
 * captured liveness data goes to a finish handler built from the listener's delegate. create
 * copies the controller and data into a new instance, and invoke runs invokeSuspend once with Unit
 * and returns Unit without suspending.
 */
package ixrerex.liveness;

import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessLivenessDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LivenessController controller;

    public final LivenessDataModel data;

    public ProcessLivenessDataContinuation(LivenessController livenesscontroller,
            LivenessDataModel livenessdatamodel, Continuation completion) {

        super(2, completion);
        this.controller = livenesscontroller;
        this.data = livenessdatamodel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessLivenessDataContinuation(controller, data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProcessLivenessDataContinuation proceslivenessdatacontinuation =
                (ProcessLivenessDataContinuation)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        proceslivenessdatacontinuation.invokeSuspend(unit);
        return unit;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // prepareResult runs before the finish handler within the same call, so the handler sees
        // the controller after that step. A failed resume is rethrown first and skips both.
        controller.prepareResult();
        // A null listener makes the next line throw NullPointerException.
        ControllerListener listener = controller.listener;
        (new LivenessFinishHandler(listener.delegate)).invoke(data);
        return Unit.INSTANCE;

    }
}
