package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Static helpers taking an image-saved callback; each body is empty.
 */
public final class y_2 {
    public static void a(ImageCapture.OnImageSavedCallback onImageSavedCallback, int i) {    }

    public static void b(ImageCapture.OnImageSavedCallback onImageSavedCallback) {    }

    public static void c(ImageCapture.OnImageSavedCallback onImageSavedCallback, @NonNull Bitmap bitmap) {    }
}
