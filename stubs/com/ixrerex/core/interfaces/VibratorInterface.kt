// Stand-in for the ixrerex SDK's vibration service interface.
package com.ixrerex.core.interfaces

import android.content.Context
import com.ixrerex.core.Injected

@Injected
interface VibratorInterface {
    fun vibrate(context: Context, milliseconds: Long)
}
