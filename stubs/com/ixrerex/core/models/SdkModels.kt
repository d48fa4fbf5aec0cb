// Stand-in for the ixrerex SDK's settings models kept by the data manager (app settings, timeouts, extraction modes, docfinder settings).
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel

@PersistWith("SettingsModel")
data class SettingsModel(
    val isAnalyticsEnabled: Boolean = true,
    val automaticBarcodeExtraction: Boolean = false,
    val imageCompressionQuality: Int = 90
) : StaticModel

@PersistWith("TimeoutModel")
data class TimeoutModel(
    /** Timeout of CDN downloads in milliseconds. */
    val cdn: Int = 30000
) : StaticModel

@PersistWith("ExtractionModeModel")
data class ExtractionModeModel(val docFinderEnabled: Boolean = true) : StaticModel

@PersistWith("DocfinderSettingsModel")
data class DocfinderSettingsModel(
    val frameRateThreshold: Int = 5,
    val violationLimit: Int = 3,
    val samplingTimeInMs: Long = 1000L,
    val modelInitTimeoutInMs: Long = 5000L
) : StaticModel
