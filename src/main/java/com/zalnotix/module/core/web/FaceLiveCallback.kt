/*
 * Relays face-liveness events to a WebFragment: preparation hides its loading indicator, start
 * shows it, and a result is packed as JSON and sent to the page through the web view's setPicture
 * handler.
 */
package com.zalnotix.module.core.web

import com.zalnotix.module.core.faceliveness.FaceLiveManager
import org.json.JSONException
import org.json.JSONObject

class FaceLiveCallback(val fragment: WebFragment) : FaceLiveManager.FaceLiveListener {
    
    override fun onPrepared() {
        fragment.hideLoading()
    }

    override fun onStart() {
        fragment.showLoading()
    }

    override fun onResult(accountId: String?, scanId: String?, success: Boolean) {
        // Without a stored page callback there is nowhere to send the result, so it is dropped.
        if (fragment.faceLiveCallback == null) return
        try {
            val json = JSONObject()
            json.put("accountId", accountId)
            json.put("scanId", scanId)
            json.put("success", success)
            fragment.getWebView()?.callHandler("setPicture", json.toString(), fragment.faceLiveCallback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
