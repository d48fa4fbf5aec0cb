/*
 * Login screen contract: toasts, navigation after login or registration, third-party button state,
 * skip visibility and opening two-factor verification.
 */
package app.login;

import androidx.annotation.NonNull;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void showToast(String message);

    void navigateAfterLogin(boolean registration);

    void setThirdPartyButtonEnabled(String type, boolean enabled);

    void markLoginReady();

    void setSkipVisible(boolean visible);

    void openVerify2FA(int twoFaStatus, String token, String proveId, String kycStatus);
}
