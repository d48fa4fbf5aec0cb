/*
 * Abstract relative layout base that reads a corner radius and a border color from XML styled
 * attributes at construction. It stores them in public mutable fields for subclasses to use.
 */
package com.ixrerex.core.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.R
import com.ixrerex.core.interfaces.ViewInterface

abstract class CheckView<I : ViewInterface> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    var borderColor: Int = 0
    var cornerRadius: Int = 0

    init {
        // Without attributes the radius stays at zero pixels, and the styled lookup below also
        // falls back to zero.
        cornerRadius = 0.dpToPx(context)
        attrs?.let {
            val a: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.CheckView, 0, 0)
            a?.apply {
                try {
                    this.getDimensionPixelSize(R.styleable.CheckView_ixrerex_cornerRadius, 0.dpToPx(context)).also {
                        this@CheckView.cornerRadius = it
                    }
                    this.getColor(R.styleable.CheckView_ixrerex_imageBorder, 0).also {
                        this@CheckView.borderColor = it
                    }

                } finally {
                    // Recycling in finally releases the TypedArray even when a lookup throws.
                    this.recycle()
                }
            }
        }
    }

    /**
     * Removes every child view. It can only be called from inside this module.
     */
    internal fun detach() {
        removeAllViews()
    }

}
