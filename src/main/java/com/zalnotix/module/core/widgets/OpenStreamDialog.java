/*
 * Drives a modal loading dialog whose show() dispatches the stored NavigationTarget once. Login is
 * checked first, except for GO_TO_SWITCH_APPMODE. Open-live and ID-verification targets fetch live
 * countries through handleAction and OpenLiveObserver. Withdraw, deposit, card, account and
 * app-mode targets hand the dialog to provider callbacks. Those callbacks receive the dialog
 * itself: OpenLiveObserver reads activity and extraPath, and handleCompletion reads
 * reloadActivity, requestCode and showToast. Set these public fields before show() so they are in
 * place when the callbacks read them.
 */
package com.zalnotix.module.core.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.CountryRequests;
import locator.ServiceLocator2;
import com.airbnb.lottie.LottieAnimationView;
import app.util.ActivityStackManager;
import com.zalnotix.module.base.utils.UiUtils;
import app.util.ToastUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.ActivityActionRouter;
import app.action.SessionLoader;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Loading dialog that runs one NavigationTarget when shown: open live, verify, deposit, withdraw,
 * card, or switch account or app mode. It dismisses when the work ends.
 */
public final class OpenStreamDialog extends Dialog {
    public static final int NONE = 0;
    public Activity activity;
    public IUserProvider userProvider;
    public ITradeProvider tradeProvider;

    public LinearLayout rootLayout;//root layout
    public LottieAnimationView loadingAnim;//loading animation
    public TextView loadingText;

    /**
     * When true, dismiss() also finishes the owning activity if it is still alive.
     */
    public boolean finishActivityOnDismiss;

    /**
     * Suffix that OpenLiveObserver appends to the account URL, only for GO_TO_OPEN_LIVE.
     */
    public String extraPath;

    /**
     * Passed to ActivityActionRouter.dispatchAction on success in handleCompletion; the
     * two-argument constructor sets it to -1.
     */
    public int requestCode;

    /**
     * Target run by the next show(). It is cleared at the end of show(), so a later show() does
     * not repeat it.
     */
    public NavigationTarget action;
    /**
     * Read by handleCompletion: when true, the message is toasted on success as well; failures are
     * toasted regardless.
     */
    public boolean showToast;
    /**
     * No constructor sets this, so it starts false. When true, SwitchAppModeCallBack stores a flag
     * after a successful switch.
     */
    public boolean showAutoSwitchToast;
    public boolean skipConfirm;
    /**
     * True by default. handleCompletion then closes every activity except MainActivity and
     * continues on that one.
     */
    public boolean reloadActivity;


    public OpenStreamDialog(Context context) {
        super(context);
    }

    /**
     * Defaults here are: no finish on dismiss, requestCode -1, toasts on, reload on. initView then
     * stores action last.
     */
    public OpenStreamDialog(Activity activity, NavigationTarget action) {
        super(activity);
        finishActivityOnDismiss = false;
        requestCode = -1;
        this.action = null;
        showToast = true;
        skipConfirm = false;
        reloadActivity = true;
        initView(activity, action);
    }

    public OpenStreamDialog(Activity activity, NavigationTarget action, int requestCode) {
        super(activity);
        finishActivityOnDismiss = false;
        this.action = null;
        showToast = true;
        skipConfirm = false;
        reloadActivity = true;
        this.requestCode = requestCode;
        initView(activity, action);
    }

    /**
     * Pulls both providers from ServiceLocator2. It sets up a centered, wrap-content, transparent
     * window that neither the back key nor an outside touch can cancel, so only code paths close
     * it.
     */
    public void initView(Activity activity, NavigationTarget action) {
        this.activity = activity;
        userProvider = ServiceLocator2.getInstance().userProvider;
        tradeProvider = ServiceLocator2.getInstance().tradeProvider;
        setContentView(R.layout.dialog_open_stream);
        // lp is edited and written back with setAttributes below so the wrap-content size takes
        // effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        rootLayout = findViewById(R.id.llRoot);
        loadingText = findViewById(R.id.loadingTV);
        loadingAnim = findViewById(R.id.lavLoad);
        UiUtils.setThemeAnimation(loadingAnim);
        this.action = action;
    }

