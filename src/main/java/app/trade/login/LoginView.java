/*
 * Callbacks a login screen gives its presenter: loading and captcha display, error reports, login
 * and register results, code-sent notices and the login enabled state.
 */
package app.trade.login;

import com.zalnotix.module.core.model.CaptchaResultInfo;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void dismissCaptcha();

    void hideLoading();

    void onErrorCode(int code);

    void onLoginSuccess();

    void onLoginFailed();

    void onLoginFinished();

    void onRegisterSuccess();

    /** The verification code was sent. */
    void onSendCodeSuccess();

    /**
     * Takes the same platform, token and user id as LoginPresenter2.thirdLogin and thirdRegister.
     */
    void onThirdLoginRequired(String platform, String accessToken, String userId);

    void onVerifyCodeSent(int channel, String account, String areaCode, String codeId);

    void setLoginEnabled(boolean enabled);

    void showCaptcha(CaptchaResultInfo captchaResultInfo);

    void showError2(String message);

    void showLoading();

    void showPhoneLogin();
}
