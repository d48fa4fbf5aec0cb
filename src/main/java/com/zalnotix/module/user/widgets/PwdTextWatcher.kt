/*
 * After each edit, stores the password text on the view. When the check panel is on, each
 * configured pattern is tested against the text, and the result is saved and its icon updated. The
 * input listener is always notified at the end with the stored text.
 */
package com.zalnotix.module.user.widgets

import android.text.Editable
import ui.tabs.TextWatcherBase

class PwdTextWatcher constructor(private val pwdView: PwdInputView): TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        pwdView.inputPwd = s?.toString() ?: ""
        if (pwdView.showPwdCheck) {
            pwdView.pwdCheckView?.let {
                val checkContent = pwdView.inputPwd

                // matches() requires the whole text to fit the pattern, not just a part of it. A
                // null pattern leaves its flag and icon unchanged.
                it.lengthPattern?.let { reg ->
                    it.lengthMatched = reg.matcher(checkContent).matches()
                    it.setIconState(it.lengthView, it.lengthMatched)
                }

                it.letterPattern?.let { reg ->
                    it.letterMatched = reg.matcher(checkContent).matches()
                    it.setIconState(it.letterView, it.letterMatched)
                }

                it.numPattern?.let { reg ->
                    it.numMatched = reg.matcher(checkContent).matches()
                    it.setIconState(it.numView, it.numMatched)
                }
            }
        }
        pwdView.inputListener?.onTextChanged(pwdView.inputPwd)
    }

}
