// Stand-in for the Usercentrics consent SDK's description of the device and app sent with requests.
package com.usercentrics.sdk.ui.userAgent

data class UserAgentInfo(
    val model: String,
    val osName: String,
    val osVersion: String,
    val browserName: String,
    val browserVersion: String,
    val engine: String,
    val engineVersion: String,
    val isMobile: Boolean,
    val app: String,
    val design: String,
    val version: String,
    val uuid: String,
)
