/*
 * An email field inside the LoginInputRoot frame, with a domain suggestion adapter, a clear button
 * and an optional edit link. setEmail writes the email property and the field, and the property is
 * handed to EmailTextWatcher together with this view. validate, checkState, hasInput and
 * inputEmail all read email rather than the field's text. Losing focus or tapping clear runs
 * validate, which shows or hides the frame's error hint.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zalnotix.module.user.R
import user.input.EmailSuggestAdapter
import user.input.EmailTextWatcher
import user.input.NoSpaceInputFilter
import user.input.SubmitEditorActionListener
import app.order.listener.OrderActionListener
import app.order.listener.OrderToggleListener
import validation.EmailValidator

class EmailInputView(context: Context, attributeSet: AttributeSet?) : LoginInputRoot(context, attributeSet) {
    @JvmField
    internal var inputListener: OrderActionListener? = null
    var focusListener: OrderToggleListener? = null

    var adapter: EmailSuggestAdapter? = null
    var editView: TextView? = null

    @JvmField
    internal var emailInput: AppCompatAutoCompleteTextView? = null
    internal var clearButton: ImageView? = null

    internal val domains = listOf("gmail.com", "icloud.com", "hotmail.com", "yahoo.com", "outlook.com", "naver.com")
    internal var email = ""

    override fun createContentView(): View? {
        return LayoutInflater.from(context).inflate(R.layout.layout_email_input, null)?.also { vi ->
            emailInput = vi.findViewById<AppCompatAutoCompleteTextView>(R.id.etCommonInput).also {
                // The suggestion adapter starts with an empty list.
                val adapterL = EmailSuggestAdapter(vi.context, R.layout.item_email_auto_complete, ArrayList())
                it?.setAdapter(adapterL)
                adapter = adapterL
                it?.addTextChangedListener(EmailTextWatcher(this@EmailInputView))
                // Assigning filters replaces any filters declared in the layout. Filters also
                // apply to setText, so a longer string passed to setEmail shows only its first 50
                // characters.
                it?.filters = arrayOf(NoSpaceInputFilter(), InputFilter.LengthFilter(50))
                it?.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && email.isBlank() && it.text.isNotEmpty()) {
                        it.setText("")
                    }
                    focusListener?.onToggleChanged(hasFocus)
                    // Leaving the field validates it. Entering it with no email hides the hint, so
                    // no error shows before the user types.
                    if (!hasFocus) {
                        // validate clears focus, but the field has already lost it here, so this
                        // does not trigger the listener again.
                        validate()
                    } else if (email.isEmpty()) {
                        hintView?.visibility = View.GONE
                    }
                }
            }
            clearButton = vi.findViewById<ImageView>(R.id.ivClear).also {
                it?.setOnClickListener {
                    emailInput?.text?.clear()
                    // This validates right after clearing, and validate also takes focus away from
                    // the field.
                    validate()
                }
            }
            editView = vi.findViewById<TextView>(R.id.tvEdit)
        }
    }

    val inputEmail: String get() = email

    fun setEditorAction(func: () -> Unit) {
        emailInput?.setOnEditorActionListener(SubmitEditorActionListener(func))
    }

    fun setInputListener(listener: OrderActionListener) {
        this.inputListener = listener
    }

    /**
     * 校验邮箱合法性
     * @return 是否通过校验
     */
    fun validate(): Boolean {
        //先清理editText的焦点
        clearInputFocus()
        // The first value is the pass flag and the second is the string id that showHint uses for
        // the hint text.
        val (passed, pwdCheckErrorId) = EmailValidator.validate(email)
        showHint(pwdCheckErrorId, passed)
        return passed
    }

    /**
     * This runs the same check as validate but only colours the border and hides the hint. It
     * returns the result, so the caller decides what message to show.
     */
    fun checkState(): EmailValidator.Result {
        clearInputFocus()
        val pair = EmailValidator.validate(email)
        addViewContainer?.setBackgroundResource(if (pair.valid) R.drawable.shape_ct_bg_card_corner10 else R.drawable.shape_ct_bg_card_stroke_r1_corner10)
        hintView?.visibility = View.GONE
        return pair
    }

    fun clearInputFocus() {
        emailInput?.clearFocus()
    }

    /**
     * The field can no longer take focus by touch or keyboard, and the clear button is hidden.
     * setEmail can still change the text.
     */
    fun disableEditing() {
        emailInput?.isFocusable = false
        emailInput?.isFocusableInTouchMode = false
        clearButton?.visibility = View.GONE
    }

    fun setEmail(email: String) {
        try {
            this.email = email
            emailInput?.setText(this.email)
            // An email over 50 characters is cut by the length filter, so this selection would be
            // past the end and throw. The catch swallows that, and email keeps the full string.
            emailInput?.setSelection(this.email.length)
        } catch (e: Exception) {
        }
    }

    fun setEditClickListener(listener: OnClickListener?) {
        editView?.setOnClickListener(listener)
    }

    fun setEmailHint(hint: String?) {
        emailInput?.hint = hint
    }

    fun hasInput(): Boolean {
        // This checks the stored email, not the text currently in the field.
        return email.isNotEmpty()
    }

    fun setLocalFocusListener(listener: OrderToggleListener?) {
        this.focusListener = listener
    }

    companion object {
        private const val defaultValue = 0
    }
}
