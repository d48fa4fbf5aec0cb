package com.zalnotix.module.core.faceliveness

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Holds one launcher and its listener. IxrerexResultHandler reads these instead of IxrerexManager's
 * keyed map.
 */
class IxrerexLauncherHolder {

    var resultListener: IxrerexResultListener? = null

    var launcher: ActivityResultLauncher<Intent>? = null

    interface IxrerexResultListener

}
