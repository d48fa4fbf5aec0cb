/*
 * Coroutine body that pushes one extraction update to the processor's overlay. Unlike the
 * two-argument bodies it takes no scope: it is built with arity 1 and create needs only the
 * completion. invoke creates a fresh copy carrying the same processor and update, runs
 * invokeSuspend once with Unit and returns Unit.
 */
package ixrerex.liveness;

import com.ixrerex.core.extraction.ExtractionUpdateInterface;
import com.ixrerex.core.overlay.Overlay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class OverlayUpdateContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final LivenessProcessor processor;

    public final ExtractionUpdateInterface update;

    public OverlayUpdateContinuation(LivenessProcessor livenessprocessor, ExtractionUpdateInterface
            extractionupdateinterface, Continuation completion) {
        super(1, completion);
        processor = livenessprocessor;
        update = extractionupdateinterface;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new OverlayUpdateContinuation(processor, update, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        OverlayUpdateContinuation overlayupdatecontinuation = (OverlayUpdateContinuation) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        overlayupdatecontinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The overlay is read when the body runs, not when it is created. A null overlay means the
        // update is silently dropped.
        Overlay overlay = processor.getOverlay();
        if (overlay != null) {
            overlay.update(update);
        }
        return Unit.INSTANCE;
    }
}
