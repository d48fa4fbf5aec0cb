/*
 * Handles a token from an hCaptcha challenge and forwards the outcome to a CaptchaManager
 * callback. Each result is reported through CaptchaManager.reportEvent; an empty token counts as
 * failure.
 */
package app.action;

import android.content.Context;
import android.text.TextUtils;

import app.captcha.callback.SuccessListener;
import com.hcaptcha.sdk.HCaptchaTokenResponse;
import com.zalnotix.module.base.R;

public final class HCaptchaSuccessCallback implements SuccessListener {
    public final CaptchaManager captcha;
    public final String category;
    public final String action;
    /**
     * Selects the failure path: when set, the caller gets an error message; when clear,
     * verification starts again with config.
     */
    public final boolean googleFallback;
    public final CaptchaManager.CaptchaCallback listener;
    public final Context context;
    public final String config;
    public HCaptchaSuccessCallback(Context context, CaptchaManager.CaptchaCallback listener, CaptchaManager captcha,
                           String category, String action,String config, boolean googleFallback) {
        this.captcha = captcha;
        this.category = category;
        this.action = action;
        this.googleFallback = googleFallback;
        this.listener = listener;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void onSuccess(Object value) {
        HCaptchaTokenResponse response = (HCaptchaTokenResponse) value;
        String token = response.getTokenResult();
        boolean fail = TextUtils.isEmpty(token);
        boolean success = !fail;
        String message;
        if (fail) {
            // With googleFallback set and an empty token, the reported message is
            // "google_hcaptcha_all_failed:empty token".
            message = googleFallback ? "google_hcaptcha_all_failed:" : "";
            message += "empty token";
        } else {
            message = "success";
        }
        CaptchaManager.reportEvent(category, action, "0", message,"hcaptcha", "callback", success);
        if (!fail) {
            // The token is marked as used before the listener receives it.
            response.markUsed();
            listener.onCaptchaResult(token, "hcaptcha", true, false);
        } else {
            // The shared retry counter is reset on every failure, before either failure path runs.
            CaptchaManager.retryCount = 0;
            if (googleFallback) {
                listener.onCaptchaResult(context.getString(R.string.load_failed_retry), "hcaptcha", false, true);
            } else {
                CaptchaManager.startVerify(context, config, category, action, listener);
            }
        }
    }
}
