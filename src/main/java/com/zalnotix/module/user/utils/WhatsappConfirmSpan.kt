/*
 * A clickable text span that runs a send action only when the callback's canSend check passes, and
 * otherwise shows a retry toast. For the WhatsApp channel, if the com.whatsapp package is not
 * installed, the send goes through a bottom confirmation dialog instead of running directly. That
 * dialog appears only while a stored MMKV boolean is unset, and the flag is written before the
 * dialog is shown. Every tap ends by dismissing the host dialog, whichever branch ran.
 */
package com.zalnotix.module.user.utils

import android.app.Dialog
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.utils.DialogPositiveClickListener
import app.util.DialogUtils
import com.zalnotix.module.base.utils.MmkvUtils
import app.util.PackageUtils
import app.util.ToastUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogWhatsappConfirmBinding

class WhatsappConfirmSpan(
    private val callback: UserDialogUtils.DialogActions,
    private val activity: FragmentActivity,
    private val dialog: Dialog
) : ClickableSpan() {
    override fun onClick(textView: View) {
        if (callback.canSend()) {
            if (callback.isWhatsappChannel()) {
                if (PackageUtils.isPackageInstalled(activity, "com.whatsapp")) {
                    callback.send()
                } else {
                    // The positive action can run after the final dismissal below has already
                    // closed the host dialog, so its dismiss call may act on a dialog that is no
                    // longer showing.
                    showWhatsAppConfirmDialog(activity, object : DialogPositiveClickListener {
                        override fun onPositiveClick() {
                            dialog.dismiss()
                            callback.send()
                        }
                    })
                }
            } else {
                callback.send()
            }
        } else {
            ToastUtils.show(activity.getString(R.string.try_after_60s))
        }
        // This runs right after the confirmation dialog is shown, so the host dialog closes while
        // the confirmation stays open on screen.
        dialog.dismiss()
    }

    private fun showWhatsAppConfirmDialog(context: Context, positiveBtnListener: DialogPositiveClickListener) {
        // The confirmation is only shown once
        if (MmkvUtils.getBoolean("whatsapp_confirm_show", false, false)) {
            positiveBtnListener.onPositiveClick()
            return
        }
        // The flag is stored before the dialog appears, so pressing Cancel also counts as seen,
        // and the next tap sends without asking.
        MmkvUtils.putBoolean(
            "whatsapp_confirm_show",
            true,
            false
        )
        val dialog = Dialog(context, R.style.FullDialogStyle)
        val binding =
            DialogWhatsappConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
        // Back presses and outside touches cannot close it, so only the two buttons can.
        dialog.setCancelable(false)
        dialog.window?.let {
            app.util.DialogHelper.applyWindowLayout(it, Gravity.BOTTOM, dialog, -1, -1)
            it.setWindowAnimations(R.style.DialogBottomAnim)
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The confirmation closes before the positive action runs, which then dismisses the
            // host dialog and sends.
            dialog.dismiss()
            positiveBtnListener.onPositiveClick()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.color_B1)
    }

    companion object {
        private const val defaultFlag = 0
    }
}
