/*
 * Coroutine body that asks the scan part's current camera view to fill in image data, and returns
 * whatever the view produces. The scan view is read when the body runs, not when it is built, so a
 * view attached or removed in between is seen.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.core.data.scan.FileDataInterface;
import com.ixrerex.core.views.CameraScanView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FillImageDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final JVisionScanPart scanPart;

    public final FileDataInterface fileData;

    public FillImageDataContinuation(JVisionScanPart scanPart, FileDataInterface fileData, Continuation completion) {
        super(2, completion);
        this.scanPart = scanPart;
        this.fileData = fileData;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FillImageDataContinuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Copies both captured fields into a new instance tied to the given completion.
        return new FillImageDataContinuation(this.scanPart, this.fileData, completion);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CameraScanView cameraScanView;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(res);

        cameraScanView = scanPart.getScanView();
        // Returns null when no scan view is attached. fileData must be an ImageData at runtime, or
        // the cast throws.
        return cameraScanView != null ? cameraScanView.fillImageData$ixrerex_core_release((ImageData) fileData) : null;
    }
}
