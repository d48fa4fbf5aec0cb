/*
 * Shows a centred dialog whose body text and confirm label come from the constructor. initView
 * sizes the window and turns off cancelling by back key or outside touch. initListener hands the
 * two button taps to dispatcher objects that receive this dialog and an id. show fills both texts
 * each time the dialog appears.
 */
package com.zalnotix.module.user.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.user.R
import base.BaseDialog
import app.util.ViewUtils

class BiometricTipsDialog(
    context: Context,
    private val title: String,
    private val confirmText: String,
    var listener: OnResultListener?
) : BaseDialog(context) {

    /**
     * Replaces the listener given to the constructor; assigning listener directly has the same
     * effect.
     */
    fun setL(listener: OnResultListener?) {
        this.listener = listener
    }

    override fun getLayout() = R.layout.dialog_biometric_tips

    override fun initData() {
        // no-op
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The width is five sixths of the screen's short side, so it is the same in both
        // orientations: a short side of 1080 gives 900. The height wraps the content.
        window?.let { window ->
            val width = ViewUtils.getScreenShortSide() * 5 / 6
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = width.toInt()
            layoutParams.height = height
            onWindowAttributesChanged(layoutParams)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.tvConfirm).setOnClickListener(app.click.ClickDispatcher(this, 27))
        findViewById<View>(R.id.tvCancel).setOnClickListener(app.click.ClickDispatcher2(this, 29))
    }

    override fun show() {
        super.show()
        // The title argument goes into tvContent, the body view, not into a separate title view.
        findViewById<BoldTextView>(R.id.tvContent).text = title
        findViewById<BoldTextView>(R.id.tvConfirm).text = confirmText
    }

    interface OnResultListener {
        fun onResult(result: Boolean)
    }
}
