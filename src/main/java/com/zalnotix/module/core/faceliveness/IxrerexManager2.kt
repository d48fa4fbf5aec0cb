package com.zalnotix.module.core.faceliveness

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class IxrerexManager2 {

    var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * IxrerexLaunchHandler casts this to FaceLivenessCallback, so any other implementation throws
     * there.
     */
    var callback: ResultCallback? = null

    companion object {
        private val singleton = IxrerexManager2()
        val instance: IxrerexManager2
            get() = singleton
    }

    interface ResultCallback
}
