/*
 * Shows a share sheet anchored to the bottom of the screen, built from an inflated layout.
 * Construction picks a header image by locale and gives the embedded shares view the host activity
 * and a callback bound to this dialog. show() records the share source and then restyles the
 * window.
 */
package com.zalnotix.module.core.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zalnotix.module.base.utils.ChannelUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.databinding.DialogSocialShareBinding

class ShareDialog2(activity: FragmentActivity) : Dialog(activity) {

    private val binding: DialogSocialShareBinding
    var shareTitle: String? = null
    var shareContent: String? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }


    init {
        binding = DialogSocialShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The English header is the default. It is replaced only when ChannelUtils reports a
        // Chinese locale for the activity.
        var resId = R.drawable.img_share_head_en

        if (ChannelUtils.isChineseLocale(activity)) {
            resId = R.drawable.img_share_head_zh
        }
        binding.ivShareHead.setImageResource(resId)

        var callback: SharePictureCallback? = null
        callback = SharePictureCallback(this)
        // Both hostActivity and listener are assigned during construction, so they are in place
        // before the dialog can be shown.
        binding.sharesView.hostActivity = activity
        binding.sharesView.listener = callback


        binding.btnClose.setOnClickListener(androidx.navigation.b(this, 9))

    }

    override fun show() {
        super.show()
        // This is written on every show, so each opening sets the same source value and overwrites
        // whatever another share path stored there.
        AppConstants.shareSource = "share_instrument"
        // Window attributes change only after super.show(). They give bottom gravity, full width,
        // content height, a transparent background and the bottom animation style.
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM) // 设置布局位置
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置显示宽度
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.DialogBottomAnim) // 设置动画
        }
    }
}
