// Stand-in for reCAPTCHA Enterprise (com.google.android.recaptcha): the client handle; nothing here creates one.
package com.google.android.recaptcha;

public interface RecaptchaTasksClient {
}
