/*
 * Shows an order-state notice as a transparent popup that slides in from the top, sits under the
 * status bar or notch, and closes when its root view is clicked. The binding exists only if the
 * layout inflates; otherwise init calls dismiss, and the binding?. calls in onViewCreated then do
 * nothing. message, hint and binding are plain public fields, so Java callers can set or read them
 * directly.
 */
package com.zalnotix.module.core.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.ft.sdk.FTAutoTrack
import com.gyf.immersionbar.NotchUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.PopOrderStatePushBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.util.ViewUtils

class OrderStatePop (context: Context) : BasePopupWindow(context) {
    var extraOffset: Float = 0f
    @JvmField
    var message: String = ""
    @JvmField
    var hint: String = ""
    @JvmField
    var binding: PopOrderStatePushBinding? = null

    init {
        // The result of createPopupById is treated as possibly null. On null, binding stays null
        // and the popup never receives a content view.
        val popMultiLoginLayout = createPopupById(R.layout.pop_order_state_push)
        popMultiLoginLayout?.let {
            binding = PopOrderStatePushBinding.bind(it)
            contentView = binding?.root;
            setAlignBackground(true)
            setOutSideDismiss(false)
            setOutSideTouchable(true)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // The transparent background is set on both the inflated layout and the popup
            // background.
            setBackgroundColor(Color.TRANSPARENT)
            it.setBackgroundColor(Color.TRANSPARENT)
        } ?: run {
            // This runs only when no layout view came back, so the popup is dismissed before it
            // can be shown.
            dismiss()
        }

    }

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        val config = TranslationConfig.TO_TOP
        config.duration(400L)
        builder.withTranslation(config)
        return builder.toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        val config = TranslationConfig.FROM_TOP
        config.duration(400L)
        builder.withTranslation(config)
        return builder.toShow()
    }

    override fun onViewCreated(contentView: View) {
        FTAutoTrack.trackViewOnClick(OrderStatePop::class.java, contentView)
        super.onViewCreated(contentView)
        // The notch height wins over the status bar height. For example, a 90 px notch plus
        // base8dp at 24 px gives a topMargin of 114 px.
        val statusBarHeight =
            if (NotchUtils.hasNotchScreen(contentView)) {
                NotchUtils.getNotchHeight(context)
            } else {
                ViewUtils.getStatusBarHeight(context)
            }
        // This needs FrameLayout.LayoutParams on rlRoot, or the cast throws. It is skipped
        // entirely when binding is null.
        binding?.rlRoot?.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = statusBarHeight + ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        }
        binding?.rlRoot?.setOnClickListener {
            dismiss()
        }
        // A true result from onTouchEvent consumes the touch and stops the click-to-dismiss
        // handler.
        binding?.rlRoot?.setOnTouchListener(View.OnTouchListener { v, event ->
            onTouchEvent(event)
        })
    }

    companion object {
        const val defaultFlag = 0
    }
}
