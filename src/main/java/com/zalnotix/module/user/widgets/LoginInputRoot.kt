/*
 * The base frame for login inputs: a title, a container for the subclass's content, an error hint
 * and a password check view. The constructor inflates the frame, then adds whatever
 * createContentView returns. showHint switches the container between the normal background and the
 * error-stroke background and shows or hides the hint.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.zalnotix.module.user.R

open class LoginInputRoot(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    val titleView: TextView?
    val addViewContainer: RelativeLayout?
    val hintView: TextView?
    val pwdCheckTipView: PwdCheckTipView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_login_root, this, true)
        titleView = findViewById<TextView>(R.id.tvTop)
        addViewContainer = findViewById<RelativeLayout>(R.id.rlAddView)
        hintView = findViewById<TextView>(R.id.tvHint)
        pwdCheckTipView = findViewById<PwdCheckTipView>(R.id.pwdCheckView)
        // This runs inside the superclass constructor, so a subclass override executes before that
        // subclass's own property initializers.
        val contentView = createContentView()
        if (contentView != null) addViewContainer?.addView(contentView)
    }

    protected open fun createContentView(): View? {
        return null
    }

    /**
     * When passed is true, the hint is hidden and the background is plain; when false, the hint is
     * shown with the stroked background. A messageId of 0 or less keeps the previous hint text.
     */
    fun showHint(@StringRes messageId: Int, passed: Boolean) {
        addViewContainer?.setBackgroundResource(if (passed) R.drawable.shape_ct_bg_card_corner10 else R.drawable.shape_ct_bg_card_stroke_r1_corner10)
        hintView?.visibility = if (passed) View.GONE else View.VISIBLE
        if (messageId > 0)
            hintView?.text = hintView?.context?.getString(messageId)
    }

    val pwdCheckView: PwdCheckTipView?
        get() = pwdCheckTipView

    fun setTitle(title: String) {
        // This makes the title visible whatever visibility the layout gave it.
        titleView?.visibility = View.VISIBLE
        titleView?.text = title
    }
}
