/*
 * Gives default VideoOutput behaviour as static methods that take the output first. Surface
 * requests are forwarded without their timebase, source state changes are ignored, and the queries
 * return constant observables or empty capabilities.
 */
package androidx.camera.video;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;

public final class VideoOutputDefaults {
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static void onSurfaceRequested(VideoOutput videoOutput, @NonNull SurfaceRequest surfaceRequest, @NonNull Timebase timebase) {
        // The timebase is dropped; only the surface request reaches the output's single-argument
        // onSurfaceRequested.
        videoOutput.onSurfaceRequested(surfaceRequest);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static void onSourceStateChanged(VideoOutput videoOutput, @NonNull VideoOutput.SourceState sourceState) {
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static Observable getMediaSpec(VideoOutput videoOutput) {
        // The observable holds null, so observers get no media spec from this default.
        return ConstantObservable.withValue(null);
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static Observable getStreamInfo(VideoOutput videoOutput) {
        // Every caller receives the same shared StreamInfo.ALWAYS_ACTIVE_OBSERVABLE.
        return StreamInfo.ALWAYS_ACTIVE_OBSERVABLE;
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static Observable isSourceStreamRequired(VideoOutput videoOutput) {
        return ConstantObservable.withValue(Boolean.FALSE);
    }

    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static VideoCapabilities getMediaCapabilities(VideoOutput videoOutput, @NonNull CameraInfo cameraInfo) {
        // cameraInfo is not consulted, so every camera gets VideoCapabilities.EMPTY.
        return VideoCapabilities.EMPTY;
    }
}
