/*
 * Serializable image metadata that writes itself as JSON: the base puts the flash flag, and Tilted
 * adds the angle.
 */
package com.ixrerex.commons.camera

import java.io.Serializable
import org.json.JSONObject

sealed class ImageMetadata(open val flash: Boolean) : Serializable {
    open fun asJson(): JSONObject = JSONObject().put("flash", flash)

    data class Tilted(val angle: Int, override val flash: Boolean) : ImageMetadata(flash) {
        override fun asJson(): JSONObject = super.asJson()
            .put("angle", angle)
    }
}
