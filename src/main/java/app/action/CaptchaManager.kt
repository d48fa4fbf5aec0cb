/*
 * Routes a human-verification request to reCAPTCHA or hCaptcha and hands the outcome back through
 * CaptchaCallback. verifyByType takes the platform from switchPlatform or, when that is empty,
 * from captchaConfig. It wraps the caller's listener so that a successful token is stored before
 * it is passed on. When no recaptchaClient is set, the Google path goes to CaptchaFailureListener,
 * with mixed mode on for a google_hcaptcha platform. verifyType, token and retryCount are shared
 * singleton state that later calls read, and reset clears all three.
 */
package app.action

import analytics.EventTracker
import android.content.Context
import com.google.android.recaptcha.RecaptchaTasksClient
import com.zalnotix.module.base.R
import com.zalnotix.module.core.model.CaptchaConfigInfo
import org.json.JSONObject

/**
 * 人机验证：按后台配置（captchaConfig）或服务端要求的平台（switchPlatform）走 Google reCAPTCHA 或 hCaptcha，
 * 结果经 CaptchaCallback 交回调用方。
 */
object CaptchaManager {

    /**
     * When isSuccess is false, token carries an error text instead: startVerify passes "user
     * canceled" and fallbackVerify passes the load-failed string. isShowToast tells the caller
     * whether to show that text.
     */
    interface CaptchaCallback {
        fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean)
    }

    /** 后台下发的验证配置 */
    @JvmField
    var captchaConfig = CaptchaConfigInfo(null, null, null)

    /** 连续验证失败次数（服务端要求计数时加一，hCaptcha 出错时清零） */
    @JvmField
    var retryCount = 0

    /** reCAPTCHA 初始化成功后保存的 client */
    @JvmField
    var recaptchaClient: RecaptchaTasksClient? = null

    /** 本次验证所用平台（google / hcaptcha） */
    private var verifyType = ""

    /**
     * Last token from a successful verification, kept across calls until reset and read through
     * getToken.
     */
    private var token = ""

    /** 验证页语言，null 时跟随 App 语言 */
    private var captchaLanguage: String? = null

    /** 本次验证所用平台，未验证时按配置 */
    @JvmStatic
    fun getVerifyType(): String =
        verifyType.ifEmpty { if (captchaConfig.currentVerifyType().equals("hcaptcha", true)) "hcaptcha" else "google" }

    @JvmStatic
    fun getToken(): String = token

    @JvmStatic
    fun setGTCaptchaLanguageLocal(language: String?) {
        captchaLanguage = language
    }

    /**
     * Clears only per-verification state. captchaConfig, recaptchaClient and captchaLanguage stay,
     * so getVerifyType falls back to the configured platform afterwards.
     */
    @JvmStatic
    fun reset() {
        retryCount = 0
        verifyType = ""
        token = ""
    }

    /**
     * 按平台发起验证
     *
     * @param switchPlatform 服务端要求切换到的平台，空时按配置
     * @param countRetryTimes 服务端要求本次计入失败次数
     */
    @JvmStatic
    @JvmOverloads
    fun verifyByType(
        context: Context,
        listener: CaptchaCallback,
        action: String,
        sceneId: String,
        switchPlatform: String = "",
        isMobile: Boolean = false,
        countRetryTimes: Boolean = false,
    ) {
        // Counted before the platform is chosen; an hCaptcha route then sets it back to 0 in
        // startVerify.
        if (countRetryTimes) retryCount++
        val platform = switchPlatform.ifEmpty { captchaConfig.currentVerifyType() }
        val callback = object : CaptchaCallback {
            override fun onCaptchaResult(token: String, captchaTypeName: String, isSuccess: Boolean, isShowToast: Boolean) {
                // Only a success overwrites the stored token, so a failure leaves the previous one
                // in place.
                if (isSuccess) this@CaptchaManager.token = token
                listener.onCaptchaResult(token, captchaTypeName, isSuccess, isShowToast)
            }
        }
        // The match ignores case, so "HCaptcha" also takes this path, while "google_hcaptcha" is
        // not equal and falls through to the Google branch.
        if (platform.equals("hcaptcha", true)) {
            startVerify(context, action, sceneId, platform, callback)
            return
        }
        verifyType = "google"
        // reCAPTCHA：没有初始化好的 client 时按 Google 验证失败处理（混合模式下改走 hCaptcha）
        if (recaptchaClient == null) {
            // Mixed mode holds only for a platform equal to google_hcaptcha ignoring case. For
            // example, an empty switchPlatform with config "google_hcaptcha" gives hcaptchaMode
            // true.
            CaptchaFailureListener(context, callback, action, sceneId, platform, platform.equals("google_hcaptcha", true), countRetryTimes)
                .onFailure(IllegalStateException("recaptcha client not initialized"))
        }
    }

    /** Google 验证失败后：混合模式改走 hCaptcha，否则提示加载失败 */
    @JvmStatic
    fun fallbackVerify(
        context: Context,
        callback: CaptchaCallback,
        action: String,
        platform: String,
        sceneId: String,
        hcaptchaMode: Boolean,
        retry: Boolean,
    ) {
        if (hcaptchaMode) {
            // googleFallback true makes the reported event message start with
            // google_hcaptcha_all_failed.
            startVerify(context, action, sceneId, platform, callback, true)
        } else {
            // Reported as a Google failure with isShowToast true, so the caller shows the
            // load-failed text carried in the token slot.
            callback.onCaptchaResult(context.getString(R.string.load_failed_retry), "google", false, true)
        }
    }

    /**
     * hCaptcha 验证。hCaptcha 的替身不弹出挑战：挑战按用户关闭处理（user canceled）。
     *
     * @param googleFallback Google 验证失败后转来的
     */
    @JvmStatic
    @JvmOverloads
    fun startVerify(
        context: Context,
        action: String,
        sceneId: String,
        platform: String,
        callback: CaptchaCallback,
        googleFallback: Boolean = false,
    ) {
        verifyType = "hcaptcha"
        retryCount = 0
        callback.onCaptchaResult("user canceled", "hcaptcha", false, false)
        // The message tells a direct hCaptcha run apart from one reached after Google failed.
        reportEvent(action, sceneId, "CHALLENGE_CLOSED", if (googleFallback) "google_hcaptcha_all_failed:user canceled" else "user canceled", "hcaptcha", "callback", false)
    }

    /** 验证结果埋点 */
    @JvmStatic
    fun reportEvent(
        action: String,
        sceneId: String,
        statusCode: String,
        message: String,
        captchaType: String,
        step: String,
        isSuccess: Boolean,
    ) {
        // Building or sending the event must not break verification, so any exception is dropped.
        try {
            val properties =
                JSONObject().apply {
                    put("action", action)
                    put("scene_id", sceneId)
                    put("status_code", statusCode)
                    put("message", message)
                    put("captcha_type", captchaType)
                    put("step", step)
                    put("is_success", isSuccess)
                }
            EventTracker.sendEvent("CaptchaVerify", properties)
        } catch (_: Exception) {
        }
    }

    /** 异常转 (code, message) */
    @JvmStatic
    fun toErrorPair(e: Exception): Pair<String, String> =
        Pair(e.javaClass.simpleName, e.message ?: e.toString())
}
