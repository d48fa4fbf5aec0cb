/*
 * Reports the outcome of a SumSub SDK scan to the hosting web page and to event tracking through
 * one shared instance. reportResult sends the token, the applicant and the result to the page's
 * setPicture handler, then logs a tracking event. On the first token expiry, the expiry handler
 * dismisses the SDK and, two seconds later, reports failure to the page. Without fragmentHolder,
 * reportResult and the delayed notice do nothing. Without sdk, the dismiss step is skipped.
 */
package com.zalnotix.module.core.faceliveness

import analytics.EventTracker
import app.web.bridge.WebViewHolder
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import org.json.JSONException
import org.json.JSONObject

class SumSubManager {

    /**
     * Does nothing unless a holder is set and its fragment has a face callback.
     */
    fun reportResult(result: Boolean) {
        fragmentHolder?.apply {
            val _accessToken = accessToken
            val _applicantId = applicantId
            var callbackMethod: String? = "success"

            if (fragment.faceCallback != null) {
                try {
                    val json = JSONObject().apply {
                        put("accessToken", _accessToken)
                        put("applicantId", _applicantId)
                        put("success", result)
                    }
                    fragment.webView.callHandler("setPicture", json.toString(), fragment.faceCallback)
                    // This is set only after the page call, so the event records "fail" for false
                    // and "success" for true.
                    callbackMethod = if (!result) "fail" else "success"
                } catch (e: JSONException) {
                    // A failure while building the JSON also skips event tracking.
                    return
                }

                try {
                    val eventParams = JSONObject().apply {
                        put("status_code", callbackMethod)
                        // Null, blank and literal "none" values are all logged as "none". The
                        // applicant field follows the same rule.
                        put("token", if (_accessToken.isNullOrBlank() || _accessToken == "none") "none" else _accessToken)
                        put("applicant", if (_applicantId.isNullOrBlank() || _applicantId == "none") "none" else _applicantId)
                    }
                    EventTracker.sendEvent("SumsubScan", eventParams)
                } catch (e: Exception) {
                    // Tracking failures are ignored.
                }
            }
        }
    }

    @JvmField
    var fragmentHolder: WebViewHolder? = null
    @JvmField
    var sdk: SNSMobileSDK.SDK? = null
    @JvmField
    val tokenHandler: TokenExpirationHandler =
        TokenExpirationHandler { // Only the first expiry is handled: the SDK is closed and the web page notified.
            if (!expired) {
                expired = true
                fragmentHolder?.apply {
                    // The notice is posted with a 2000 ms delay, so it runs after the dismiss
                    // below. The page then receives a failed result.
                    fragment.webView?.postDelayed(
                        {
                            faceLiveNotifyWebPageClose()
                        }, 2000
                    )
                }

                sdk?.dismiss()
            }
            // Every call returns an empty string as the new token.
            return@TokenExpirationHandler ""
        }
    @JvmField
    var expired = false

    /** Tells the page that the SDK closed: the scan is reported to it as failed. */
    private fun faceLiveNotifyWebPageClose() = reportResult(false)
    @JvmField
    var accessToken = ""
    @JvmField
    var applicantId = ""

    companion object {
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SumSubManager()
        }

        fun getInstance(): SumSubManager {
            return sharedInstance
        }
    }
}
