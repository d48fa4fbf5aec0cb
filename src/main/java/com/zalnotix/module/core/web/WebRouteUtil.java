/*
 * Routes web-triggered requests to native screens. The deposit, open-live and
 * identity-verification routes each require a live activity and a logged-in user, then pick a
 * dialog target from the user's SMS-verified and first-launch state. Dialogs are OpenStreamDialog
 * instances keyed by a NavigationTarget. The switch-account path parks the destination url in
 * ActivityNavigator.pendingPath. Other helpers open a web page from a nested JSON message, open an
 * external browser, wait for the main activity, and choose between account switching and trade
 * details.
 */
package com.zalnotix.module.core.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.action.ActivityNavigator;
import com.zalnotix.module.base.BaseApplication;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import app.util.PackageUtils;
import app.util.ToastUtils;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.SetAPPUtil;

import locator.ServiceLocator2;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static routing helpers for web-triggered navigation. tradeProvider and userProvider are taken from
 * ServiceLocator2 when the class loads; most methods dereference userProvider without a null check.
 */
public final class WebRouteUtil {
    public static ITradeProvider tradeProvider = ServiceLocator2.getInstance().tradeProvider;
    public static IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;

    /**
     * Receives the activity once a delayed redirect is ready. VerifiedRedirectCallBack invokes it.
     */
    public interface ActivityAction {
        void onReady(Activity activity);
    }

