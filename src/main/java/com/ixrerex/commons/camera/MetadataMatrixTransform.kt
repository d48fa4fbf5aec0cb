/*
 * Rotates a Matrix by the inverse of the frame's rotation about the origin, then shifts it by the
 * frame width or height to move the rotated image back.
 */
package com.ixrerex.commons.camera

import android.graphics.Matrix

class MetadataMatrixTransform(private val metadata: Frame.Metadata) : (Matrix) -> Unit {

    override fun invoke(matrix: Matrix) {
        matrix.postRotate((360 - metadata.rotation).toFloat(), 0f, 0f)
        // A rotation of 0 gives 360, which matches no branch, so no translation is added.
        when (360 - metadata.rotation) {
            90 -> matrix.postTranslate(metadata.size.width.toFloat(), 0f)
            180 -> matrix.postTranslate(metadata.size.width.toFloat(), metadata.size.height.toFloat())
            270 -> matrix.postTranslate(0f, metadata.size.height.toFloat())
        }
    }
}
