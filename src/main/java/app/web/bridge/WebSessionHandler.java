/*
 * Handles session-level page calls, and every branch returns Unit without replying. The error
 * branch is gated by AppUtils.isWithinInterval(3000L) and reads a JSON error object. Code 10000
 * opens an account switch dialog on the top activity, chosen by SMS verification, and codes 10009
 * and 10010 log out and post a LogoutEvent.
 */
package app.web.bridge;

import android.app.Activity;


import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebFragment;

import app.base.AppConfigHolder;
import app.util.AppUtils;
import com.zalnotix.module.base.BaseApplication;
import app.util.ActivityStackManager;
import app.ui.callbacks.OpenStreamDialog;

import event.LogoutEvent;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Bridge callback that branches on action: 0 finishes the host activity, 1 collects the user's
 * privacy consent, and any other value handles an error response from the page.
 */
public final class WebSessionHandler implements Function2<String, ResultCallBack, kotlin.Unit> {
    // selects which bridge call this instance serves
    public final int action;
    public final WebFragment fragment;

    public WebSessionHandler(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String data, ResultCallBack resultCallBack) {
        switch (action) {
            case 0:
                TrackLog.d("webView", "backToNative->" + data);
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                TrackLog.d("webView", "collectConsent->" + data);
                // Consent collection needs both an attached activity and a config holder on the
                // application; if either is missing, the call does nothing.
                if (fragment.getActivity() != null) {
                    AppConfigHolder configHolder = BaseApplication.instance.configHolder;
                    if (configHolder != null) {
                        configHolder.collectConsent();
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 2:
            default:
                // ignores calls repeated within three seconds
                if (!AppUtils.isWithinInterval(3000L) && data != null) {
                    try {
                        JSONObject response = new JSONObject(data);
                        if (response.has("error")) {
                            JSONObject errorJson = response.getJSONObject("error");
                            // An errCode of 0 counts as no error. org.json's getInt also accepts a
                            // numeric string such as "10000", and a non-numeric value throws into
                            // the catch below.
                            if (errorJson.has("errCode") && errorJson.getInt("errCode") != 0) {
                                int errCode = errorJson.getInt("errCode");

                                switch (errCode) {
                                    case 10000:
                                        // The dialog is hosted by the topmost activity in the
                                        // stack, which need not be this fragment's own activity.
                                        Activity activity3 = ActivityStackManager.getInstance().getTopActivity();
                                        if (activity3 != null) {
                                            IUserProvider userProvider = fragment.userProvider;
                                            if (userProvider != null) {
                                                // Verified users get the real-account switch and
                                                // others get the demo switch; without a user
                                                // provider nothing opens.
                                                NavigationTarget target = userProvider.isSmsVerified() ?
                                                        NavigationTarget.GO_TO_SWITCH_REAL :
                                                        NavigationTarget.GO_TO_SWITCH_DEMO;
                                                new OpenStreamDialog(activity3, target).show();
                                            }
                                        }
                                        break;

                                    case 10009:
                                    case 10010:
                                        if (fragment.userProvider != null) {
                                            fragment.userProvider.logout();
                                        }

                                        // The LogoutEvent is posted even when there is no user
                                        // provider to log out. Codes other than these three have
                                        // no matching case and do nothing.
                                        EventBus.getDefault().post(new LogoutEvent());

                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
