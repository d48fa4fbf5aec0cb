package com.ixrerex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import javax.security.auth.Destroyable

/**
 * Animation engine view.
 * On [destroy] a [Destroyable] tag is destroyed and all child views are removed.
 */
class IxrerexAnimationView : RelativeLayout {
    init {
        // Touches are dropped while another window covers this view.
        filterTouchesWhenObscured = true
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Frees all associated resources.
     */
    fun destroy() {
        // Exceptions are swallowed. If the tag's destroy() throws, removeAllViews() is skipped.
        try {
            val tag = tag
            if (tag is Destroyable) {
                (tag as Destroyable).destroy()
            }
            removeAllViews()
        } catch (ignored: Exception) {
        }
    }
}
