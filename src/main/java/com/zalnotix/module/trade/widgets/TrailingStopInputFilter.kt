/*
 * Limits trailing-stop typing to whole numbers no longer than the view's maxLength.
 */
package com.zalnotix.module.trade.widgets

import android.text.Spanned
import input.filter.BaseInputFilter

/**
 * 输入框过滤（不支持小数）.
 */
class TrailingStopInputFilter(val view: MiTrailingStopInputView) : BaseInputFilter() {
    fun isContinuous() = view.continueAddCount || view.continueReduceCount

    /** Whole numbers only: the zero/integer checks live in filterText. */
    override fun hasIntegerLimit() = isContinuous()

    override fun getMaxIntegerDigits() = view.maxLength

    override fun filterText(input: CharSequence, dest: Spanned, dstart: Int): CharSequence? {
        val editStr = dest.toString()
        // Multi-character input passes, and a single '.', '-' or ',' is dropped. When the text is
        // "0", a character passes only during continuous add or reduce. Otherwise, with text "12"
        // for example, a '0' at dstart 0 is dropped, and nothing passes once the length reaches
        // maxLength.
        return if (input.length > 1 || (input != "." && input != "-" && input != ","
            && (if ("0" == editStr) isContinuous() else (editStr.length < view.maxLength && (editStr.isEmpty() || dstart != 0 || input.toString() != "0"))))) {
            null
        } else {
            ""
        }
    }
}
