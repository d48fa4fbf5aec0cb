/*
 * Holds the control-file results and traces of one check and flattens them into string pairs
 * through map.
 */
package com.ixrevan.sns.internal.util.camera

data class XposedVirtualCameraCheckReport(
    val files: List<ControlFile>,
    val traces: Set<String>
) {
    data class ControlFile(
        val fileKey: String,
        val directory: XposedVirtualCameraDirectory,
        val exists: Boolean
    ) {
        /**
         * For example, INTERNAL with key virtualMp4 and exists true gives
         * xposed_virtual_camera_internal_virtualMp4 to "true".
         */
        fun toPair() = Pair(
            "xposed_virtual_camera_${
                when (directory) {
                    XposedVirtualCameraDirectory.INTERNAL -> "internal"
                    XposedVirtualCameraDirectory.EXTERNAL -> "external"
                }
            }_$fileKey",
            "$exists",
        )
    }

    val map: Map<String, String>
        get() {
            // The traces entry is always present, joined with ", ". With no files it is the only
            // entry.
            val tracesEntry = Pair("xposed_traces", traces.joinToString(", "))
            val map = files.associate { it.toPair() }
            return if (map.isEmpty()) {
                mapOf(tracesEntry)
            } else {
                map.toMutableMap().apply {
                    this[tracesEntry.first] = tracesEntry.second
                }
            }
        }
}
