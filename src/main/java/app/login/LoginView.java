package app.login;

import androidx.annotation.NonNull;

import mvp.BaseView;

/**
 * Callbacks a login presenter uses to update the screen.
 */
public interface LoginView extends BaseView {
    void showError(String error);

    void setLoading(boolean b);

    void showAccountInfo(@NonNull String location, boolean isExist);

    void onLoginSuccess();

    void onOperationToggle(boolean isOpen);

    void showLoginFailed(int status, String result1, String result2, String region2);
}
