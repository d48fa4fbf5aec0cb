/*
 * Declares app-wide operations that other modules reach through an ARouter provider instead of
 * calling the app module directly: SDK setup for Sensors Data, push and analytics, routing of
 * notification paths, cache clearing, app name and icon resource ids, popups, upgrade checks and
 * dialogs, login and privacy dialogs, and page navigation. Results come back as return values or
 * through CallBack arguments. The interface itself fixes no call order and holds no state.
 */
package com.zalnotix.module.core.provider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.NotifyPath;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;

import app.util.DialogHelper;

import kotlin.Pair;

public interface IAppProvider extends IProvider {

    void initSensorsData(Context context);

    void initPushService(Context context);

    void handleNotifyPath(final NotifyPath notifyPath, final Activity activity);

    void clearCache();

    void initAnalytics(Context context);

    /**
     * Both halves are boxed Integers, so either can be null.
     */
    Pair<Integer, Integer> getPercentagePair();

    /** The app's name (a string resource id) and the icons of its two launcher entries, normal and pro. */
    int getAppNameResId();

    int getAppNormalIconResId();

    int getAppProIconResId();

    /**
     * The two popup types are Integer rather than int, so callers may pass null for them.
     */
    void showPopupWindow(Activity activity, boolean checkPopupWindow, Integer popupWindowType, Integer homePopupType);

    void checkForUpgrade(MvpVBActivity activity, CallBack callBack);

    void showLoginDialog(FragmentActivity activity);

    void openPage(Activity mActivity, Integer homePopupType, Integer action);

    void openAboutPage(Activity activity);

    /**
     * Returns the built Dialog rather than showing it.
     */
    Dialog createUpgradeDialog(SuperActivity activity, UpgradeInfo upgradeInfo, DialogHelper.PositiveCallback callback);

    boolean isUpgradeRequired();

    void showPrivacyPolicy(Activity mActivity, boolean isFromAccountFragment);

    /**
     * The request code lets the caller match a later result; the outcome comes back through the
     * CallBack.
     */
    void requestWithCallback(Activity activity, int requestCode, CallBack<Object> callBack);

    void registerWebCallback(CallBack callBack);
}
