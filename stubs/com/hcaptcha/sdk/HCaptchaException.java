// Stand-in for hCaptcha (com.hcaptcha.sdk): a captcha that ended without a token.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final HCaptchaError hCaptchaError;

    public HCaptchaException(HCaptchaError error) {
        super(error.getMessage());
        this.hCaptchaError = error;
    }

    public HCaptchaError getHCaptchaError() {
        return hCaptchaError;
    }

    public int getStatusCode() {
        return hCaptchaError.getErrorId();
    }
}
