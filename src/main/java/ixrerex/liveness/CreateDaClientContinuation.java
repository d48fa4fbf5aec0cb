/*
 * Coroutine body that builds the liveness analysis client for a StandaloneCameraData and attaches
 * it. create copies the camera data, context and settings into a fresh instance. invoke runs
 * invokeSuspend once and returns its result, and the body finishes without suspending. All work
 * happens under the camera data's client lock, so code that synchronizes on the same lock object
 * cannot run while the client is being replaced.
 */
package ixrerex.liveness;

import android.content.Context;

import com.ixrerex.commons.log.Log;
import com.ixrerex.core.camera.CameraDataSettingsModel;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.liveness.DaClient2;
import com.ixrerex.liveness.StandaloneCameraData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CreateDaClientContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StandaloneCameraData cameraData;

    public final Context context;

    public final CameraDataSettingsModel settings;

    public CreateDaClientContinuation(StandaloneCameraData standalonecameradata, Context context, CameraDataSettingsModel cameradatasettingsmodel, Continuation completion) {
        super(2, completion);
        cameraData = standalonecameradata;
        this.context = context;
        settings = cameradatasettingsmodel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateDaClientContinuation(cameraData, context, settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateDaClientContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object clientLock = cameraData.getClientLock();
        Context context = this.context;
        CameraDataSettingsModel cameradatasettingsmodel = this.settings;
        StandaloneCameraData standalonecameradata = this.cameraData;
        Unit unit;
        synchronized (clientLock) {
            // Any exception from loading the library, building the settings JSON or creating the
            // client is logged and swallowed. In that case setDaClient is never called and the
            // camera data keeps whatever client it already had.
            try {
                Environment.INSTANCE.loadDaClientLib(context, true);
                DaClient2.EventView.Companion.getClass();
                DaClient2.Config config = new DaClient2.Config("id_liveness", null, LivenessSettings.buildSettingsJson(cameradatasettingsmodel), 2, null);
                DaClient2 daclient2 = DaClient2.Companion.create(config);
                // The camera data becomes the event handler only when creation returned a client.
                // A null result is still passed to setDaClient.
                if (daclient2 != null) {
                    daclient2.setEventHandler(standalonecameradata);
                } else {
                    daclient2 = null;
                }
                standalonecameradata.setDaClient(daclient2);
            } catch (Exception exception) {
                Log.printStackTrace(exception);
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
