/*
 * Adds nothing to d_2 beyond a public no-argument constructor.
 */
package image.options;

import com.google.gson.internal.d_2;

public final class ImageSizeMap extends d_2 {

    public ImageSizeMap() {
    }
}
