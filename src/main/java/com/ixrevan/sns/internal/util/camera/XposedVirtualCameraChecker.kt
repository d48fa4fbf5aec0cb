/*
 * Builds a report by checking which of a fixed list of file names exist under the INTERNAL and
 * EXTERNAL directories, and pairs the results with the traces held by its CameraMonitor. monitor
 * starts the camera open, and check only reads the traces. check therefore shows the traces of the
 * latest completed run, or none before any run.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context

internal class XposedVirtualCameraChecker(private val context: Context) {

    private val cameraMonitor = CameraMonitor(context)

    private val controlFiles: List<ControlFile> = listOf(
        ControlFile(key = "virtualMp4", path = "virtual.mp4"),
        ControlFile(key = "1000Bmp", path = "1000.bmp"),
        ControlFile(key = "noToastJpg", path = "no_toast.jpg"),
        ControlFile(key = "forceShowJpg", path = "force_show.jpg"),
        ControlFile(key = "privateDirJpg", path = "private_dir.jpg"),
        ControlFile(key = "disableJpg", path = "disable.jpg"),
        ControlFile(key = "noSilentJpg", path = "no-silent.jpg"),
    )

    data class ControlFile(val key: String, val path: String)

    fun check(): XposedVirtualCameraCheckReport {
        val internalFiles = listControlFiles(XposedVirtualCameraDirectory.INTERNAL)
        val externalFiles = listControlFiles(XposedVirtualCameraDirectory.EXTERNAL)
        // External results come first, so the report's map lists them before the internal ones.
        val controlFiles = externalFiles + internalFiles

        // This is the monitor's live set, so a later run changes what this report holds.
        val traces = cameraMonitor.traces

        return XposedVirtualCameraCheckReport(controlFiles, traces)
    }

    fun monitor(action: () -> Unit) {
        cameraMonitor.openCamera(action)
    }

    fun listControlFiles(directory: XposedVirtualCameraDirectory): List<XposedVirtualCameraCheckReport.ControlFile> {
        // Any exception yields an empty list for that directory. A null directory marks every file
        // as absent.
        return kotlin.runCatching {
            val parent = directory.getDirectory(context)
            controlFiles.map {
                XposedVirtualCameraCheckReport.ControlFile(it.key, directory, parent?.resolve(it.path)?.exists() ?: false)
            }
        }.getOrDefault(emptyList())
    }
}
