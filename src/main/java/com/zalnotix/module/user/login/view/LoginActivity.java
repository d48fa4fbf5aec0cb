/*
 * Hosts the login fragment and serves as the presenter's LoginView. Its callbacks act on the
 * fragment's binding, show toasts and failure dialogs, and after login or registration run shared
 * post-login steps before navigateAfterLogin picks where to go. Three boolean extras are injected
 * in initView and re-read in onNewIntent. onCreate registers the result launcher that
 * onVerifyCodeSent uses to start Verify2FAActivity, and onDestroy signs out of Facebook and
 * Google, unregisters from EventBus and releases the launcher. Several view callbacks dereference
 * loginFragment, so they may only run after initView has created it.
 */
package com.zalnotix.module.user.login.view;

import com.zalnotix.module.base.BaseApplication;

import app.dispatch.StartupCallback;


import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mvp.PresenterBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.login.LoginManager;
import com.ft.sdk.FTAutoTrack;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CaptchaResultInfo;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.user.BuildConfig;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActLoginBinding;
import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.info.verify.view.EmailBindActivity;
import com.zalnotix.module.user.login.presenter.LoginPresenter;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;
import com.zalnotix.module.user.widgets.NpsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.MultiActionListener;

import app.action.ActivityNavigator;
import app.action.DialogHelper;
import analytics.EventTracker;

import callback.dispatch.CallbackDispatcher;


import app.security.listeners.ViewClickListener;

import app.popup.OperationCache;


import app.notification.NotificationCountManager;

import login.FacebookLoginManager;

import java.util.HashMap;

import app.ui.callbacks.OpenStreamDialog;

import app.util.ActivityStackManager;
import app.util.KeyValueStore;
import app.util.ToastUtils;

import app.trade.login.LoginPresenter2;
import app.trade.login.LoginView;
import app.order.listener.LoginListener;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zalnotix.module.trade.event.FavChangeEvent;

/**
 * 登录
 */

@PresenterBinding(LoginPresenter.class)
@Route(path = "/user/loginActivity")
public class LoginActivity extends MvpVBActivity<ActLoginBinding, LoginView, LoginPresenter2> implements LoginView, LoginListener {

    public static final int UNSET_VALUE = 0;

    /**
     * Filled by ARouter injection from the "is_email" extra. onNewIntent resets it to false when
     * the extra is absent.
     */
    @Autowired(name = "is_email")
    public boolean emailMode;
    /**
     * Filled from the "is_register" extra. In onNewIntent it decides whether the fragment restores
     * its logout cache instead of applying a bundle.
     */
    @Autowired(name = "is_register")
    public boolean registerMode;
    /**
     * When true, the back key only clears the redirect URL and the screen stays open. onNewIntent
     * never changes it.
     */
    @Autowired(name = "disableClose")
    public boolean closeDisabled;
    /**
     * Created in initView. hideLoading, showCaptcha, onLoginFailed and other callbacks use it
     * without a null check.
     */
    public LoginFragment loginFragment;
    /**
     * Kept so that a second not-registered prompt is not shown while one is open.
     */
    public Dialog notRegisteredDialog;
    /**
     * Registered in onCreate and set to null in onDestroy, after which onVerifyCodeSent does
     * nothing.
     */
    public ActivityResultLauncher<Intent> loginResultLauncher;
    public boolean pendingLogin = false;

