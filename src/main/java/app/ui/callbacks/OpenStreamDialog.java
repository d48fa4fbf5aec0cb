/*
 * A loading dialog that cannot be cancelled and, when shown, carries out one NavigationTarget.
 * Open-live and verification targets go to OpenLiveObserver through the country list request.
 * Switch targets submit an account mode through the user provider, and deposit and withdraw query
 * the user status first. A logged-out user is sent to the login route for any target except the
 * mode switch. The three constructors that take a target call initView, which stores the activity,
 * the providers and the target for show; show clears the target after dispatching it.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;

import app.action.ActivityNavigator;
import app.action.SessionLoader;
import app.action.WebUrls;
import app.countrylist.CountryApi;
import app.util.ActivityStackManager;
import app.util.ToastUtils;
import app.web.bridge.DepositCallBack;

import locator.ServiceLocator2;
import app.appinfo.RequestHeaders;
import app.util.KeyValueStore;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OpenStreamDialog extends Dialog {
    /**
     * When true, dismiss also finishes the host activity if it is still alive.
     */
    public boolean closeNativeOnDismiss;
    /**
     * Passed to ActivityNavigator.navigate after a successful switch; it is -1 unless the int
     * constructor sets it.
     */
    public int mode;
    public TextView loadingText;
    public LottieAnimationView loadingAnimation;
    public LinearLayout rootLayout;
    public Activity activity;
    public String url;
    public NavigationTarget target;
    /**
     * When set, onConfirm completes it with null instead of opening the deposit page.
     */
    public DepositCallBack completer;
    /**
     * When true, a successful mode-switch login also stores the
     * need_show_auto_switch_standard_success flag.
     */
    public boolean pendingDismiss;
    public IUserProvider userProvider;
    public ITradeProvider tradeProvider;
    /**
     * When false, a successful switch shows no toast; failures still show one.
     */
    public boolean reportErrors;
    public boolean consumed;
    /**
     * When true, onSwitchFinished replaces activity with the one named MainActivity, which can
     * leave it null.
     */
    public boolean useMainActivity;

    public OpenStreamDialog(Activity context, NavigationTarget target) {
        super(context);
        closeNativeOnDismiss = false;
        mode = -1;
        this.target = null;
        reportErrors = true;
        consumed = false;
        useMainActivity = true;
        initView(context, target);
    }

    /**
     * url must be non-null. A url that does not start with http is treated as a bare query string
     * and given a placeholder host so its closeNative parameter can be parsed. A missing value, or
     * any value other than true ignoring case, leaves closeNativeOnDismiss false.
     */
    public OpenStreamDialog(Activity activity, NavigationTarget target, String url) {
        super(activity);
        closeNativeOnDismiss = false;
        mode = -1;
        this.target = null;
        reportErrors = true;
        consumed = false;
        useMainActivity = true;
        this.url = url;
        closeNativeOnDismiss = Boolean.parseBoolean(WebUrls.getQueryParam(!url.startsWith("http") ? ("http://host.example?" + url) : url, "closeNative"));
        initView(activity, target);
    }

    public OpenStreamDialog(Activity context, NavigationTarget target, int mode) {
        super(context);
        closeNativeOnDismiss = false;
        this.target = null;
        reportErrors = true;
        consumed = false;
        useMainActivity = true;
        this.mode = mode;
        initView(context, target);
    }

    /**
     * This constructor skips initView, while show depends on the providers, views and target that
     * only initView sets.
     */
    public OpenStreamDialog(Context context) {
        super(context);
    }

    /**
     * GO_TO_DEPOSIT leads to GO_TO_ID_VERIFICATION_POA when usePoa is true and to
     * GO_TO_ID_VERIFICATION otherwise; any other target leads to GO_TO_ID_VERIFICATION_DEPOSIT.
     */
    public static void routeDepositVerification(OpenStreamDialog dialog, NavigationTarget target, boolean usePoa) {
        dialog.awaitLoginThenRoute(target == NavigationTarget.GO_TO_DEPOSIT
                ? usePoa ? NavigationTarget.GO_TO_ID_VERIFICATION_POA
                : NavigationTarget.GO_TO_ID_VERIFICATION
                : NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT);
    }

    /**
     * Dismisses only while the activity is alive, and may then rebind activity to MainActivity
     * before navigating. On success with no activity found it falls back to the top activity, and
     * it skips navigation if that is null too. The toast appears on every failure, but on success
     * only when reportErrors is true, so switched true with reportErrors false returns without
     * one.
     */
    public static void onSwitchFinished(OpenStreamDialog dialog, boolean switched, String message) {
        if (ActivityStackManager.isActivityAlive(dialog.activity)) {
            dialog.dismiss();
        }
        if (dialog.useMainActivity) {
            ActivityStackManager.getInstance().refresh();
            dialog.activity = ActivityStackManager.getInstance().findActivityByName("MainActivity");
        }
        if (switched) {
            if (dialog.activity == null) {
                dialog.activity = ActivityStackManager.getInstance().getTopActivity();
            }
            Activity current = dialog.activity;
            if (current != null) {
                ActivityNavigator.navigate(current, dialog.mode);
            }
        }
        if (!dialog.reportErrors && switched) {
            return;
        }
        ToastUtils.show(message);
    }

    /**
     * The same choice as routeDepositVerification, keyed on GO_TO_WITHDRAW; other targets also
     * lead to GO_TO_ID_VERIFICATION_DEPOSIT.
     */
    public static void routeWithdrawVerification(OpenStreamDialog dialog, NavigationTarget target, boolean usePoa) {
        dialog.awaitLoginThenRoute(target == NavigationTarget.GO_TO_WITHDRAW
                ? usePoa ? NavigationTarget.GO_TO_ID_VERIFICATION_POA
                : NavigationTarget.GO_TO_ID_VERIFICATION
                : NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT);
    }

    @Override
    public void show() {
        super.show();
        NavigationTarget target = this.target;
        // Dispatch runs only for a logged-in user, except for GO_TO_SWITCH_APPMODE, which logs in
        // by itself. A target with no case here leaves the dialog showing with nothing started.
        if (userProvider.isLoggedIn() || target == NavigationTarget.GO_TO_SWITCH_APPMODE) {
            switch (target) {
                case GO_TO_OPEN_LIVE_DEPOSIT:
                case GO_TO_ID_VERIFICATION:
                case GO_TO_ID_VERIFICATION_POA:
                case GO_TO_ID_VERIFICATION_DEPOSIT:
                case GO_TO_OPEN_LIVE:
                    awaitLoginThenRoute(target);
                    break;
                case GO_TO_SWITCH_REAL:
                    loadingText.setText(R.string.switch_live_account);
                    switchToMode(AccountType.real_money.name().toUpperCase());
                    break;
                case GO_TO_SWITCH_DEMO:
                    loadingText.setText(R.string.more_change_account_experience_demo);
                    switchToMode(AccountType.demo.name().toUpperCase());
                    break;
                case GO_TO_CARD:
                    // A verified user on first launch gets the dialog closed after 300 ms, posted
                    // on the animation view. An unverified user goes through bindTradeObservable
                    // instead.
                    if (userProvider.isSmsVerified()) {
                        if (userProvider.isFirstLaunch()) {
                            loadingAnimation.postDelayed(this::dismiss, 300L);
                        } else {
                            awaitLoginThenRoute(NavigationTarget.GO_TO_OPEN_LIVE);
                        }
                    } else {
                        tradeProvider.bindTradeObservable(new OpenAccountCallBack(this));
                    }
                    break;
                case GO_TO_DEPOSIT:
                    // Deposit and withdraw use different callbacks over the same status query, and
                    // both callbacks receive the original target.
                    userProvider.queryUserStatus(new CheckStatusCallBack(this, target));
                    break;
                case GO_TO_WITHDRAW:
                    userProvider.queryUserStatus(new ProceedCallBack(this, target));
                    break;
                case GO_TO_RELEASE_DORMANT:
                    // Only hides the text; nothing else is started here for this target.
                    loadingText.setVisibility(View.GONE);
                    break;
                case GO_TO_SWITCH_APPMODE:
                    loadingText.setVisibility(View.GONE);
                    // Passes the current login state to SessionLoader; the answer arrives in
                    // LoginResultCallBack.
                    SessionLoader.login(userProvider.isLoggedIn(), new LoginResultCallBack());
                    break;
                case GO_TO_SWITCH_ACCOUNT:
                    if (userProvider.isSmsVerified()) {
                        loadingText.setText(R.string.switch_live_account);
                    } else {
                        loadingText.setText(R.string.more_change_account_experience_demo);
                    }
                    switchAccount();
                    break;
            }
        } else {
            // Logged-out path: opens the login route with STATE 0 and closes the dialog at once.
            ARouter.getInstance();
            ARouter.getInstance().build("/user/loginActivity").withSerializable("STATE", 0).navigation();
            dismiss();
        }
        // Cleared once dispatched, after every branch, the logged-out one included.
        this.target = null;
    }

    @Override
    public void dismiss() {
        // Any exception from cancelling, dismissing or finishing is caught and dropped, so dismiss
        // never throws to its caller. The activity is finished only after the window has been
        // dismissed.
        try {
            if (loadingAnimation != null) {
                loadingAnimation.cancelAnimation();
            }
            super.dismiss();
            if (closeNativeOnDismiss && activity != null && ActivityStackManager.isActivityAlive(activity)) {
                activity.finish();
            }
        } catch (Exception ignored) {
        }
    }

    public void awaitLoginThenRoute(NavigationTarget target) {
        // Does nothing once the activity is gone. Otherwise the target is handed to
        // OpenLiveObserver, which subscribes to the country list request.
        if (!ActivityStackManager.isActivityAlive(activity)) {
            return;
        }
        CountryApi.fetchCountryList().subscribe(new OpenLiveObserver(this, target));
    }

    /**
     * Makes the dialog wrap its content, centred on a transparent window, and closable neither by
     * the back key nor by a touch outside. The target is stored last, after the views that show
     * relies on have been found.
     */
    public void initView(Activity activity, NavigationTarget target) {
        this.activity = activity;
        userProvider = ServiceLocator2.getInstance().userProvider;
        tradeProvider = ServiceLocator2.getInstance().tradeProvider;
        setContentView(R.layout.dialog_open_stream);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPaddingRelative(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        rootLayout = findViewById(R.id.llRoot);
        loadingText = findViewById(R.id.loadingTV);
        loadingAnimation = findViewById(R.id.lavLoad);

        UiUtils.setThemeAnimation(loadingAnimation);

        this.target = target;
    }

    public void switchAccount() {
        // Picks real_money when isSmsVerified is true and demo otherwise, upper-cased to match the
        // case-insensitive check in switchToMode.
        switchToMode((userProvider.isSmsVerified() ? AccountType.real_money : AccountType.demo).name().toUpperCase());
    }

    /**
     * A demo switch, or an activity that is null or not a FragmentActivity, submits the mode
     * directly. Otherwise the submit goes through runWithFallback, with dismiss as its other
     * action.
     */
    public void switchToMode(String modeName) {
        if (AccountType.demo.name().equalsIgnoreCase(modeName)) {
            userProvider.submitFeedback(modeName, new SwitchAccountCallBack(this));
        } else if (activity == null || !(activity instanceof FragmentActivity)) {
            userProvider.submitFeedback(modeName, new SwitchAccountCallBack(this));
        } else {
            (ServiceLocator2.getInstance().userProvider)
                    .runWithFallback(this::dismiss, () -> userProvider.submitFeedback(modeName, new SwitchAccountCallBack(this)));
        }
    }

    /**
     * Only a live activity gets the completer or the deposit page, and the dialog is dismissed in
     * every case. When the stored url is non-empty, it is appended to the deposit channel url as
     * extra query text.
     */
    public void onConfirm() {
        if (ActivityStackManager.isActivityAlive(activity)) {
            if (completer != null) {
                completer.complete(null);
            } else {
                String url = WebUrls.getDepositChannelUrl();
                String extra = this.url;
                if (!TextUtils.isEmpty(extra)) {
                    url = WebUrls.appendQuery(url, extra);
                }
                WebActivity.Companion.startActivity(activity, url, true);
            }
        }
        dismiss();
    }

    /** The mode switch's login answer (ActionCallback kind 1's body). */
    final class LoginResultCallBack extends CallBack<BaseInfo<Boolean>> {
        /**
         * Always dismisses. On success with a live activity it may store the pending flag, then
         * configures the loading layout and opens a page through appProvider. On failure, or when
         * the activity is gone, it inverts the lite-mode flag and shows a retry toast.
         */
        @Override
        public void complete(BaseInfo<Boolean> baseInfo) {
            if (ActivityStackManager.isActivityAlive(activity)) {
                dismiss();
                if (baseInfo.isSuccessful()) {
                    if (pendingDismiss) {
                        KeyValueStore.putBoolean("need_show_auto_switch_standard_success", true, false);
                    }
                    BaseApplication.configureLoadingLayout(activity);
                    (ServiceLocator2.getInstance().appProvider).openPage(activity, null, null);
                } else {
                    RequestHeaders.setLiteMode(!RequestHeaders.isLiteMode());
                    ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again));
                }
            } else {
                dismiss();
                RequestHeaders.setLiteMode(!RequestHeaders.isLiteMode());
                ToastUtils.show(activity.getString(R.string.msg_get_fail_try_again));
            }
        }
    }
}
