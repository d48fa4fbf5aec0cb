/*
 * Runs when a dialog closes, with type choosing how target is cast: 0 marks a BaseWebFragment as
 * no longer showing a dialog, and any other value resets the tip view of a trailing-stop tip
 * binding.
 */
package com.zalnotix.module.core.web

import android.content.DialogInterface
import com.zalnotix.module.trade.databinding.DialogTrailingStopTipBinding

class DismissCallback(
    val target: Any,
    val type: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> {
                // Throws ClassCastException if target is not the class that type implies.
                val fragment = target as BaseWebFragment
                fragment.isDialogShowing = false
                return
            }

            else -> {
                val binding = target as DialogTrailingStopTipBinding
                binding.tipView.reset()
                return
            }
        }
    }
}
