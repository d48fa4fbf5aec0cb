/*
 * Receives the HCaptchaException reported when a captcha challenge fails.
 */
package app.captcha.callback;

import com.hcaptcha.sdk.HCaptchaException;

/**
 * Hcaptcha verification error.
 */
public interface ErrorListener {

    void onError(HCaptchaException e);
}
