// Stand-in for hCaptcha (com.hcaptcha.sdk): the token of a solved captcha.
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }

    /** Tells the SDK the token was used; this stand-in runs no expiry timer for it to cancel. */
    public void markUsed() {
    }
}
