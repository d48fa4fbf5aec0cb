/*
 * Shows a one-time retention dialog over a verification-complete dialog (preDialog), in a newcomer
 * variant and a standard variant. Both variants read and write the same KeyValueStore flag, so
 * whichever runs first is the only one ever shown, and every later call just dismisses preDialog.
 * Each variant builds a centred dialog from its binding and puts bonusAmount into the title. It
 * then starts a countdown of countdownTime, wires the two buttons, shows the dialog and logs the
 * same kyc_success_detain show event.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import app.action.ImageLoader
import app.util.DialogHelper
import app.util.KeyValueStore
import app.util.ViewUtils
import analytics.EventTracker
import androidx.camera.core.n0_2
import androidx.navigation.ui.b_2
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.trade.trade.view.CountdownDismissListener
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogAllVerifiedCloseConfirmBinding
import com.zalnotix.module.user.databinding.DialogAllVerifiedNewcomerCloseConfirmBinding
import app.dialog.DialogClickListener
import app.dialog.DismissAction
import listener.ListScrollHelper

/**
 * 认证完成弹窗的关闭确认（奖励挽留弹窗）
 *
 * 挽留弹窗只展示一次，之后直接关闭原弹窗。
 */
object AllVerifiedDialogs : DialogHelper() {

    /**
     * 新人奖励关闭确认
     */
    @JvmStatic
    fun showNewcomerCloseConfirm(
        countdownTime: Long, activity: Activity, preDialog: Dialog, bonusAmount: String
    ) {
        // If the flag is already true, the retention dialog has been shown before, so the caller's
        // dialog is closed directly and nothing new is built.
        val hasShow = KeyValueStore.getBooleanFlag("verify_progress_activity_confirm", false)
        if (hasShow) {
            preDialog.dismiss()
            return
        }

        val dismissHelper = DismissAction(preDialog, 2)
        val confirmHelper = n0_2(11, activity, preDialog)

        // The flag is written before the dialog is built or shown, so a failure after this line
        // still counts as the one showing.
        KeyValueStore.putBoolean("verify_progress_activity_confirm", true, false)

        val binding = DialogAllVerifiedNewcomerCloseConfirmBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogHelper.createCenterDialog(activity, binding.rootView)

        // bonusAmount goes into the format specifier of the string resource as text, not as a
        // number.
        binding.tvTitle.text = String.format(activity.getString(R.string.kyc_reward_retention_alert_part1), bonusAmount)
        // The timer gets the same dialog and dismissHelper pair that the negative button gets
        // below.
        binding.timer.start(countdownTime, CountdownDismissListener(2, dialog, dismissHelper))
        // The header image is loaded with the base24dp dimension, converted to pixels, for both
        // size arguments.
        ImageLoader.loadImage(
            binding.bgHead, R.drawable.bg_newcomer_dialog_head,
            ViewUtils.dimenToPixelSize(R.dimen.base24dp),
            ViewUtils.dimenToPixelSize(R.dimen.base24dp)
        )

        binding.btnNegative.setOnClickListener(b_2(16, dialog, dismissHelper))
        binding.btnPositive.setOnClickListener(com.github.jalvitra.klinechart.tab.a_2(9, dialog, confirmHelper))

        // Showing and tracking are skipped when the dialog is already showing, so the show event
        // is logged only when a display really starts.
        if (!dialog.isShowing) {
            dialog.show()
            EventTracker.trackEvent(
                "kyc_success_detain",
                "show",
                "",
                "",
                "kyc_success_b"
            )
        }
        dialog.isShowing
    }

    /**
     * 关闭确认
     */
    @JvmStatic
    fun showCloseConfirm(
        countdownTime: Long, activity: Activity, preDialog: Dialog, bonusAmount: String
    ) {
        val hasShow = KeyValueStore.getBooleanFlag("verify_progress_activity_confirm", false)
        if (hasShow) {
            preDialog.dismiss()
            return
        }

        // Unlike the newcomer variant, no DismissAction is built here: the timer and the negative
        // button get only the new dialog.
        val confirmHelper = androidx.camera.lifecycle.a_2(9, activity, preDialog)

        KeyValueStore.putBoolean("verify_progress_activity_confirm", true, false)

        val binding = DialogAllVerifiedCloseConfirmBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogHelper.createCenterDialog(activity, binding.rootView)

        binding.tvTitle.text = String.format(activity.getString(R.string.kyc_reward_retention_alert_part1), bonusAmount)
        binding.timer.start(countdownTime, ListScrollHelper(dialog, 5))

        binding.btnNegative.setOnClickListener(DialogClickListener(dialog, 11))
        binding.btnPositive.setOnClickListener(GptActionClickListener(15, dialog, confirmHelper))

        if (!dialog.isShowing) {
            dialog.show()
            EventTracker.trackEvent(
                "kyc_success_detain",
                "show",
                "",
                "",
                "kyc_success_b"
            )
        }
        dialog.isShowing
    }
}
