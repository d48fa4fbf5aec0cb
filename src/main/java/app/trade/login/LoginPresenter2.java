/*
 * Abstract login presenter bound to a LoginView through the RxSchedulers base. It declares how
 * verification codes are sent by email, SMS or WhatsApp, how email and phone logins run, and how
 * third-party login, third-party registration and logins after verification are done.
 */
package app.trade.login;

import mvp.RxSchedulers;

public abstract class LoginPresenter2 extends RxSchedulers<LoginView> {
    public abstract void getEmailSmsVerifyCode(String email, String code, String token);

    public abstract void getSmsVerifyCode(String phone, String countryCode, String code, String token);

    public abstract void getWhatsAppVerifyCode(String phone, String countryCode, String code, String token);

    public abstract void loginAfterVerify(String account, String verifyCode);

    public abstract void loginEmail(boolean remember, String email, String password);

    public abstract void loginPhone(boolean remember, String phone, String countryCode, String code);

    /**
     * thirdLogin takes a userId where thirdLoginAfterVerify takes a verification code.
     */
    public abstract void thirdLogin(String platform, String accessToken, String userId);

    public abstract void thirdLoginAfterVerify(String platform, String accessToken, String verifyCode);

    public abstract void thirdRegister(String platform, String accessToken, String userId);
}
