/*
 * Implements the app-level provider contract, registered as a route at "/app/provider", mostly by
 * tearing down the signed-in session and relaunching activities. requestWithCallback is the entry
 * for logout: it cancels the cached picker session request, may call the server logout endpoint,
 * and then always ends in logoutAndNavigate. logoutAndNavigate clears the socket, notifications,
 * user and trade providers and the switch config, posts a LogoutEvent, and then picks a navigation
 * based on the code. Several other methods restart the app instead: one through a splash activity,
 * one by opening MainActivity as a new task. The rest rebuild launcher shortcuts, look up icons or
 * open the store review flow.
 */
package app.provider;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.util.DialogHelper;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.action.DeepLinkHandler;
import app.action.OpenLinkAction;
import com.zalnotix.module.base.BaseApplication;
import app.picker.PickerCache;
import app.channel.CountryConfigManager;
import app.launch.GuideBanners;
import app.launch.ShortcutHelper;
import app.popup.AuthenFailureAction;
import app.popup.LoginFlow;
import app.startup.LogoutHelper;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;

import locator.ServiceLocator2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.splash.utils.AppDialogUtils;
import com.zalnotix.app.splash.view.GuideActivity;
import com.zalnotix.app.splash.view.SplashActivity;
import com.zalnotix.app.splash.view.SplashActivity4Pro;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.core.config.model.SwitchConfigInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;
import com.zalnotix.module.base.ui.activity.SuperActivity;

import event.EventMessage;
import event.LogoutEvent;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import kotlin.Pair;

import io.reactivex.SingleObserver;

import api.UserInfoApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import notification.NotifyPathHandler;

import io.reactivex.schedulers.Schedulers;

import network.ServiceFactory;

@Route(path = "/app/provider")
public final class AppProvider implements IAppProvider {
    /**
     * Shared logout tail: state is cleared in a fixed order, and only then is navigation chosen.
     * Code 0 opens login. Code 14 closes every activity but main and posts event 0. Any other
     * code, such as the -1 from checkForUpgrade, navigates nowhere. The callback runs only in the
     * non-EU branch, so on the EU app with a live activity it is never completed.
     */
    public static void logoutAndNavigate(Activity activity, int code, CallBack callBack) {
        // The socket logout message goes out before the user and trade providers drop their state.
        WebSocketManager.getInstance().sendLogoutMsg();
        BaseApplication.instance.cancelNotifications();
        (ServiceLocator2.getInstance().userProvider).logout();
        (ServiceLocator2.getInstance().tradeProvider).logout();
        // Replaces the switch config with a fresh default instance, so no switch value from the
        // old session survives logout.
        CountryConfigManager.getInstance().switchConfig = new SwitchConfigInfo();
        // Subscribers hear of the logout only after all local state above has been cleared.
        EventBus.getDefault().post(new LogoutEvent());
        // On the EU app with a live activity only the activity stack is unwound
        if (CountryConfigManager.getInstance().isEuApp() && ActivityStackManager.isActivityAlive(activity)) {
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
        } else {
            if (code == 0) {
                LoginFlow.navigateToLogin(activity);
            } else if (code == 14) {
                ActivityStackManager.getInstance().finishActivitiesExceptMain();
                EventMessage.postEvent(0);
            }
            // A null callback is allowed; otherwise it completes with a null result.
            if (callBack != null) {
                callBack.complete(null);
            }
        }
    }

    @Override
    public void clearCache() {
        LogoutHelper.logout();
    }

    @Override
    public Dialog createUpgradeDialog(SuperActivity aboutActivity, UpgradeInfo upgradeInfo, DialogHelper.PositiveCallback multiCallback) {
        return AppDialogUtils.createUpgradeDialog(aboutActivity, upgradeInfo, null, multiCallback);
    }

    @Override
    public void handleNotifyPath(NotifyPath notifyPath, Activity activity) {
        // If the path or the activity is missing, the call is ignored.
        if (activity != null && notifyPath != null) {
            NotifyPathHandler.handle(notifyPath, activity);
        }
    }

    @Override
    public void openAboutPage(Activity activity) {
        // The rating prompt this posted is another version's (AppProviderOtherCases.java).
    }

    @Override
    public void checkForUpgrade(MvpVBActivity mvpVBActivity, CallBack callBack) {
        // Runs the logout tail with code -1. That code matches neither 0 nor 14, so only state is
        // cleared and the callback completes.
        logoutAndNavigate(mvpVBActivity, -1, callBack);
    }

    @Override
    public Pair<Integer, Integer> getPercentagePair() {
        return GuideBanners.getBannerSize();
    }

    @Override
    public int getAppNameResId() {
        // labelRes is 0 when the manifest label is a literal string rather than a resource.
        return BaseApplication.instance.getApplicationInfo().labelRes;
    }

    @Override
    public int getAppNormalIconResId() {
        return launcherIconResId(SplashActivity.class);
    }

    @Override
    public int getAppProIconResId() {
        return launcherIconResId(SplashActivity4Pro.class);
    }

