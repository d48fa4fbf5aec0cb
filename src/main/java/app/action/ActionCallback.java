/*
 * Completes asynchronous results for several screens, choosing the branch by kind and casting the
 * shared target to the type that branch expects. Kind 0 is created by RequestCallback kind 0 for
 * its balance query. It passes the balance result on to the startup callback held by that
 * RequestCallback. Kind 1 closes an OpenStreamDialog and either opens a page or inverts lite mode
 * and shows a toast. Kind 2 finishes all activities and routes to the login screen. Kind 3 handles
 * quick-login results. Any other kind shows news items in an InstrumentNewsFragment.
 */
package app.action;

import android.text.TextUtils;

import analytics.EventTracker;
import repository.AccountRepository;
import app.appinfo.RequestHeaders;
import com.zalnotix.module.base.BaseApplication;
import app.notification.NotificationCountManager;
import app.popup.OperationCache;
import locator.ServiceLocator2;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;
import app.util.KeyValueStore;
import app.util.ToastUtils;
import com.google.android.gms.internal.fido.UserManager;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.core.utils.SetAPPUtil;
import com.zalnotix.module.information.news.view.InstrumentNewsFragment;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zalnotix.module.user.setting.security.view.SetPwdWithTicketActivity;
import com.zalnotix.module.user.widgets.NpsView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.List;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} is the object it reports to.
 */
public final class ActionCallback extends CallBack {
    /**
     * Values 0 to 3 have their own branches. Every other value, including negatives, falls through
     * to the news-list branch.
     */
    public final int kind;
    /**
     * Each kind casts the target to a different type. A RequestCallback for 0, OpenStreamDialog
     * for 1, SetPwdWithTicketActivity for 2, QuickLoginDialogFragment for 3, and
     * InstrumentNewsFragment otherwise. A mismatched pair fails with ClassCastException only when
     * complete runs.
     */
    public final Object target;
    public ActionCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void complete(Object result) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ((SetAPPUtil.Companion.StartUpForwardCallBack)((RequestCallback)target).target).complete(((BaseInfo)result));
                return;
            }
            case 1: {
                BaseInfo baseInfo = (BaseInfo)result;
                // The dialog is dismissed in every path. A page opens only when the activity is
                // still alive and the result succeeded.
                if (ActivityStackManager.isActivityAlive(((OpenStreamDialog)target).activity)) {
                    ((OpenStreamDialog)target).dismiss();
                    if (baseInfo.isSuccessful()) {
                        // The boolean key is written as true only when the dialog's pendingDismiss
                        // flag is set.
                        if (((OpenStreamDialog)target).pendingDismiss) {
                            KeyValueStore.putBoolean("need_show_auto_switch_standard_success", true, false);
                        }
                        BaseApplication.configureLoadingLayout(((OpenStreamDialog)target).activity);
                        (ServiceLocator2.getInstance().appProvider).openPage(((OpenStreamDialog)target).activity, null, null);
                    } else {
                        // On failure the current lite-mode value is inverted, the same as when the
                        // activity is no longer alive.
                        RequestHeaders.setLiteMode(!RequestHeaders.isLiteMode());
                        ToastUtils.show(((OpenStreamDialog)target).activity.getString(R.string.msg_get_fail_try_again));
                    }
                } else {
                    ((OpenStreamDialog)target).dismiss();
                    RequestHeaders.setLiteMode(!RequestHeaders.isLiteMode());
                    ToastUtils.show(((OpenStreamDialog)target).activity.getString(R.string.msg_get_fail_try_again));
                }
                return;
            }
            case 2: {
                // Navigation runs only if a top activity is still reported after the finish call.
                // The SetPwdWithTicketActivity target is used as the navigation context.
                ActivityStackManager.getInstance().finishAllActivities();
                if (ActivityStackManager.getInstance().getTopActivity() != null) {
                    ARouter.getInstance().getClass();
                    ARouter.getInstance().build("/user/loginActivity").navigation(((SetPwdWithTicketActivity)target));
                }
                return;
            }
            case 3: {
                QuickLoginDialogFragment quickLoginDialogFragment = (QuickLoginDialogFragment)target;
                // Loading is dismissed before the null check, so a null result still clears it but
                // does nothing else.
                quickLoginDialogFragment.dismissLoading();
                BaseInfo baseInfo = (BaseInfo)result;
                if (baseInfo == null) {
                    return;
                }
                if (baseInfo.isSuccessful()) {
                    AccountRepository.updateAccountInfo();
                    UserManager.getInstance().clearCachedUser();
                    // The account refresh and cached-user clear above run even when the fragment
                    // is detached. The login follow-ups, toast and navigation run only while it is
                    // added.
                    if (quickLoginDialogFragment.isAdded()) {
                        EventTracker.loginUser();
                        WebSocketManager.getInstance().sendLoginMsg();
                        NotificationCountManager.getInstance().refresh();
                        NpsView.Companion.loginLaunchCount();
                        HashMap map = OperationCache.getInstance().popupMap;
                        if (map != null) {
                            map.clear();
                        }
                        ToastUtils.show(quickLoginDialogFragment.getString(com.zalnotix.module.user.R.string.msg_login_success));
                        // A non-empty session token gives 12, for example "abc" gives 12, and an
                        // empty or null token gives -1. The value is used only in the verified
                        // branch.
                        int n3 = !TextUtils.isEmpty(AppState.sessionToken) ? 12 : -1;
                        // There are three outcomes. Dormant and verified users get "isSavedUser"
                        // plus token written as false and all activities finished. Users who are
                        // not ID-verified get true and an OpenStreamDialog instead.
                        if (UserManager.getInstance().isDormant()) {
                            AppState.isNotified = true;
                            AppState.isMainReady = false;
                            KeyValueStore.putBoolean("isSavedUser" + UserManager.getInstance().getUserInfo().getUserToken(), false, false);
                            ActivityStackManager.getInstance().finishAllActivities();
                        } else if (!UserManager.getInstance().isIdVerified()) {
                            KeyValueStore.putBoolean("isSavedUser" + UserManager.getInstance().getUserInfo().getUserToken(), true, false);
                            new OpenStreamDialog(quickLoginDialogFragment.getActivity(), NavigationTarget.GO_TO_OPEN_LIVE).show();
                        } else {
                            KeyValueStore.putBoolean("isSavedUser" + UserManager.getInstance().getUserInfo().getUserToken(), false, false);
                            ActivityStackManager.getInstance().finishAllActivities();
                            ActivityNavigator.navigate(quickLoginDialogFragment.getActivity(), n3);
                        }
                        // dismissAllowingStateLoss lets the dialog close even after the host has
                        // saved its instance state.
                        quickLoginDialogFragment.dismissAllowingStateLoss();
                    }
                } else {
                    ToastUtils.show("Login Failed");
                }
                return;
            }
            default: {
                // Only the first 10 news items are shown
                List subList = kotlin.collections.CollectionsKt.take((List)result, 10);
                InstrumentNewsFragment instrumentNewsFragment = (InstrumentNewsFragment)target;
                instrumentNewsFragment.setNewsList(subList);
                instrumentNewsFragment.refreshEmptyState();
                return;
            }
        }
    }
}
