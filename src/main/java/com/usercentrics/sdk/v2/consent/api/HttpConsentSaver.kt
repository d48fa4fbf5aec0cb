/*
 * Builds the save-consents request body from the consent data and device user-agent info,
 * serializes it to JSON and posts it to the v3 services endpoint. The outcome is reported only
 * through the supplied callbacks. The user-agent info is fetched once and reused across saves.
 */
package com.usercentrics.sdk.v2.consent.api

import com.usercentrics.sdk.domain.api.http.HttpRequests
import com.usercentrics.sdk.ui.userAgent.UserAgentInfo
import com.usercentrics.sdk.ui.userAgent.UserAgentProvider
import com.usercentrics.sdk.v2.consent.data.ConsentStatusDto
import com.usercentrics.sdk.v2.consent.data.ConsentStringObjectDto
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsDto
import com.usercentrics.sdk.v2.consent.service.ConsentErrorCallback
import com.usercentrics.sdk.v2.consent.service.ConsentSuccessCallback
import json.JsonHolder
import json.JsonUtils
import network.NetworkResolver
import java.util.UUID

internal class HttpConsentSaver(
    private val requests: HttpRequests,
    private val networkResolver: NetworkResolver,
    jsonParser: JsonHolder,
    private val userAgentProvider: UserAgentProvider
):
    ConsentSaver {

    /**
     * Default lazy is synchronized, so concurrent first saves still query the provider only once.
     */
    private val lazyUserAgent = lazy {
        userAgentProvider.getUserAgentInfo()
    }

    override fun saveConsents(
        consentsData: SaveConsentsData,
        shouldCollectConsent: Boolean,
        blockFutureProcessing: Boolean,
        onSuccess: ConsentSuccessCallback,
        onError: ConsentErrorCallback
    ) {
        val userAgent: UserAgentInfo = lazyUserAgent.value
        // A missing consent string object is sent as an empty string, as are a missing AC string
        // and missing consent meta.
        val consentString = consentsData.consentStringObject?.string ?: ""
        // The transfer object holds seconds while the DTO expects milliseconds, so 12 s becomes
        // 12000 ms.
        val consentStringObjectDto = ConsentStringObjectDto.create(
            consentTimestampInMillis = consentsData.dataTransferObject.timestampInSeconds * 1000,
            consentStringObject = consentsData.consentStringObject
        )
        // Consent meta is the JSON of the string-object DTO, or empty when create returns null.
        val consentMeta = consentStringObjectDto?.let {
            JsonUtils.defaultJson.encodeToString(ConsentStringObjectDto.serializer(), it)
        } ?: ""

        val dataTransferObject = consentsData.dataTransferObject
        // Each service becomes a ConsentStatusDto carrying its status, id and version.
        val saveConsentsDto = SaveConsentsDto(
            action = dataTransferObject.consent.action.text,
            app = userAgent.app,
            controllerId = dataTransferObject.settings.controllerId,
            locationPath = dataTransferObject.settings.locationPath,
            domainPath = dataTransferObject.settings.domainPath,
            language = dataTransferObject.settings.language,
            consentString = consentString,
            consentMeta = consentMeta,
            consents = dataTransferObject.services.map { service ->
                ConsentStatusDto(
                    consentStatus = service.status,
                    consentTemplateId = service.id,
                    consentTemplateVersion = service.version
                )
            },
            design = userAgent.design,
            version = userAgent.version,
            uuid = userAgent.uuid,
            blockFutureProcessing = blockFutureProcessing,
            shouldCollectConsent = shouldCollectConsent,
            accString = consentsData.acString ?: ""
        )
        val jsonBody = JsonUtils.defaultJson.encodeToString(SaveConsentsDto.serializer(), saveConsentsDto)
        // The base URL is resolved on every call, so a change in the resolver's result applies to
        // the next save.
        val postUrl = "${networkResolver.getServicesUrlV3()}/consent/ua/3"
        // A fresh random UUID is sent as X-Request-ID on each call. The success response body is
        // ignored and onSuccess gets no arguments, while failures are passed straight to onError.
        requests.postRequest(
            url = postUrl,
            jsonBody = jsonBody,
            headers = mapOf(
                "Accept" to "application/json",
                "Access-Control-Allow-Origin" to "*",
                "X-Request-ID" to UUID.randomUUID().toString()
            ),
            success = {
                onSuccess.invoke()
            },
            failure = onError
        )
    }
}
