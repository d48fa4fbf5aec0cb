/*
 * Coroutine body, built as a Kotlin suspend lambda, that logs a warning and tells the manager's
 * camera callback that a camera fallback happened. create makes a fresh instance holding the same
 * manager, bound to the given continuation. invoke runs that instance's invokeSuspend. The
 * callback is reached through the manager's Reference, and nothing is called if the reference or
 * its target is null. It never suspends and returns Unit.
 */
package ixrerex.camerax;

import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.commons.camera.CameraCallbackInterface;
import com.ixrerex.commons.log.Log;

import java.lang.ref.Reference;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CameraFallbackNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraXManager manager;

    public CameraFallbackNotifier(CameraXManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CameraFallbackNotifier(this.manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CameraFallbackNotifier) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so neither the log nor the callback runs.
        ResultKt.throwOnFailure(invoke);
        // The warning is logged even when no callback remains to receive onCameraFallback.
        Log.w("Camera fallback triggered.");
        Reference callbackRef = this.manager.cameraCallback;
        if (callbackRef != null) {
            CameraCallbackInterface callbackInterface = (CameraCallbackInterface) callbackRef.get();
            if (callbackInterface != null) {
                callbackInterface.onCameraFallback();
            }
        }

        return Unit.INSTANCE;
    }
}
