package androidx.camera.core;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

/**
 * Each call returns a newly built identity Matrix, which callers can change freely.
 */
public final class z {
    @NonNull
    public static Matrix a(ImageInfo data) {
        return new Matrix();
    }
}
