// Stand-in for the Usercentrics consent SDK's banner: the first layer (consent request) and the second layer (privacy preferences) as a plain dialog whose accept-all and deny-all buttons answer the callback with the SDK's services (none are loaded here) set accordingly; closing it answers null.
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context

class UsercentricsBanner(private val context: Context, private val settings: BannerSettings? = null) {

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = show("Privacy", callback)

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = show("Privacy settings", callback)

    private fun show(title: String, callback: (UsercentricsConsentUserResponse?) -> Unit) {
        fun answer(interaction: UsercentricsUserInteraction, status: Boolean) {
            Usercentrics.answered = true
            Usercentrics.consents = Usercentrics.consents.map { it.copy(status = status) }
            callback(UsercentricsConsentUserResponse(interaction, Usercentrics.consents, ""))
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setPositiveButton("Accept all") { _, _ -> answer(UsercentricsUserInteraction.ACCEPT_ALL, true) }
            .setNegativeButton("Deny all") { _, _ -> answer(UsercentricsUserInteraction.DENY_ALL, false) }
            .setOnCancelListener { callback(null) }
            .show()
    }
}
