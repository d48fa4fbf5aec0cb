/*
 * One-shot coroutine body that passes a scan result's byte data and a target to
 * ByteArrayDataKt.copyFrom. When the result carries no byte data, it does nothing. invoke builds a
 * fresh copy through create and runs it at once, so one instance can be launched with several
 * completions.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.data.scan.ByteArrayData;
import com.ixrerex.core.data.scan.ByteArrayDataKt;
import com.ixrerex.core.data.scan.ByteArrayResult;
import com.ixrerex.core.data.scan.DataInterface;
import com.ixrerex.core.data.scan.ScanResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CopyByteArrayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ScanResult result;

    public final DataInterface target;

    public CopyByteArrayContinuation(ScanResult result, DataInterface target, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a new instance bound to the given completion, starting it with Unit as the resume
        // value.
        return ((CopyByteArrayContinuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new CopyByteArrayContinuation(this.result, this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        ByteArrayData data;
        ByteArrayResult res1;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any copy happens.
        ResultKt.throwOnFailure(res);

        // A null result or any other result type falls through to Unit without copying.
        res1 = result instanceof ByteArrayResult ? (ByteArrayResult) result : null;
        if (res1 != null && (data = res1.getData()) != null) {
            // target must be a ByteArrayData at runtime; any other DataInterface fails this cast
            // with ClassCastException.
            ByteArrayDataKt.copyFrom(data, (ByteArrayData) target);
        }

        return Unit.INSTANCE;
    }
}
