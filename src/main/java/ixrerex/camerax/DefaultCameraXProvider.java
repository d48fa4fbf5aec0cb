/*
 * Wraps CameraX's process-wide camera provider: configures and fetches it, then binds use cases
 * and answers camera queries through it. initialize sets the CameraX log level and requests the
 * provider. When that future completes on the main thread, onProviderReady stores the provider in
 * cameraProvider and reports success to the callback. The other methods read cameraProvider; while
 * it is null they bind nothing, report false or do nothing, so they rely on initialize having
 * completed.
 */
package ixrerex.camerax;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.util.DeviceUtilKt;

import java.util.List;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function1;

public final class DefaultCameraXProvider implements CameraProvider {
    public ProcessCameraProvider cameraProvider;

    public final void initialize(Context context, final Function1 onResult) {
        boolean isDebug = DeviceUtilKt.getDeviceUtil().isDebug(context);
        // When isDebug is true, CameraX logs from DEBUG up. Otherwise it logs only ERROR
        // and above.
        int logLevel = isDebug ? android.util.Log.DEBUG : android.util.Log.ERROR;
        try {
            CameraXConfig build = CameraXConfig
                    .Builder
                    .fromConfig(Camera2Config.defaultConfig())
                    .setMinimumLoggingLevel(logLevel).build();
            // configureInstance throws if CameraX is already configured in this process; that
            // error is only logged and initialization goes on to getInstance.
            ProcessCameraProvider.Companion.configureInstance(build);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }

        ListenableFuture<ProcessCameraProvider> providerFuture;
        try {
            // If getInstance throws, the callback gets false at once and no listener is added.
            providerFuture = ProcessCameraProvider.Companion.getInstance(context);
        } catch (Exception e) {
            Log.e("DefaultCameraXProvider", e);
            onResult.invoke(false);
            return;
        }

        ListenableFuture<ProcessCameraProvider> future = providerFuture;
        // The listener runs on the main executor, so cameraProvider is set and onResult called on
        // the main thread.
        providerFuture.addListener(() -> onProviderReady(this, future, onResult), ContextCompat.getMainExecutor(context));
    }

    public final CameraXController bindUseCases(CameraLifecycleOwner lifecycleOwner, CameraSelector cameraSelector, CameraXEffect previewEffect, UseCase... useCases) {
        UseCaseGroup.Builder builder = new UseCaseGroup.Builder();

        // Null entries in useCases are dropped, so callers may pass optional use cases as null.
        List useCaseList = ArraysKt.filterNotNull(useCases);
        for (Object useCase : useCaseList) {
            builder.addUseCase((UseCase) useCase);
        }

        if (previewEffect != null) {
            builder.addEffect(previewEffect);
        }

        ProcessCameraProvider provider = this.cameraProvider;
        if (provider != null) {
            // The group is bound to the owner's lifecycle; with no provider yet the method returns
            // null instead of a controller.
            Camera camera = provider.bindToLifecycle(lifecycleOwner, cameraSelector, builder.build());
            if (camera != null) {
                return new CameraXController(camera);
            }
        }

        return null;
    }

    @Override
    public final boolean hasCamera(CameraSelector cameraSelector) {
        ProcessCameraProvider provider = this.cameraProvider;
        try {
            // A camera whose info cannot be read is reported as absent.
            return provider != null && provider.hasCamera(cameraSelector);
        } catch (CameraInfoUnavailableException e) {
            Log.d("DefaultCameraXProvider", e);
            return false;
        }
    }

    /**
     * The preview reports each capture result of its session to captureCallback.
     */
    @Override
    public final Preview getPreview(ResolutionSelector resolutionSelector, CaptureResultCollector captureCallback) {
        Preview.Builder builder = new Preview.Builder().setResolutionSelector(resolutionSelector);
        new Camera2Interop.Extender<>(builder).setSessionCaptureCallback(captureCallback);
        return builder.build();
    }

    @Override
    public final boolean isBound(UseCase useCase) {
        ProcessCameraProvider provider = this.cameraProvider;
        return provider != null && provider.isBound(useCase);
    }

    @Override
    public final void unbind() {
        // Unbinding here always unbinds every use case on the provider.
        unbindAll();
    }

    @Override
    public final void unbindAll() {
        ProcessCameraProvider provider = this.cameraProvider;
        if (provider != null) {
            provider.unbindAll();
        }
    }

    /**
     * Completion step of initialize: get on the finished future yields the provider or throws. On
     * an exception the failure is logged and cameraProvider is set to null. onResult gets true
     * only for a non-null provider.
     */
    public static final void onProviderReady(DefaultCameraXProvider owner, ListenableFuture provider, Function1 onResult) {
        ProcessCameraProvider cameraProvider;
        try {
            cameraProvider = (ProcessCameraProvider) provider.get();
        } catch (Exception e) {
            Log.d("DefaultCameraXProvider", e);
            cameraProvider = null;
        }

        owner.cameraProvider = cameraProvider;
        onResult.invoke(cameraProvider != null);
    }

}
