/*
 * Bundles the HTTP requests, network resolver, JSON holder and settings orchestrator used by
 * consent API code; jsonParser is taken but not kept as a property.
 */
package com.usercentrics.sdk.v2.consent.api

import com.usercentrics.sdk.core.settings.SettingsOrchestrator
import com.usercentrics.sdk.domain.api.http.HttpRequests
import json.JsonHolder
import network.NetworkResolver

internal class ConsentApiDependencies(
    val requests: HttpRequests,
    val networkResolver: NetworkResolver,
    jsonParser: JsonHolder,
    val settingsOrchestrator: SettingsOrchestrator
)
