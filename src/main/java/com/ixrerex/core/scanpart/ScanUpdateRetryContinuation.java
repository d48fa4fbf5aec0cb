/*
 * Coroutine body that sends one scan update with its payload to the scan part's listener onUpdate
 * callback.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.sdk.enums.IxrerexScanUpdate;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScanUpdateRetryContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final ScanPart scanPart;

    public final IxrerexScanUpdate scanUpdate;

    public final Object payload;

    public ScanUpdateRetryContinuation(ScanPart scanPart, IxrerexScanUpdate scanUpdate, Object payload, Continuation completion) {
        super(1, completion);
        this.scanPart = scanPart;
        this.scanUpdate = scanUpdate;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs on a fresh instance tied to the given completion, resumed with Unit.
        return ((ScanUpdateRetryContinuation) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Copies the scan part, update and payload into the new instance.
        return new ScanUpdateRetryContinuation(this.scanPart, this.scanUpdate, this.payload, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown before the listener is reached.
        ResultKt.throwOnFailure(res);

        // The interface comes from the scan part when the body runs, and the payload is not
        // checked for null.
        scanPart.getScanPartInterface().onUpdate(scanUpdate, payload);
        return Unit.INSTANCE;
    }
}
