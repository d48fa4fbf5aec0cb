/*
 * Takes a consent response from the Usercentrics SDK, logs a click event, then applies each
 * service consent to Adjust, Firebase Analytics or the app logger according to its templateId. The
 * collected results are stored as JSON in MMKV and reported as a submit event. Callers set source
 * and resultCallback on this shared object before a response arrives. The callback gets false when
 * the response or its consent list is null or empty, and true after submission.
 */
package com.zalnotix.module.core.utils.track

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.utils.MmkvUtils
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsServiceConsent
import logging.AppLogger
import analytics.EventTracker

/**
 * 用户隐私同意结果追踪
 */
object ConsentTracker {

    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Caller label sent as the client value with both the click and the submit events.
     */
    var source: String = ""

    /**
     * 处理用户的同意选择结果
     */
    fun handleConsentClick(response: UsercentricsConsentUserResponse?) {
        if (response == null) {
            resultCallback?.invoke(false)
            return
        }
        val consents = response.consents
        if (consents.isNullOrEmpty()) {
            resultCallback?.invoke(false)
            return
        }
        // An empty source is reported as "none", so "" gives the client value "none".
        val client = source.ifEmpty { "none" }
        val from = response.userInteraction.name.lowercase()
        EventTracker.trackPrivacySetting("click", from, client)
        submitConsents(consents)
    }

    fun submitConsents(consents: List<UsercentricsServiceConsent>) {
        val consentList = mutableListOf<Map<String, Any>>()

        consents.forEach { consent ->
            consentList.add(
                mapOf(
                    "templateId" to consent.templateId,
                    "status" to consent.status,
                    "dataProcessor" to consent.dataProcessor
                )
            )
            // Template IDs not matched here are still recorded in consentList but cause no SDK
            // call.
            when (consent.templateId) {
                "Jy6PlrM3" -> {
                    Adjust.trackMeasurementConsent(consent.status)
                }

                "diWdt4yLB" -> {
                    // One status value sets both ad storage and analytics storage.
                    val status = if (consent.status) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.instance)
                    val consentMap = mapOf(
                        FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status
                    )
                    firebaseAnalytics.setConsent(consentMap)

                    // Granted maps to "1" and denied to "0", and that one value is sent for all
                    // three google_dma options.
                    val eea: String = if (consent.status) "1" else "0"
                    val adjustThirdPartySharing = AdjustThirdPartySharing(null)
                    adjustThirdPartySharing.addGranularOption("google_dma", "eea", eea)
                    adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", eea)
                    adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", eea)

                    Adjust.trackThirdPartySharing(adjustThirdPartySharing)
                }

                "cE0B0wy4Z" -> {
                    AppLogger.getInstance().setEnabled(consent.status)
                }
            }
        }

        // consentList holds one entry per input consent, so this is false only when an empty list
        // is passed in directly.
        if (consentList.isNotEmpty()) {
            val json = Gson().toJson(consentList)
            MmkvUtils.putString("user_consent_record", json)
            val client = source.ifEmpty { "none" }
            EventTracker.trackPrivacySetting("submit", json, client)
        }

        // Invoked with true even when the list was empty and nothing was stored.
        resultCallback?.invoke(true)
    }
}
