/*
 * Abstract login-screen presenter bound to LoginView through RxSchedulers. It declares account
 * lookup, skip data by language, the operation toggle, and third-party login or registration using
 * a social type, token and user code.
 */
package app.login;

import androidx.annotation.NonNull;

import app.locale.Language;
import mvp.RxSchedulers;

public abstract class LoginPresenter2 extends RxSchedulers<LoginView> {
    public abstract void loadAccountInfo(@NonNull String account, boolean isLoading);

    public abstract void loadSkipData(Language language);

    public abstract void loadOperationToggle();

    public abstract void thirdLoginAfterVerify(String socialType, String accessToken, String userCode);

    public abstract void thirdRegister(String socialType, String accessToken, String userCode);
}
