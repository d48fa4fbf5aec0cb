/*
 * Handles a failed Google captcha task by reporting the failure and then moving on to a fallback
 * check. The constructor only stores the context, callback, session, scene, token and the two
 * flags, and onFailure uses all of them once. It turns the exception into a code and message pair
 * and reports it with the "google" and "callback" tags. It then passes the same values to
 * CaptchaManager.fallbackVerify.
 */
package app.action;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Pair;

public final class CaptchaFailureListener implements OnFailureListener {

    public final Context context;
    public final CaptchaManager.CaptchaCallback callback;
    public final String sessionId;
    public final String scene;
    public final String captchaToken;
    public final boolean hcaptchaMode;
    public final boolean retry;

    public CaptchaFailureListener(Context context, CaptchaManager.CaptchaCallback callback, String sessionId, String scene, String captchaToken, boolean hcaptchaMode, boolean retry) {
        this.sessionId = sessionId;
        this.captchaToken = captchaToken;
        this.hcaptchaMode = hcaptchaMode;
        this.callback = callback;
        this.context = context;
        this.retry = retry;
        this.scene = scene;
    }

    @Override
    public void onFailure(Exception e) {
        Pair<String, String> errorInfo = CaptchaManager.toErrorPair(e);
        String code = errorInfo.getFirst();
        String msg = errorInfo.getSecond();
        if (hcaptchaMode) {
            // In hCaptcha mode the message gets a prefix, so a message "x" is reported as
            // "hcaptcha_google_all_failed:x".
            msg = "hcaptcha_google_all_failed:" + msg;
        }
        CaptchaManager.reportEvent(sessionId, scene, code, msg, "google", "callback", false);
        CaptchaManager.fallbackVerify(context, callback, sessionId, captchaToken, scene, hcaptchaMode, retry);
    }
}
