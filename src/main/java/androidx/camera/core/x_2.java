/*
 * A Function that casts its argument to List and returns ImageCapture.a applied to it.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;

import java.util.List;

public final class x_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ImageCapture.a((List) obj);
    }
}
