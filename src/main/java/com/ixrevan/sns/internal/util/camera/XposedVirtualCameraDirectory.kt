/*
 * Names the two Camera1 folders searched for control files: one under the app's external files dir
 * and one under public DCIM.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.os.Environment

import java.io.File

enum class XposedVirtualCameraDirectory {
    INTERNAL {
        // Null when the app's external files dir is unavailable. The checker then reports the
        // files as absent.
        override fun getDirectory(context: Context) = context.getExternalFilesDir(null)?.resolve("Camera1")
    },
    EXTERNAL {
        override fun getDirectory(context: Context) = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .resolve("Camera1")
    };

    abstract fun getDirectory(context: Context): File?
}
