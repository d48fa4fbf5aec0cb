/*
 * Coroutine body that forwards one scan step and its payload to the scan part's listener
 * interface.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.sdk.enums.IxrerexScanStep;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScanStepContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final ScanPart scanPart;

    public final IxrerexScanStep scanStep;

    public final Object payload;

    public ScanStepContinuation(ScanPart scanPart, IxrerexScanStep scanStep, Object payload, Continuation completion) {
        super(1, completion);
        this.scanPart = scanPart;
        this.scanStep = scanStep;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object completion) {
        // Each run uses a fresh instance bound to the given completion, started with Unit.
        return ((ScanStepContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ScanStepContinuation(this.scanPart, this.scanStep, this.payload, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and the listener is not called.
        ResultKt.throwOnFailure(res);

        // The payload is passed through unchanged and is not checked for null. The listener is
        // fetched from the scan part when the body runs.
        scanPart.getScanPartInterface().onScanStep(scanStep, payload);
        return Unit.INSTANCE;
    }
}
