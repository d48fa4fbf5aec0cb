/*
 * Shows an alert icon with a text line, both looked up once in init from the inflated layout. The
 * public setAlert overloads take either a drawable resource or a Drawable. The constructor that
 * takes a mode ignores that value and always shows the crosshair icon.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.trade.R

class AlertImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val alertImage: ImageView?
    private val textView: TextView?

    init {
        inflate(getContext(), R.layout.alert_image_view, this)
        alertImage = findViewById<ImageView>(R.id.iv_alert)
        textView = findViewById<TextView>(R.id.tv_text)
    }

    constructor(context: Context, mode: Int) : this(context, null, 0) {
        // A Boolean literal picks the private overload, not the resource-id one.
        setAlert(true)
    }

    //设置图标
    fun setAlert(@DrawableRes resId: Int) {

        alertImage?.setImageResource(resId)

    }

    //设置顶部的文字
    public fun setText(text :String?) {
        textView?.setText(text)
        // A new text can change the measured size, so a fresh layout pass is requested.
        this.requestLayout()
    }

    //设置图标
    fun setAlert(alertDrawable: Drawable) {

        alertImage?.setImageDrawable(alertDrawable)

    }

    /**
     * true selects the crosshair icon and false the full alert icon.
     */
    private fun setAlert(isCrossHair: Boolean) {
        if (isCrossHair) {

            //设置成游标
            alertImage?.let {
                it.setImageResource(R.drawable.svg_price_alert_normal)
            }
        } else {
            alertImage?.let {
                it.setImageResource(R.drawable.ic_chart_alert_full)
            }
        }
    }


}
