// Stand-in for hCaptcha (com.hcaptcha.sdk): why a captcha ended without a token.
package com.hcaptcha.sdk;

/**
 * Only four codes are declared here; the hCaptcha SDK's enum defines more.
 */
public enum HCaptchaError {
    NETWORK_ERROR(7, "No internet connection"),
    SESSION_TIMEOUT(15, "Session Timeout"),
    CHALLENGE_CLOSED(30, "Challenge Closed"),
    ERROR(29, "Unknown error");

    private final int errorId;
    private final String message;

    HCaptchaError(int errorId, String message) {
        this.errorId = errorId;
        this.message = message;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }
}
