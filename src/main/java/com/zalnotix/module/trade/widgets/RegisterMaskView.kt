/*
 * An overlay that prompts sign-up. Its register button calls a stored ActionListener, and its
 * sign-in line makes the sign-in words a click span. setBgResource picks one of two gradient
 * backgrounds, depending on whether blurSuccess is true.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ActionDispatcher
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetRegisterMaskBinding
import app.dispatch.CallbackDispatcher
import app.util.SpanTextUtils
import app.util.ViewUtils

class RegisterMaskView : ConstraintLayout {

    val binding: WidgetRegisterMaskBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding =
            View.inflate(context, R.layout.widget_register_mask, this).let { WidgetRegisterMaskBinding.bind(it) }
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base24dp),
            0,
            ViewUtils.dimenToPixelSize(R.dimen.base24dp),
            0
        )
        // A clickable view consumes taps, so views under the mask do not receive them.
        isClickable = true
        isFocusable = true
        setBgResource(false)
        val singIn = context.getString(R.string.register_signin)
        val hasAnAccount =
            context.getString(R.string.register_already_have_an_account) + (if (UiUtils.isRtlContext(context)) "؟ " else "? ") + singIn
        binding?.tvLogin?.text =
            SpannableStringBuilder(hasAnAccount).also {
                SpanTextUtils.setClickSpan(
                    it, hasAnAccount, singIn, { paint -> CallbackDispatcher(
                        context, 14
                    )(paint) }, { view -> ActionDispatcher(context, 20)(view) }
                )
            }
        // LinkMovementMethod is needed for a click span in the text to receive taps.
        binding?.tvLogin?.movementMethod = LinkMovementMethod.getInstance()
        // The listener is read at click time, so it can be set after construction; with none set,
        // the tap does nothing.
        binding?.btnRegister?.setOnClickListener { listener?.onAction() }
    }

    fun setBgResource(blurSuccess: Boolean) {
        setBackgroundResource(if (blurSuccess) R.drawable.shape_w34_gradient_angle270 else R.drawable.shape_w35_gradient_angle270)
    }

    fun setBottomPadding(padding: Int) {
        binding?.let { b ->
            val lp = b.tvLogin.layoutParams as ConstraintLayout.LayoutParams
            // The padding value is applied as tvLogin's bottom margin.
            lp.bottomMargin = padding
            b.tvLogin.layoutParams = lp
        }
    }

    fun setBtnWidth(isPortrait: Boolean) {
        binding?.let { b ->
            if (!isPortrait) {
                val lp = b.btnRegister.layoutParams as ConstraintLayout.LayoutParams
                lp.width = ViewUtils.dimenToPixelSize(R.dimen.base342dp)
                b.btnRegister.layoutParams = lp
            }
        }
    }

    fun setContent(content: String) {
        binding?.tvContent?.text = content
    }

    var listener: ActionListener? = null

    /**
     * Only stores the listener, which the register button calls. Because this overload takes an
     * ActionListener, View's own click listener is left as it was.
     */
    fun setOnClickListener(listener: ActionListener?) {
        this.listener = listener
    }

    interface ActionListener {
        fun onAction()
    }
}
