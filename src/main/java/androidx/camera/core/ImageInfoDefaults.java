/*
 * Supplies a default sensor-to-buffer transform: a new identity Matrix, whatever ImageInfo is
 * passed.
 */
package androidx.camera.core;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public final class ImageInfoDefaults {
    @NonNull
    public static Matrix getSensorToBufferTransformMatrix(ImageInfo data) {
        return new Matrix();
    }
}