    /**
     * Branches in order. A third-party login while isLoginPending is set opens email binding and
     * writes nothing. A dormant user gets the notified and main-ready flags, a false saved-user
     * flag and a stack trimmed to main, with no navigation. An unverified user gets a true flag
     * and an OpenStreamDialog for GO_TO_OPEN_LIVE over this screen. Everyone else gets a false
     * flag, the trimmed stack and navigation to targetTab.
     */
    public void navigateAfterLogin(int targetTab, boolean fromThirdLogin) {
        if (fromThirdLogin && AppState.isLoginPending) {
            EmailBindActivity.Companion.startActivity(this, true);
        } else if (UserManager.getInstance().isDormant()) {
            AppState.isNotified = true;
            AppState.isMainReady = false;
            // The key ends with the user token, so the flag is kept per user; a token "t1" gives
            // "isSavedUsert1".
            KeyValueStore.putBoolean("isSavedUser" +
                    UserManager.getInstance().getUserInfo().getUserToken(), false, false);

            ActivityStackManager.getInstance().finishActivitiesExceptMain();

        } else if (!UserManager.getInstance().isIdVerified()) {
            KeyValueStore.putBoolean("isSavedUser" +
                    UserManager.getInstance().getUserInfo().getUserToken(), true, false);
            new OpenStreamDialog(activity, NavigationTarget.GO_TO_OPEN_LIVE).show();
        } else {
            KeyValueStore.putBoolean("isSavedUser" +
                    UserManager.getInstance().getUserInfo().getUserToken(), false, false);
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
            ActivityNavigator.navigate(activity, targetTab);
        }
    }

    // ── Init ─────────────────────────────────────────────────────

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // inject the @Autowired extras
        ARouter.getInstance().inject(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; the two calls must stay
        // balanced.
        EventBus.getDefault().register(this);

        // An optional "bundle" extra is handed to the fragment; without it, the fragment is built
        // from the activity alone.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            loginFragment = LoginFragment.Companion.instantiate(this, bundle);
        } else {
            loginFragment = LoginFragment.Companion.instantiate(this);
        }

