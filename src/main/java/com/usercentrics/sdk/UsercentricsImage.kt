/*
 * Closed hierarchy of image sources: a URL string, a Bitmap, a Drawable or a drawable resource id,
 * so a `when` over it can cover all four cases.
 */
package com.usercentrics.sdk

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

sealed class UsercentricsImage {

    internal data class ImageUrl(val imageUrl: String) : UsercentricsImage() {
        companion object {
            /**
             * Returns null for null, empty or whitespace-only input, so "  " gives null and only a
             * non-blank string becomes an ImageUrl.
             */
            internal fun from(imageUrl: String?): UsercentricsImage? {
                return imageUrl?.let {
                    if (!it.isNullOrBlank()) ImageUrl(it) else null
                }
            }
        }
    }

    internal data class ImageBitmap(val bitmap: Bitmap) : UsercentricsImage()

    internal data class ImageDrawable(val drawable: Drawable) : UsercentricsImage()

    internal data class ImageDrawableId(val drawableResId: Int) : UsercentricsImage()

}
