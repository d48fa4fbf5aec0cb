/*
 * Routes focus changes by kind. Kind 0 passes the event to CountrySelectionFragment.C2 with the
 * owner as a SearchView. Any other kind treats the owner as an EmailInputView and forwards every
 * change to its focusListener.
 */
package com.ixrerex.defaultui.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.zalnotix.module.user.widgets.EmailInputView

class FocusChangeDispatcher(
    val owner: ViewGroup,
    val kind: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> CountrySelectionFragment.C2(owner as SearchView, v, hasFocus)
            else -> {
                val emailInput = owner as EmailInputView
                if (hasFocus) {
                    // Runs only when focus is gained; losing focus leaves the status as it was.
                    emailInput.updateStatus(0, true)
                }
                val listener = emailInput.focusListener
                if (listener != null) {
                    listener.onFocusChanged(hasFocus)
                }
            }
        }
    }
}
