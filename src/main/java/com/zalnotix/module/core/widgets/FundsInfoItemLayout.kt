/*
 * Lays out a fixed two-row item: a title TextView built in init, with one number text view placed
 * below it. The addView override tells the two apart by the title's tag. Every other child,
 * whether inflated from XML or added in code, goes through the type and count checks and gets
 * RelativeLayout params tied to titleViewId. getNumberView and setTitle then reach the two rows
 * through the stored reference and the generated id.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.locale.Language
import app.util.ViewUtils
import app.util.LanguageUtils
import com.zalnotix.module.base.widgets.MonospacedTextView
import com.zalnotix.module.core.R

/**
 * subview[0] is title, always created in init from the given attributes
 * subview[1] is mandated MonospacedTextView or ColorFundsTextView
 *
 */
class FundsInfoItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val titleTag = "Title"
    /**
     * Generated once per instance so that the BELOW rule and setTitle's lookup both hit this
     * view's own title.
     */
    private val titleViewId = View.generateViewId()
    private var numberView: AppCompatTextView? = null

    init {
        val padding = ViewUtils.dpToPx(12f)
        setPaddingRelative(padding, padding, padding, padding)
        background.level = 0

        var labelTextId = 0
        var titleTextColor = context.getColor(R.color.color_T2)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FundsInfoItemLayout)
            labelTextId = ta.getResourceId(R.styleable.FundsInfoItemLayout_titleText, 0)

            titleTextColor = ta.getColor(R.styleable.FundsInfoItemLayout_titleTextColor, context.getColor(R.color.color_T2))
            ta.recycle()
        }

        val titleView = TextView(context).apply {
            tag = titleTag
            id = titleViewId
            setTextColor(titleTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.START

            text = if (labelTextId != 0) context.getString(labelTextId) else "--"

            // When the saved language matches Language.Poland.index, the title is fixed at two
            // lines.
            if (LanguageUtils.getSavedLanguage(context) == Language.Poland.index){
                setLines(2)
            }
        }
        addView(titleView, 0, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        if (TextUtils.equals(child?.tag as String?, titleTag)) {
            super.addView(child, index, params)
        } else {
            // The title already counts as one child, so the first number view passes with
            // childCount 1 and any later one throws.
            if (childCount > 1) throw UnsupportedOperationException("FundsInfoItemLayout can host only one child")
            if (child !is MonospacedTextView && child !is ColorFundsTextView) throw ClassCastException("FundsInfoItemLayout can host only one MonospacedTextView/ColorFundsTextView")
            numberView = child as AppCompatTextView
            val lp = LayoutParams(params)
            // params must be MarginLayoutParams or the cast throws; start and end margins fall
            // back to left and right when they are zero, so XML using layout_marginLeft still
            // applies.
            lp.marginStart = if ((params as MarginLayoutParams).marginStart == 0) params.leftMargin else params.marginStart
            lp.marginEnd = if (params.marginEnd == 0) params.rightMargin else params.marginEnd
            lp.topMargin = params.topMargin
            lp.bottomMargin = params.bottomMargin
            lp.addRule(BELOW, titleViewId)

            // Index 1 keeps the number view directly after the title at index 0.
            super.addView(child, 1, lp)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : TextView> getNumberView(): T? {
        return numberView as T?
    }

    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(titleViewId).text = title
    }

}
