/*
 * Routes the token from a Google captcha attempt. A non-empty token goes straight to the caller's
 * CaptchaCallback. A null or empty token instead hands the request to
 * CaptchaManager.fallbackVerify, using the context, platform, source, extra and both flags
 * captured at construction. In both cases one "callback" event is reported before the outcome is
 * passed on.
 */
package app.action;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class GoogleTokenCallback implements Function1 {
    public final boolean $autoSubmit;
    public final CaptchaManager.CaptchaCallback $callback;
    public final Context $context;
    public final String $extra;
    public final boolean $flag;
    public final String $platform;
    public final String $source;

    public GoogleTokenCallback(Context context, CaptchaManager.CaptchaCallback captchaCallback, String platform, String source, String extra, boolean autoSubmit, boolean flag) {
        this.$context = context;
        this.$callback = captchaCallback;
        this.$platform = platform;
        this.$source = source;
        this.$extra = extra;
        this.$autoSubmit = autoSubmit;
        this.$flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        String result;
        String token = (String) value;
        // Null and "" both count as no token, so an empty string never reaches onCaptchaResult.
        boolean hasToken = !(token == null || token.length() == 0);
        CaptchaManager captchaManager = CaptchaManager.INSTANCE;
        if (hasToken) {
            result = "success";
        } else {
            result = "empty token";
        }
        // hasToken doubles as the success flag, and the result text is either "success" or "empty
        // token".
        CaptchaManager.reportEvent(this.$platform, this.$source, "0", result, "google", "callback", hasToken);
        if (hasToken) {
            this.$callback.onCaptchaResult(token, "google", true, false);
        } else {
            // Instead of reporting a failure to the callback, the whole original request goes to
            // the fallback verifier; note that extra is passed before source here.
            CaptchaManager.fallbackVerify(this.$context, this.$callback, this.$platform, this.$extra, this.$source, this.$autoSubmit, this.$flag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