        // replace removes any fragment already in flContent before adding this one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContent, loginFragment)
                .commit();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Cleared even when closing is disabled, so a blocked back press still drops the pending
        // redirect.
        AppState.redirectUrl = "";
        if (!closeDisabled) {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks are only reported to the two trackers; no view is handled here.
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. The listener receives results of launches made in onVerifyCodeSent.
        loginResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new com.zalnotix.module.trade.position.view.MultiActionListener(this, 13)
        );
    }

    @Override
    public void onDestroy() {
        // log out of Facebook
        FacebookLoginManager.getInstance().getClass();
        // Logout failures are swallowed so that the rest of teardown still runs.
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
        }
        // build the Google sign-in options with the server client id, then sign out
        String clientId;
        // The client id is one of three constants: debug builds use the first, and other builds
        // choose by test mode.
        if (BuildConfig.DEBUG) {
            clientId = "000000000000-placeholder1.apps.googleusercontent.com";
        } else {
            if (BaseApplication.instance.isTestMode()) {
                clientId = "000000000000-placeholder2.apps.googleusercontent.com";
            } else {
                clientId = "000000000000-placeholder3.apps.googleusercontent.com";
            }
        }
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        // The sign-out task is not awaited; teardown continues at once.
        GoogleSignIn.getClient(this, options).signOut();
        EventBus.getDefault().unregister(this);
        // Unregistering and clearing the launcher makes later onVerifyCodeSent calls do nothing.
        if (loginResultLauncher != null) {
            loginResultLauncher.unregister();
            loginResultLauncher = null;
        }
        pendingLogin = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Unlike injection, a missing extra here resets the flag to false, while closeDisabled
            // keeps its value.
            emailMode = intent.getBooleanExtra("is_email", false);
            registerMode = intent.getBooleanExtra("is_register", false);
            Bundle bundle = intent.getBundleExtra("bundle");
            // The fragment is touched only while visible. Register mode takes precedence over a
            // bundle, and errors from restoring the logout cache are ignored.
            if (loginFragment != null && loginFragment.isVisible()) {
                if (registerMode) {
                    try {
                        loginFragment.restoreFromLogoutCache();
                    } catch (Exception e) {
                    }
                } else if (bundle != null) {
                    loginFragment.restoreFromArguments(bundle);
                }
            }
        }
    }

    @NonNull
    @Override
    public kotlin.Triple<Integer, Integer, Boolean> getImmersiveParam() {
        // The same color resource is used for both colors of the triple.
        int color = R.color.color_W8;
        return new kotlin.Triple<>(color, color, true);
    }

    // ── LoginView ─────────────────────────────────────────────────

    @Override
    public void showLoading() {
        UserManager.getInstance().getClass();
        // Only records the login time; no loading UI is shown here.
        UserManager.saveLoginTime();
    }

    @Override
    public void hideLoading() {
        loginFragment.hideLoading();
    }

    @Override
    public void onSendCodeSuccess() {
        // The code input of the visible form starts its resend countdown.
        FrgLoginBinding binding = loginFragment.binding;
        // binding is null when the fragment has no view yet, and then nothing happens.
        if (binding != null) {
            if (binding.eivEmailView.getVisibility() == View.VISIBLE) {
                binding.emailLLRoot.rootInputView.sendCode();
            } else {
                binding.phoneLLRoot.codeInput.sendCode();
            }
        }
    }

    @Override
    public void onLoginFinished() {
        FrgLoginBinding binding = loginFragment.binding;
        if (binding != null) {
            // Only the visible input gets the re-enter-code hint: the email input when its view is
            // shown, otherwise the phone input.
            if (binding.eivEmailView.getVisibility() == View.VISIBLE) {
                binding.emailLLRoot.rootInputView.showHint(R.string.code_error_reinput, false);
                return;
            }
            binding.phoneLLRoot.codeInput.showHint(R.string.code_error_reinput, false);
        }
    }

    @Override
    public void showError2(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        // Runs the same post-login steps as onRegisterSuccess: tracking, the socket login message,
        // the notification refresh, the launch count and clearing cached popups.
        EventTracker.loginUser();

        WebSocketManager.getInstance().sendLoginMsg();
        NotificationCountManager.getInstance().refresh();

        NpsView.Companion.loginLaunchCount();
        HashMap cache = OperationCache.getInstance().popupMap;
        if (cache != null) {
            cache.clear();
        }
        // 12 when a session token is set, otherwise -1. navigateAfterLogin only uses it in its
        // last branch.
        int targetTab = !TextUtils.isEmpty(AppState.sessionToken) ? 12 : -1;

        // enabled false marks a third-party login. Sign-up is tracked and isLoginPending is set
        // from the selected tab: true for -1, 0 and any value but 1, false for 1. For example, tab
        // 1 leaves isLoginPending false, so navigateAfterLogin skips email binding.
        if (!enabled) {
            AnalyticsTracker.trackFinishSignUp();
            switch (AppState.selectedTabIndex) {
                case -1:
                case 0:
                    AppState.isLoginPending = true;
                    break;
                case 1:
                    AppState.isLoginPending = false;
                    break;
                default:
                    AppState.isLoginPending = true;
                    break;
            }
            // The tab selection is reset after use, so a later login starts from -1.
            AppState.selectedTabIndex = -1;
        }

        // The Facebook callbacks are cleared before navigating away.
        FacebookLoginManager.getInstance().clearCallbacks();
        navigateAfterLogin(targetTab, !enabled);
    }


    @Override
    public void showCaptcha(CaptchaResultInfo captchaResultInfo) {
        loginFragment.handleCaptchaResult(captchaResultInfo);
    }

    @Override
    public void dismissCaptcha() {
        // Locked-account dialog. It passes true where the other failure dialogs pass false, and
        // its second button is online customer service.
        DialogHelper.showLoginFailedDialog(this,
                true,
                getString(R.string.login_account_locked),
                getString(R.string.account_locked_retry),
                getString(R.string.all_retry),
                getString(R.string.contract_online_customer_service),
                new CallbackDispatcher(this, 17)
        );
    }

    @Override
    public void onRegisterSuccess() {
        EventTracker.loginUser();

        WebSocketManager.getInstance().sendLoginMsg();
        NotificationCountManager.getInstance().refresh();
        NpsView.Companion.loginLaunchCount();
        HashMap cache = OperationCache.getInstance().popupMap;
        if (cache != null) {
            cache.clear();
        }
        ToastUtils.show(getString(R.string.msg_login_success));
        int targetTab = !TextUtils.isEmpty(AppState.sessionToken) ? 12 : -1;
        // fromThirdLogin is false here, so the email-binding branch never runs after registration.
        navigateAfterLogin(targetTab, false);
    }

    @Override
    public void showPhoneLogin() {
        FrgLoginBinding binding = loginFragment.binding;
        if (binding != null) {
            // The email path returns after re-enabling its button. Only the phone path also sets
            // autofocus and refreshes the submit button.
            if (binding.eivEmailView.getVisibility() == View.VISIBLE) {
                binding.emailLLRoot.rootInputView.setGetCodeEnabled(true);
                return;
            }
            binding.phoneLLRoot.codeInput.setGetCodeEnabled(true);
            binding.phoneLLRoot.codeInput.setAutoFocus(true);
            loginFragment.updateSubmitButton();
        }
    }

    @Override
    public void onLoginSuccess() {
        // Shows the login-failed dialog whose second button carries the forgot-password text.
        DialogHelper.showLoginFailedDialog(this,
                false,
                getString(R.string.login_failed),
                getString(R.string.login_failed_tip1),
                getString(R.string.all_retry),
                getString(R.string.login_failed_forget),
                new MultiActionListener(this, 20)
        );
    }

    @Override
    public void onErrorCode(int errorCount) {
        // Remaining attempts are 7 minus errorCount, so errorCount 2 shows 5.
        String content = String.format(getString(R.string.login_failed_tip), (7 - errorCount));
        DialogHelper.showLoginFailedDialog(this,
                false,
                getString(R.string.login_failed),
                content,
                getString(R.string.all_retry),
                getString(R.string.contract_online_customer_service),
                new CallbackDispatcher(this, 17)
        );
    }

    @Override
    public void onThirdLoginRequired(String countryCode, String phoneNumber, String email) {
        // A dialog that is already showing is left alone, so repeated calls never stack prompts.
        if (notRegisteredDialog != null && notRegisteredDialog.isShowing()) {
            return;
        }
        // An empty email selects the phone text, formatted as "+", code, space, number, so code 1
        // and number 555 give "+1 555". Otherwise the email text is used.
        notRegisteredDialog = app.util.DialogHelper.createCenterButtonsDialog(this, "",
                TextUtils.isEmpty(email) ? String.format(getString(R.string.phone_not_register_hint),
                        "+" + countryCode + " " + phoneNumber)
                        : String.format(getString(R.string.email_not_register_hint), email),
                getString(R.string.btn_next_time),
                getString(R.string.to_register_phone_first),
                new ViewClickListener(this, 4));
        // Not cancelable, so only its two buttons close it.
        notRegisteredDialog.setCancelable(false);
        if (notRegisteredDialog != null && !notRegisteredDialog.isShowing()) {
            notRegisteredDialog.show();
        }
    }

    @Override
    public void onLoginFailed() {
        // Clears the fragment's pending-result flag and re-enables the login button so the user
        // can retry.
        loginFragment.setHasPendingResult(false);
        ViewBinding binding = loginFragment.binding;
        if (binding != null) {
            ((FrgLoginBinding) binding).btnLogin.setEnabled(true);
        }
    }

    @Override
    public void onVerifyCodeSent(int accountType, String token, String account, String countryCode) {
        // Does nothing once the launcher is released in onDestroy. The Verify2FAActivity result
        // returns to the listener registered in onCreate.
        if (loginResultLauncher != null) {
            Intent intent = Verify2FAActivity.Companion.startActivity(this,
                    accountType, token, account, countryCode);
            loginResultLauncher.launch(intent);
        }
    }

    /**
     * Any FavChangeEvent closes this screen; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FavoriteChangeEvent(FavChangeEvent event) {
        finish();
    }
}
