/*
 * Forwards focus changes to the password view's focus listener. On gaining focus while the check
 * panel is off, it also calls updateHintState(0, true).
 */
package com.zalnotix.module.user.widgets

import android.view.View

class PwdFocusListener constructor(private val pwdView: PwdInputView): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        pwdView.focusListener?.onFocusChanged(hasFocus)

        if (!pwdView.showPwdCheck && hasFocus) {
            pwdView.updateHintState(0, true)
        }
    }
}
