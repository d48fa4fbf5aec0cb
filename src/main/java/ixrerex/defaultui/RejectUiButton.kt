/*
 * Pairs a button label with the click listener that handles its taps.
 */
package ixrerex.defaultui

import android.view.View

data class RejectUiButton(
    val text: String,
    val clickListener: View.OnClickListener
)
