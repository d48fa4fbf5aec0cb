/*
 * Reads the captcha configuration, where verificationOrder picks the platform. More than one entry
 * means the mixed google_hcaptcha mode, null or empty means google, and only mixed mode allows
 * switching platforms.
 */
package com.zalnotix.module.core.model

data class CaptchaConfigInfo(
    val verificationOrder: List<String>?,
    var google: KeyInfo?,
    var hcaptcha: KeyInfo?
) {
    data class KeyInfo(val siteKey: String?)

    fun currentVerifyType() = verificationOrder?.run {
        //混合模式，默认谷歌
        if (size > 1) "google_hcaptcha"
        else if (isEmpty()) "google"
        else this[0]
    } ?: "google"

    fun getGoogleKey() = google?.siteKey ?: "YOUR_RECAPTCHA_SITE_KEY"

    fun getHCaptchaKey() = hcaptcha?.siteKey ?: "YOUR_HCAPTCHA_SITE_KEY"

    fun isOnlyGoogle() =  verificationOrder?.run {
        size == 1 && firstOrNull()?.equals("google", ignoreCase = true) == true
    } ?: false

    /**
     * 后台混合模式时，支持切换验证平台
     */
    fun isSupportSwitchPlatform() = currentVerifyType().equals("google_hcaptcha", ignoreCase = true)
}
