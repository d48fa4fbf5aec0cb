/*
 * A bottom-sheet share dialog. The init block picks a Chinese or English header logo from the
 * activity's language and wires SharesView with the activity, a bitmap source and a callback that
 * dismisses on completion. show() then sets AppState.pendingKey and turns the window into a
 * full-width bottom panel with a transparent background and the DialogBottomAnim animation.
 */
package app.action

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.util.BitmapUtils
import app.util.LanguageUtils
import com.zalnotix.module.core.widgets.SharesView
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.databinding.DialogSocialShareBinding

class ShareDialog2(activity: FragmentActivity) : Dialog(activity) {

    /**
     * Property initialisers and init blocks run in declaration order, so binding must stay above
     * init, which reads it.
     */
    val binding = DialogSocialShareBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        val logo =
            if (LanguageUtils.isChineseLanguage(activity)) R.drawable.img_share_head_zh else R.drawable.img_share_head_en
        binding.ivLogo.setImageResource(logo)
        binding.shareView.apply {
            this.activity = activity
            this.callback = object : SharesView.ShareCallback {
                override fun onComplete() = dismiss()

                // The shared image is the share card as shown.
                override fun getBitmap(): Bitmap? = BitmapUtils.toBitmap(binding.cslShareContent)

                override fun onShared(channel: String?) {}
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    var shareText: String? = null
    var shareUrl: String? = null

    override fun show() {
        super.show()
        AppState.pendingKey = "share_instrument"
        // attributes is assigned back so the new width and height reach the window.
        window?.run {
            setGravity(Gravity.BOTTOM)
            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.DialogBottomAnim)
        }
    }

}