    /**
     * When SMS is enabled, the verification dialog is shown whatever switchAccount says. With switchAccount true, the url
     * is parked in ActivityNavigator.pendingPath and the account-switch dialog is shown instead.
     */
    public static void navigateVerification(Activity act, boolean switchAccount, String url) {
        if (userProvider.isSmsEnabled()) {
            new OpenStreamDialog(act, NavigationTarget.GO_TO_ID_VERIFICATION, url).show();
            return;
        }
        if (switchAccount) {
            ActivityNavigator.pendingPath = url;
            // This dialog takes the int 10 instead of the url, which is why the url travels
            // through pendingPath.
            new OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_ACCOUNT, 10).show();
        } else {
            // 随便跳转其他页面，弹窗提示完善认证
            new OpenStreamDialog(act, NavigationTarget.GO_TO_ID_VERIFICATION, url).show();
        }
    }

    /**
     * Same flow as navigateVerification. isDepositEnter picks the deposit variant of the verification target in
     * both verification branches and has no effect on the account-switch branch.
     */
    public static void navigateVerificationWithDeposit(Activity act, boolean switchAccount, boolean isDepositEnter, String url) {
        if (userProvider.isSmsEnabled()) {
            NavigationTarget target = isDepositEnter
                    ? NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT
                    : NavigationTarget.GO_TO_ID_VERIFICATION;
            new OpenStreamDialog(act, target, url).show();
            return;
        }
        if (switchAccount) {
            ActivityNavigator.pendingPath = url;
            new OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_ACCOUNT, 10).show();
        } else {
            // 随便跳转其他页面，弹窗提示完善认证
            NavigationTarget target = isDepositEnter
                    ? NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT
                    : NavigationTarget.GO_TO_ID_VERIFICATION;
            new OpenStreamDialog(act, target, url).show();
        }
    }

    /**
     * If MainActivity is on the stack, every other activity is finished and the action runs at
     * once. Otherwise the init action is loaded and the action runs 1200 ms later.
     */
    public static void checkMainActivity(Activity activity, Function0<?> runnable) {
        Activity mainActivity = ActivityStackManager.getInstance().findActivityByName("MainActivity");
        if (mainActivity == null) {
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            // With a splash screen on top, the action is dropped rather than deferred.
            if (ActivityStackManager.isSplashActivity(topActivity)) return;
            SetAPPUtil.Companion.loadInitAction(userProvider.isLoggedIn(), activity);
            new Handler().postDelayed(runnable::invoke, 1200L);
        } else {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
            runnable.invoke();
        }
    }

    /**
     * Chooses between the switch-account dialog and trade details for acctNo. acctNo must be
     * non-null, and nothing happens without a user provider.
     */
    public static void handleSwitchAccount(Activity act, String acctNo, String type) {
        if (userProvider == null) return;
        boolean isDemo = acctNo.startsWith("M") || acctNo.startsWith("m");
        if (!TextUtils.isEmpty(type)) {
            isDemo = NotifyPath.DEMO.equalsIgnoreCase(type);
        }
        // needsSwitch holds when type is set and exactly one of isSmsVerified and isDemo is true.
        // For example, type DEMO for a verified user gives false, so trade details open; the same
        // type for an unverified user gives true. An empty type never switches.
        boolean needsSwitch = !TextUtils.isEmpty(type) && (!userProvider.isSmsVerified() || !isDemo) && (userProvider.isSmsVerified() || isDemo);
        if (needsSwitch) {
            // The primary notify path is copied to the secondary slot before a switch and cleared
            // to null otherwise.
            AppState.notifyPathSecondary = AppState.notifyPathPrimary;
            OpenStreamDialog dialog = new OpenStreamDialog(act, NavigationTarget.GO_TO_SWITCH_ACCOUNT, 15);
            dialog.useMainActivity = false;
            dialog.show();
            Objects.toString(AppState.notifyPathPrimary);
        } else {
            AppState.notifyPathSecondary = null;
            tradeProvider.openTradeDetail(act, acctNo);
        }
    }

    /**
     * Expects a JSON object whose msg field is itself a JSON string holding url and an optional
     * nativeTitle. The title shows unless nativeTitle is false. A missing msg or url prints the
     * JSONException and opens nothing.
     */
    public static void openNativeWebPage(Context mContext, String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.getString("msg");
            JSONObject msgObject = new JSONObject(msg);
            String url = msgObject.getString("url");
            boolean nativeTitle = msgObject.has("nativeTitle");
            boolean showTitle = nativeTitle ? msgObject.getBoolean("nativeTitle") : true;
            if (mContext != null) {
                WebActivity.Companion.startActivity(mContext, url, showTitle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only network urls are handled. The intent is pinned to the browser package checked here only
     * when that package is installed and the intent resolves. Any start failure shows a toast.
     */
    public static void openInExternalBrowser(final Context context, final String url) {
        if (URLUtil.isNetworkUrl(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (PackageUtils.isPackageInstalled(context, "com.android.chrome") &&
                        intent.resolveActivity(BaseApplication.instance.getPackageManager()) != null) {
                    intent.setPackage("com.android.chrome");
                }
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("No application open the link");
            }
        }
    }

    /**
     * A dead activity returns at once, and a logged-out user is sent to requireLogin.
     */
    public static void routeToDeposit(Activity act, String url) throws JSONException {
        if (!ActivityStackManager.isActivityAlive(act)) return;
        if (!userProvider.isLoggedIn()) {
            requireLogin(act);
            return;
        }

        // isDepositEnter is read before encodeQueryParams rewrites the url. For example,
        // isDepositEnter=true for a verified user past first launch shows the deposit verification
        // dialog.
        boolean paramReady = url.contains("isDepositEnter");
        boolean isDepositEnter = false;
        if (paramReady) {
            isDepositEnter = Uri.parse(url).getBooleanQueryParameter("isDepositEnter", false);
        }
        url = PageRouteManager2.Companion.getInstance().encodeQueryParams(url);
        if (userProvider.isSmsVerified()) {
            // SMS-verified first-launch users take the account-switch path (switchAccount true); other
            // verified users get the dialog directly.
            if (userProvider.isFirstLaunch()) {
                navigateVerificationWithDeposit(act, true, isDepositEnter, url);
            } else {
                NavigationTarget target;
                if (isDepositEnter) {
                    target = NavigationTarget.GO_TO_ID_VERIFICATION_DEPOSIT;
                } else {
                    target = NavigationTarget.GO_TO_ID_VERIFICATION;
                }
                new OpenStreamDialog(act, target, url).show();
            }
        } else {
            navigateVerificationWithDeposit(act, false, isDepositEnter, url);
        }
        // redirectUrl is cleared only after a dialog path; the early returns for a dead activity
        // or a logged-out user leave it set. The two routes below follow the same rule.
        AppState.redirectUrl = "";
    }

    /**
     * Does nothing unless the activity is alive and a user provider exists.
     */
    public static void requireLogin(Activity act) {
        if (ActivityStackManager.isActivityAlive(act) && userProvider != null) {
            userProvider.openSettingsPage(act);
        }
    }

    /**
     * Only a verified user past first launch gets the open-live dialog with the encoded url. Every
     * other logged-in case shows the completed-step toast.
     */
    public static void routeOpenLive(Activity act, String url) {
        if (!ActivityStackManager.isActivityAlive(act)) return;
        if (!userProvider.isLoggedIn()) {
            requireLogin(act);
            return;
        }
        if (userProvider.isSmsVerified()) {
            if (userProvider.isFirstLaunch()) {
                ToastUtils.show(act.getString(R.string.completed_step_tip));
            } else {
                new OpenStreamDialog(act, NavigationTarget.GO_TO_OPEN_LIVE, PageRouteManager2.Companion.getInstance().encodeQueryParams(url)).show();
            }
        } else {
            ToastUtils.show(act.getString(R.string.completed_step_tip));
        }
        AppState.redirectUrl = "";
    }

    /**
     * Verified first-launch users take the switch-account path, other verified users get the
     * open-live dialog, and unverified users get verification. With SMS enabled,
     * navigateVerification shows verification either way.
     */
    public static void routeIdVerify(Activity act, String url) {
        if (!ActivityStackManager.isActivityAlive(act)) return;
        if (!userProvider.isLoggedIn()) {
            requireLogin(act);
            return;
        }
        url = PageRouteManager2.Companion.getInstance().encodeQueryParams(url);
        if (userProvider.isSmsVerified()) {
            if (userProvider.isFirstLaunch()) {
                navigateVerification(act, true, url);
            } else {
                new OpenStreamDialog(act, NavigationTarget.GO_TO_OPEN_LIVE, url).show();
            }
        } else {
            navigateVerification(act, false, url);
        }
        AppState.redirectUrl = "";
    }
}
