/*
 * Implements the captcha open callback; onOpen reads the CaptchaManager singleton into a local and
 * does nothing more with it.
 */
package app.action;

import app.captcha.callback.OpenListener;

public final class CaptchaOpenListener implements OpenListener {
    @Override // app.captcha.callback.OpenListener
    public final void onOpen() {
        CaptchaManager captchaManager = CaptchaManager.INSTANCE;
    }
}
