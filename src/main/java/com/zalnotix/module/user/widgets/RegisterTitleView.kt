/*
 * A title bar with a back icon, mirrored for right-to-left layouts and bound to BackClickListener,
 * plus a right-side text whose label and click handler are set by callers.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.R
import user.input.BackClickListener

class RegisterTitleView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {
    private var leftIcon: ImageView? = null
    private var rightText: TextView? = null

    init {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_register_title, this, true)
        leftIcon = findViewById(R.id.ivLeft)
        rightText = findViewById(R.id.tvRight)
        UiUtils.mirrorViewIfRtl(leftIcon)
        leftIcon?.setOnClickListener(BackClickListener())
    }

    fun setRightClickListener(listener: OnClickListener?) {
        rightText?.setOnClickListener(listener)
    }

    fun setTitleText(text: String?) {
        rightText?.text = text
    }
}