    @Override
    public void dismiss() {
        try {
            if (loadingAnim != null) {
                loadingAnim.a();
            }
            super.dismiss();
            if (finishActivityOnDismiss) {
                if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                    activity.finish();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Toggles the account: an SMS-verified (demo) user goes to "REAL_MONEY", otherwise to "DEMO" (enum names
     * upper-cased).
     */
    public void switchAccountMode() {
        String accountType;
        if (userProvider.isSmsVerified()) {
            accountType = AccountType.real_money.name().toUpperCase();
        } else {
            accountType = AccountType.demo.name().toUpperCase();
        }
        userProvider.submitUserInfo(accountType, new SwitchAccountCallBack(this));
    }

    @Override
    public void show() {
        super.show();
        NavigationTarget openAction = action;
        // The app-mode switch skips the login check, because SessionLoader.login is told whether
        // the user is logged in.
        if (!userProvider.isLoggedIn()
                && openAction != NavigationTarget.GO_TO_SWITCH_APPMODE) {
            // Not logged in: open the login page
            ARouter.getInstance().build("/user/loginActivity")
                    .withSerializable("STATE", 0)
                    .navigation();
            // The dialog closes right after routing to login; the target is still cleared at the
            // end of show().
            dismiss();
        } else {
            switch (openAction) {
                // These five targets all go through the live-country request. OpenLiveObserver
                // then chooses between the web page and the verification check.
                case GO_TO_OPEN_LIVE:
                case GO_TO_OPEN_LIVE_DEPOSIT:
                case GO_TO_ID_VERIFICATION:
                case GO_TO_ID_VERIFICATION_POA:
                case GO_TO_ID_VERIFICATION_DEPOSIT:
                    handleAction(openAction);
                    break;
                case GO_TO_WITHDRAW:
                    userProvider.checkUserStatus(new PostCheckCallBack(this, openAction));
                    break;
                case GO_TO_DEPOSIT:
                    userProvider.checkUserStatus(new DepositCheckCallBack(this, openAction));
                    break;
                case GO_TO_CARD:
                    // An SMS-verified user on the card target goes to the open-live flow, with a
                    // 300 ms delay on first launch. Any other user gets a NavigateCallBack
                    // registered with tradeProvider instead.
                    if (userProvider.isSmsVerified()) {
                        if (userProvider.isFirstLaunch()) {
                            // On first launch the next step is posted to run 300 ms later on
                            // loadingAnim.
                            loadingAnim.postDelayed(new androidx.camera.core.processing.f(this, 19), 300L);
                        } else {
                            handleAction(NavigationTarget.GO_TO_OPEN_LIVE);
                        }
                    } else {
                        tradeProvider.addTradeListener(new NavigateCallBack(this));
                    }
                    break;
                case GO_TO_SWITCH_ACCOUNT:
                    if (userProvider.isSmsVerified()) {
                        // The text matches the target mode switchAccountMode picks from the same
                        // isSmsVerified check.
                        loadingText.setText(R.string.switch_to_real_money);
                    } else {
                        loadingText.setText(R.string.more_change_account_experience_demo);
                    }
                    switchAccountMode();
                    break;
                // Unlike GO_TO_SWITCH_ACCOUNT, this case and GO_TO_SWITCH_DEMO force their target
                // mode without checking isSmsVerified.
                case GO_TO_SWITCH_REAL:
                    loadingText.setText(R.string.switch_to_real_money);
                    String accountType = AccountType.real_money.name().toUpperCase();
                    userProvider.submitUserInfo(accountType, new SwitchAccountCallBack(this));
                    break;
                case GO_TO_SWITCH_DEMO:
                    loadingText.setText(R.string.more_change_account_experience_demo);
                    String demoAccountType = AccountType.demo.name().toUpperCase();
                    userProvider.submitUserInfo(demoAccountType, new SwitchAccountCallBack(this));
                    break;
                case GO_TO_SWITCH_APPMODE:
                    // The app-mode switch shows no status text, only the animation.
                    loadingText.setVisibility(View.GONE);
                    SessionLoader.login(userProvider.isLoggedIn(), new SwitchAppModeCallBack(this));
                    break;
                default:
                    break;
            }
        }
        // only try action once.
        action = null;
    }

    /**
     * Starts the request only while the activity is alive; otherwise nothing is requested and the
     * dialog is left as is.
     */
    public void handleAction(NavigationTarget action) {
        if (ActivityStackManager.isActivityAlive(activity)) {
            CountryRequests.fetchLiveCountries().subscribe(new OpenLiveObserver(this, action));
        }
    }

    /**
     * Maps the action to a verification target. GO_TO_DEPOSIT gives GO_TO_ID_VERIFICATION_POA when
     * isPOA is set and GO_TO_ID_VERIFICATION when it is not. Any other action, e.g.
     * GO_TO_WITHDRAW, gives GO_TO_ID_VERIFICATION_DEPOSIT and ignores isPOA. The result runs
     * through handleAction, so OpenLiveObserver sends it on to checkUserStatus.
     */
    public static void goToIdVerification(OpenStreamDialog dialog, NavigationTarget action, boolean isPOA) {
        NavigationTarget toType;
        if (action == NavigationTarget.GO_TO_DEPOSIT) {
            toType = isPOA ? NavigationTarget.GO_TO_ID_VERIFICATION_POA : NavigationTarget.GO_TO_ID_VERIFICATION;
        } else {
            toType = NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT;
        }
        dialog.handleAction(toType);
    }

    /**
     * Ends a flow. With the defaults (reloadActivity and showToast true, requestCode -1), success
     * runs four steps. The dialog dismisses, every activity except MainActivity finishes,
     * dispatchAction runs on MainActivity (or on the top activity if none is found) with -1, and
     * param is toasted. Failure skips only the dispatch.
     */
    public static void handleCompletion(OpenStreamDialog dialog, boolean success, String param) {
        if (ActivityStackManager.isActivityAlive(dialog.activity)) {
            dialog.dismiss();
        }
        if (dialog.reloadActivity) {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
            // The dialog's activity is replaced, possibly with null, so a later dismiss() finishes
            // this one rather than the original.
            dialog.activity = ActivityStackManager.getInstance().findActivityByName("MainActivity");
        }
        if (success) {
            if (dialog.activity == null) {
                dialog.activity = ActivityStackManager.getInstance().getTopActivity();
            }
            if (dialog.activity != null) {
                ActivityActionRouter.dispatchAction(dialog.activity, dialog.requestCode);
            }
        }
        if (dialog.showToast || !success) {
            ToastUtils.show(param);
        }
    }

}
