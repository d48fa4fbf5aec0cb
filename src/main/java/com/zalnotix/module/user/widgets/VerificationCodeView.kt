package com.zalnotix.module.user.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A row of one-digit boxes for a verification code. Typing a digit moves on to the next box, and
 * delete in an empty box goes back to the previous one. The code is reported once every box holds
 * its digit.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnCodeFinishListener {
        fun onCodeChanged(view: VerificationCodeView?, code: String?)
    }

    val boxCount = 6
    var showCursor = true
    private var codeFinishListener: OnCodeFinishListener? = null

    init {
        orientation = HORIZONTAL
        for (i in 0 until boxCount) {
            val box = EditText(context)
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.isCursorVisible = showCursor
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty() && i < boxCount - 1) getChildAt(i + 1).requestFocus()
                    val code = code()
                    if (code.length == boxCount) codeFinishListener?.onCodeChanged(this@VerificationCodeView, code)
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                // Delete in an empty box clears the previous box and moves there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.text.isEmpty() && i > 0) {
                    val previous = getChildAt(i - 1) as EditText
                    previous.setText("")
                    previous.requestFocus()
                    true
                } else {
                    false
                }
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        codeFinishListener = listener
    }

    /** The box to type into next: the first empty one, or the last box when all are filled. */
    fun getFocusEditText(): EditText? {
        for (i in 0 until boxCount) {
            val box = getChildAt(i) as EditText
            if (box.text.isEmpty()) return box
        }
        return getChildAt(boxCount - 1) as EditText?
    }

    private fun code(): String {
        val sb = StringBuilder()
        for (i in 0 until boxCount) sb.append((getChildAt(i) as EditText).text)
        return sb.toString()
    }
}
