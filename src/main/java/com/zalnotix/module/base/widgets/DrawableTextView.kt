/*
 * Text view that sizes each compound drawable to dimensions read from XML and can switch between a
 * bold FontUtils typeface and the typeface present at construction. Sizes are read in the
 * constructor. The overridden setCompoundDrawablesWithIntrinsicBounds stores the drawables, gives
 * each its own bounds through setDrawableBounds, then hands them to setCompoundDrawables.
 * setNeedBold and the textBold attribute share the same two-way typeface choice.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.FontUtils

class DrawableTextView : AppCompatTextView {
    var leftDrawable: Drawable? = null
    var topDrawable: Drawable? = null
    var rightDrawable: Drawable? = null
    var bottomDrawable: Drawable? = null
    /**
     * Initialized after the superclass constructor has run, so it holds the typeface the
     * superclass set from XML and style; the non-bold path restores it.
     */
    val originalTypeface: Typeface? = this.typeface
    var leftWidth = 0
    var leftHeight = 0
    var topWidth = 0
    var topHeight = 0
    var rightWidth = 0
    var rightHeight = 0
    var bottomWidth = 0
    var bottomHeight = 0
    var bold = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs == null) {
            return
        }
        context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView).apply {
            // getDimensionPixelOffset truncates to whole pixels; 0 means use the drawable's
            // minimum size, as setDrawableBounds decides.
            leftWidth = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableLeftWidth, 0)
            leftHeight = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableLeftHeight, 0)
            topWidth = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableTopWidth, 0)
            topHeight = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableTopHeight, 0)
            rightWidth = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableRightWidth, 0)
            rightHeight = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableRightHeight, 0)
            bottomWidth = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableBottomWidth, 0)
            bottomHeight = getDimensionPixelOffset(R.styleable.DrawableTextView_drawableBottomHeight, 0)
            bold = getBoolean(R.styleable.DrawableTextView_textBold, false)
            recycle()

            if (bold) {
                FontUtils.getAlbertSansTypeface(this@DrawableTextView.context, true)?.let { this@DrawableTextView.typeface = it }
            } else {
                originalTypeface?.let { this@DrawableTextView.typeface = it }
            }
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        }
    }


    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // The super call applies intrinsic bounds first. Those bounds are then overwritten, and
        // setCompoundDrawables uses the drawables' bounds as given.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        leftDrawable = left
        topDrawable = top
        rightDrawable = right
        bottomDrawable = bottom
        leftDrawable?.let { setDrawableBounds(it, leftWidth, leftHeight) }
        topDrawable?.let { setDrawableBounds(it, topWidth, topHeight) }
        rightDrawable?.let { setDrawableBounds(it, rightWidth, rightHeight) }
        bottomDrawable?.let { setDrawableBounds(it, bottomWidth, bottomHeight) }
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    /**
     * The typeface is reapplied even if bold is unchanged; a null from FontUtils leaves the
     * current typeface.
     */
    fun setNeedBold(needBold: Boolean) {
        bold = needBold
        when (bold) {
            true -> {
                FontUtils.getAlbertSansTypeface(context, true)?.let { this@DrawableTextView.typeface = it }
            }
            false -> {
                originalTypeface?.let {
                    this@DrawableTextView.typeface = it
                }
            }
        }
        postInvalidate()
    }

    companion object {
        /**
         * A zero or negative size falls back to the drawable's minimum, and each axis is chosen on
         * its own. For example, width 24 and height 0 with a minimum height of 48 gives bounds
         * 0,0,24,48, so aspect ratio is not kept.
         */
        fun setDrawableBounds(drawable: Drawable, width: Int, height: Int) {
            var boundsWidth = width
            var boundsHeight = height

            if (boundsWidth <= 0) {
                boundsWidth = drawable.minimumWidth
            }

            if (boundsHeight <= 0) {
                boundsHeight = drawable.minimumHeight
            }

            drawable.setBounds(0, 0, boundsWidth, boundsHeight)
        }
    }
}
