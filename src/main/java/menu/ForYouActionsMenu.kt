package menu

import android.app.Activity
import app.util.DialogHelper
import com.zalnotix.module.information.databinding.DialogFeedStreamFeedbackBinding

/**
 * The feedback sheet of a For You item (dialog_feed_stream_feedback): "not interested" runs the
 * first action, "poor content" the second, each after the sheet closes; cancel only closes it.
 */
object ForYouActionsMenu {
    @JvmStatic
    fun show(activity: Activity?, uninterested: Function0<*>, poorContent: Function0<*>) {
        if (activity == null) return
        val binding = DialogFeedStreamFeedbackBinding.inflate(activity.layoutInflater)
        val dialog = DialogHelper.createBottomDialog(activity, binding.rootView)
        binding.uninterestedText.setOnClickListener {
            dialog.dismiss()
            uninterested.invoke()
        }
        binding.poorContentText.setOnClickListener {
            dialog.dismiss()
            poorContent.invoke()
        }
        binding.cancelText.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
