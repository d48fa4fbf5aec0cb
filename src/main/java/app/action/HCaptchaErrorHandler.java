/*
 * Handles hCaptcha errors by either giving the caller's CaptchaCallback an outcome or restarting
 * verification, and then reporting the error. A closed challenge or a session timeout is answered
 * as "user canceled". Any other error ends with the localized load-failed message when
 * retryOnError is set. Otherwise it calls CaptchaManager.startVerify again with the captured
 * context, platform, source and extra. The shared CaptchaManager.retryCount is reset before any of
 * these branches runs.
 */
package app.action;

import android.content.Context;


import com.hcaptcha.sdk.HCaptchaError;
import com.hcaptcha.sdk.HCaptchaException;
import com.zalnotix.module.base.R;
import com.zalnotix.module.base.net.exception.ThrowableMessages;

import app.captcha.callback.ErrorListener;

public final class HCaptchaErrorHandler implements ErrorListener {
    public final CaptchaManager captchaHost;
    public final CaptchaManager.CaptchaCallback callback;
    public final boolean retryOnError;

    public HCaptchaErrorHandler(Context context, CaptchaManager.CaptchaCallback captchaCallback, CaptchaManager captchaManager, String platform, String source, String extra, boolean retryOnError) {
        this.captchaHost = captchaManager;
        this.callback = captchaCallback;
        this.retryOnError = retryOnError;
        this.context = context;
        this.platform = platform;
        this.source = source;
        this.extra = extra;
    }
    public final Context context;
    public final String extra;
    public final String platform;
    public final String source;

    @Override // app.captcha.callback.ErrorListener
    public final void onError(HCaptchaException exception) {
        CaptchaManager captchaManager = this.captchaHost;
        CaptchaManager.CaptchaCallback captchaCallback = this.callback;
        boolean retryOnError = this.retryOnError;
        String source = this.source;
        Context context = this.context;
        String platform = this.platform;
        String extra = this.extra;
        String message = exception.getMessage();
        // A null exception message is replaced with ThrowableMessages.getMessage.
        if (message == null) {
            message = ThrowableMessages.getMessage(exception);
        }
        // Both checks compare the exception's numeric status code with the SDK's error ids, so an
        // error matching neither falls through to the failure path.
        boolean challengeClosed = exception.getStatusCode() == HCaptchaError.CHALLENGE_CLOSED.getErrorId();
        boolean sessionTimeout = exception.getStatusCode() == HCaptchaError.SESSION_TIMEOUT.getErrorId();
        // Reset on every error, including the path that restarts verification through startVerify
        // below.
        CaptchaManager.retryCount = 0;
        if (!challengeClosed && !sessionTimeout) {
            if (retryOnError) {
                // The callback gets the localized string, not the exception message, and its last
                // flag is true, unlike the cancel path.
                captchaCallback.onCaptchaResult(context.getString(R.string.load_failed_retry), "hcaptcha", false, true);
            } else {
                // Starts a new verification instead of answering the callback here.
                CaptchaManager.startVerify(context, platform, source, extra, captchaCallback);
            }
        } else {
            // Cancel and timeout both report the same "user canceled" text with both flags false.
            captchaCallback.onCaptchaResult("user canceled", "hcaptcha", false, false);
        }
        String reason;
        if (retryOnError) {
            // With retryOnError the reason is prefixed; for example, a message "timeout" is
            // reported as "google_hcaptcha_all_failed:timeout".
            reason = "google_hcaptcha_all_failed:" + message;
        } else {
            reason = message;
        }
        // Reported after the callback or restart, with the SDK error enum name as the code; source
        // and extra fill the first two arguments.
        CaptchaManager.reportEvent(source, extra, exception.getHCaptchaError().name(), reason, "hcaptcha", "callback", false);
    }
}
