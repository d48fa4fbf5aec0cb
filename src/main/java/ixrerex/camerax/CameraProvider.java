// Written for the vendored SDK copy: stands in for the ixrerex SDK's camera-provider contract (what CameraXManager asks of DefaultCameraXProvider).
package ixrerex.camerax;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CameraProvider {
    void initialize(Context context, Function1<Boolean, Unit> onResult);

    CameraXController bindUseCases(CameraLifecycleOwner lifecycleOwner, CameraSelector cameraSelector, CameraXEffect previewEffect, UseCase... useCases);

    boolean hasCamera(CameraSelector cameraSelector);

    Preview getPreview(ResolutionSelector resolutionSelector, CaptureResultCollector captureCallback);

    boolean isBound(UseCase useCase);

    void unbind();

    void unbindAll();
}
