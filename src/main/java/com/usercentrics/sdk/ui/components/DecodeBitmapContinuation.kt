/*
 * Decodes a whole byte array into a Bitmap as a suspendable block that takes a CoroutineScope and
 * ignores it.
 */
package com.usercentrics.sdk.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

internal class DecodeBitmapContinuation(
    private val bytes: ByteArray,
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // decodeByteArray returns null for bytes it cannot decode, so this throws
        // IllegalStateException instead of returning null.
        checkNotNull(bitmap) { "Cannot decode the image byte array as a Bitmap" }
        return bitmap
    }
}
