/*
 * No-op bodies for three ImageCapture.OnImageSavedCallback events, capture progress, capture start
 * and postview bitmap; each takes the callback first and ignores every argument.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class OnImageSavedCallbackDefaults {
    public static void onCaptureProcessProgressed(ImageCapture.OnImageSavedCallback onImageSavedCallback, int i) {    }

    public static void onCaptureStarted(ImageCapture.OnImageSavedCallback onImageSavedCallback) {    }

    public static void onPostviewBitmapAvailable(ImageCapture.OnImageSavedCallback onImageSavedCallback, @NonNull Bitmap bitmap) {    }
}
