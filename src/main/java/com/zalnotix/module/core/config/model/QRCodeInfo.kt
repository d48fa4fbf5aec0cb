/*
 * Holds QR code key, url, durl and expirationTime, defaulting to empty strings and 0.
 */
package com.zalnotix.module.core.config.model

data class QRCodeInfo(
    var key: String = "",
    var url: String = "",
    var expirationTime: Long = 0,
    var durl: String = "",
)
