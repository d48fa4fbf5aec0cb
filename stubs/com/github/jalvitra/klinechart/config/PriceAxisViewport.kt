// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) price-axis zoom state.
package com.github.jalvitra.klinechart.config

data class PriceAxisViewport(
    val isAuto: Boolean,
    val zoomFactor: Float,
    val anchorRatio: Float,
    val centerOffsetRatio: Float,
) {
    /** "auto", or "zoom,anchor,offset". */
    fun toPersistedString(): String =
        if (isAuto) AUTO_VALUE else "$zoomFactor,$anchorRatio,$centerOffsetRatio"

    companion object {
        private const val AUTO_VALUE = "auto"

        @JvmField
        val AUTO = PriceAxisViewport(true, 1f, 0.5f, 0f)

        @JvmStatic
        fun manualZoom(zoomFactor: Float, anchorRatio: Float, centerOffsetRatio: Float) =
            PriceAxisViewport(false, zoomFactor, anchorRatio, centerOffsetRatio)

        /** Anything blank or unreadable gives AUTO. */
        @JvmStatic
        fun fromPersistedString(value: String?): PriceAxisViewport {
            val parts = value?.split(',') ?: return AUTO
            if (parts.size != 3) return AUTO
            val numbers = parts.map { it.trim().toFloatOrNull() ?: return AUTO }
            if (numbers[0] <= 0f) return AUTO
            return manualZoom(numbers[0], numbers[1], numbers[2])
        }
    }
}