    /** The icon of a launcher entry (the app's icon when the entry sets none), enabled or not. */
    private static int launcherIconResId(Class<?> entry) {
        Context context = BaseApplication.instance;
        try {
            // MATCH_DISABLED_COMPONENTS lets this find an activity alias that is currently
            // switched off in the manifest.
            return context.getPackageManager().getActivityInfo(new ComponentName(context, entry), PackageManager.MATCH_DISABLED_COMPONENTS).getIconResource();
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the given class is not declared as an activity in the manifest.
            return context.getApplicationInfo().icon;
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initAnalytics(Context context) {
        // Existing dynamic shortcuts are removed first and the "isSetShortcut" flag is set to
        // false before createShortcuts runs.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
        KeyValueStore.putBoolean("isSetShortcut", false, false);
        ShortcutHelper.createShortcuts(context);
    }

    @Override
    public void initPushService(Context context) {
        try {
            // With no stored login type, trading is marked closed before the restart.
            if (!KeyValueStore.containsKey("login_type")) {
                AppState.isTradeOpen = false;
            }
            Intent intent = new Intent(context, SplashActivity.class);
            // The Pro splash replaces the default one when that entry point is enabled.
            if (ActivityStackManager.getInstance().isSplashActivity4ProEnabled(context)) {
                intent = new Intent(context, SplashActivity4Pro.class);
            }
            intent.putExtra("isReload", true);
            // A pending notification path is handed to the splash as id/url extras and then
            // cleared on the next line, so it is delivered once.
            NotifyPath notifyPath = AppState.notifyPathPrimary;
            if (notifyPath != null) {
                intent.putExtra("id", notifyPath.id);
                intent.putExtra("url", notifyPath.path);
            }
            AppState.notifyPathPrimary = null;
            // These flags discard the current task and start the splash as the root of a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {
            // If launching the restart fails for any reason, the process is terminated.
            System.exit(0);
        }
    }

    @Override
    public void initSensorsData(Context context) {
        // Opens the guide screen.
        GuideActivity.Companion.startActivity(context);
    }
    
    @Override
    @Deprecated
    public void openPage(Activity activity, Integer tabIndex, Integer purposeIndex) {
        // Always relaunches MainActivity with isReload set to true.
        showPopupWindow(activity, true, tabIndex, purposeIndex);
    }

    @Override
    public void requestWithCallback(Activity activity, int code, CallBack<Object> callBack) {
        // Any in-flight cached session request is disposed and the field is nulled before logging
        // out, so its result cannot land after the session is gone.
        Disposable disposable = PickerCache.cachedSessionSource;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        PickerCache.cachedSessionSource = null;
        // Code 14 logs out locally without asking the server first
        if (code == 14) {
            logoutAndNavigate(activity, code, callBack);
        } else {
            // The server call's outcome does not matter: success and error both continue to the
            // same local logout on the main thread. onSubscribe discards the Disposable, so this
            // request cannot be cancelled from here.
            ServiceFactory.INSTANCE.create(UserInfoApi.class).logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver() {
                        @Override
                        public final void onError(Throwable error) {
                            logoutAndNavigate(activity, code, callBack);
                        }

                        @Override
                        public final void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public final void onSuccess(Object baseInfo) {
                            logoutAndNavigate(activity, code, callBack);
                        }
                    });
        }
    }

    @Override
    public void showLoginDialog(FragmentActivity fragmentActivity) {
        // Code 14 with no callback performs a local-only logout that unwinds the activity stack.
        requestWithCallback(fragmentActivity, 14, null);
    }
    
    @Override
    public void showPopupWindow(Activity activity, boolean isReload, Integer tabIndex, Integer purposeIndex) {
        // A destroyed activity cannot start or finish anything, so nothing happens.
        if (activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // MainActivity replaces the whole task. tab_index and purpose_index are added only when
        // given.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (tabIndex != null) {
            intent.putExtra("tab_index", tabIndex);
        }
        intent.putExtra("isReload", isReload);
        if (purposeIndex != null) {
            intent.putExtra("purpose_index", purposeIndex);
        }
        activity.startActivity(intent);
        // A 0,0 transition suppresses the animation, and the caller is finished so it does not
        // linger.
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    public void registerWebCallback(CallBack verifyCheckCallBack) {
        // Same teardown as logoutAndNavigate, except that the trade provider is not logged out but
        // instead receives the callback through registerWebHandler.
        WebSocketManager.getInstance().sendLogoutMsg();
        BaseApplication.instance.cancelNotifications();
        (ServiceLocator2.getInstance().userProvider).logout();
        CountryConfigManager.getInstance().switchConfig = new SwitchConfigInfo();
        EventBus.getDefault().post(new LogoutEvent());
        (ServiceLocator2.getInstance().tradeProvider).registerWebHandler(verifyCheckCallBack);
    }

    @Override
    public boolean isUpgradeRequired() {
        // The input is the constant "globalProd", whose lowercase form always contains "prod", so
        // this always returns true.
        String lowerCase = "globalProd".toLowerCase(Locale.ROOT);
        if (kotlin.text.StringsKt.contains(lowerCase, "prod", false)) {
            return true;
        }
        return false;
    }

    @Override
    public void showPrivacyPolicy(Activity activity, boolean showDialog) {
        // Nothing is shown for a finishing or dead activity.
        if (!ActivityStackManager.isActivityAlive(activity)) {
            return;
        }
        String channelName = BaseApplication.getChannel();
        // Without a dialog, the store detail page opens directly for this channel and package.
        // With one, the review dialog wires its two actions to opening the link and to
        // AuthenFailureAction with 1.
        if (!showDialog) {
            DeepLinkHandler.openMarketDetail(activity, channelName, BaseApplication.instance.getPackageName());
        } else {
            AppDialogUtils.showReviewDialog(activity, null, new OpenLinkAction(activity, channelName), new AuthenFailureAction(activity, 1));
        }
    }
}
