/*
 * Implements VibratorInterface by getting the platform vibrator for the running API level and
 * firing one pulse of the given length.
 */
package com.ixrerex.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager
import com.ixrerex.core.interfaces.VibratorInterface

internal class Vibrator : VibratorInterface {
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun vibrate(context: Context, milliseconds: Long) {
        // Any Exception is swallowed, so callers get no sign of failure.
        try {
            // API 31 and later reach the vibrator through VibratorManager; older levels use the
            // deprecated service.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later send a one-shot effect at default amplitude; lower levels pass
                // the plain duration.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(milliseconds)
            }
        } catch (_: Exception) {
        }
    }
}
