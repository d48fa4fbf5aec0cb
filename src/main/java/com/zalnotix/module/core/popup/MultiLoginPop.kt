/*
 * Shows a transparent popup that slides in from the top edge, sits just under the status bar or
 * notch, and closes when its root view is clicked. The binding is built at construction and its
 * root becomes the content view. The base window then calls the two animation hooks, which give
 * 400 ms top translations. It also calls onViewCreated, which registers click tracking, pushes the
 * root below the top inset and attaches the click and touch listeners.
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
import com.zalnotix.module.core.databinding.PopMultiLoginBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.util.ViewUtils

class MultiLoginPop constructor(context: Context) : BasePopupWindow(context) {

    var extraOffset: Float = 0f
    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this is ready
     * before the init block assigns contentView from it.
     */
    val binding = PopMultiLoginBinding.bind(createPopupById(R.layout.pop_multi_login))

    init {
        contentView = binding?.root;
        setAlignBackground(true)
        // Taps outside do not close the popup, and setOutSideTouchable lets those touches reach
        // the views underneath.
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setAutoMirrorEnable(true)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(Color.TRANSPARENT)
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
        FTAutoTrack.trackViewOnClick(MultiLoginPop::class.java, contentView)
        super.onViewCreated(contentView)
        // A notch height, when present, replaces the status bar height. With a 72 px inset and
        // base8dp at 24 px, topMargin becomes 96 px.
        val statusBarHeight =
            if (NotchUtils.hasNotchScreen(contentView)) {
                NotchUtils.getNotchHeight(context)
            } else {
                ViewUtils.getStatusBarHeight(context)
            }
        // The parent of rlRoot must supply FrameLayout.LayoutParams, or this cast throws.
        binding?.rlRoot?.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = statusBarHeight + ViewUtils.dimenToPixelSize(R.dimen.base8dp)
        }
        // Clicking anywhere on the root card closes the popup through the dismiss animation above.
        binding?.rlRoot?.setOnClickListener {
            dismiss()
        }
        // Android skips the click listener above whenever this listener returns true, so dismissal
        // depends on what onTouchEvent returns.
        binding?.rlRoot?.setOnTouchListener(View.OnTouchListener { v, event ->
            onTouchEvent(event)
        })
    }

    companion object {
        const val defaultFlag = 0
    }
}
