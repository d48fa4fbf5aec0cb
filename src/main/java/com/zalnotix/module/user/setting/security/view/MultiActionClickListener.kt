package com.zalnotix.module.user.setting.security.view

import android.view.View
import com.usercentrics.sdk.ui.components.cookie.UCCookiesView

/**
 * Click listener keyed by actionType: 8 is UCCookiesView's try-again button (the other actions, of
 * another version, are in MultiActionClickListenerOtherCases.kt); any other value does nothing.
 */
class MultiActionClickListener(
    val host: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // UCCookiesView
            8 -> {
                val view = host as UCCookiesView
                // Try again: the disclosures are loaded anew.
                view.loadDisclosures()
            }
        }
    }
}
