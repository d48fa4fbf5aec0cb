package com.usercentrics.sdk.ui.components.cookie

// Dismisses the receiver's dialog, if any, and clears the reference to it
internal class DismissDialogReference(private val receiver: b) : () -> Unit {
    override fun invoke() {
        if (receiver.a != null) {
            receiver.a!!.dismiss()
        }
        // Cleared even when already null, so a second call does nothing.
        receiver.a = null
    }
}
