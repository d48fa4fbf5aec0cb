/*
 * Handles clicks for several login, security and home screens through one View.OnClickListener,
 * choosing the behavior by the viewType fixed at construction. Each branch casts target to the
 * screen type it expects. It reports the click to FTAutoTrack on entry and to
 * SensorsDataAutoTrackHelper on every exit path, early returns included. In between, most branches
 * gate the action on an AppUtils click check, then open an activity or dialog, dismiss a dialog or
 * record an analytics event.
 */
package app.security.listeners;

import app.util.AppUtils;

import android.app.Activity;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.ixrerex.core.util.StringUtilKt;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.dialog.SwitchVerifyDialog;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;
import com.zalnotix.module.user.setting.security.view.ChannelSwitchListener;
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.util.DialogHelper;
import app.util.KeyValueStore;




import app.popup.LoginFlow;
import app.popup.VerifyDialogs;

import app.channel.CountryConfigManager;
import com.zalnotix.module.base.BaseApplication;
import analytics.EventTracker;
import app.ui.listener.DispatchLambda;
import locator.ServiceLocator2;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.base.utils.UiUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final int viewType;
    /**
     * Used only through the cast in the chosen branch, so the object passed in must match viewType
     * or onClick throws ClassCastException.
     */
    public final Object target;

    public ViewClickListener(Object target, int viewType) {
        this.viewType = viewType;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (viewType) {
    // Opens Security2FAActivity only when AppUtils.isDoubleClick returns true and the owner still
    // has an Activity; otherwise the click is only tracked.
    case 0: {
        SecuritySettingActivity owner = (SecuritySettingActivity) this.target;
        SecuritySettingActivity activity = owner;
        SecuritySettingActivity.Companion companion = SecuritySettingActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            Activity activity2 = activity.getActivity();
            if (activity2 != null) {
                Security2FAActivity.Companion.startActivity(activity2);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 1: {
        Verify2FAActivity owner = (Verify2FAActivity) this.target;
        Verify2FAActivity activity = owner;
        Verify2FAActivity.Companion companion = Verify2FAActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // A true result from isFastClick with a 500 ms window ends the click early, after the
        // Sensors tracking, with no dialog shown.
        if (AppUtils.isFastClick(500L, view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With the WhatsApp verify toggle on, the dialog learns the current channel from
        // isWhatsApp() and gets a ChannelSwitchListener. Otherwise SwitchVerifyDialog is shown
        // under the tag SwitchVerifyDialog and a noPhoneReceived show event is logged.
        if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen()) {
            VerifyDialogs.showNoReceiveCodeDialog(activity, activity.isWhatsApp(), new ChannelSwitchListener(activity));
        } else {
            UiUtils.showDialogForced(new SwitchVerifyDialog(activity, false, false, false), activity.getSupportFragmentManager(), "SwitchVerifyDialog");
            EventTracker.trackEvent("noPhoneReceived", "show", "none", "none");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    // Only hides the keyboard for the clicked view.
    case 2: {
        VerifyEmailMobileActivity owner = (VerifyEmailMobileActivity) this.target;
        VerifyEmailMobileActivity activity = owner;
        VerifyEmailMobileActivity.Companion companion = VerifyEmailMobileActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        activity.hideKeyboard(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    // One listener serves both buttons of notRegisteredDialog, told apart by view id: tvCancel
    // just dismisses, tvCommit first calls initSensorsData on the app provider and then dismisses,
    // and any other id only tracks the click.
    case 4: {
        LoginActivity owner = (LoginActivity) this.target;
        LoginActivity activity = owner;
        int i = LoginActivity.UNSET_VALUE;
        activity.getClass();
        FTAutoTrack.trackViewOnClick(view);
        if (view.getId() == R.id.tvCancel) {
            activity.notRegisteredDialog.dismiss();
        } else if (view.getId() == R.id.tvCommit) {
            (ServiceLocator2.getInstance().appProvider).initSensorsData(activity);
            activity.notRegisteredDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 5: {
        LoginFragment owner = (LoginFragment) this.target;
        LoginFragment fragment = owner;
        LoginFragment.Companion companion = LoginFragment.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // isClickAllowed with a 5000 ms window gates the whole flow; when it returns false nothing
        // beyond tracking happens.
        if (AppUtils.isClickAllowed(5000L, view)) {
            // Checks run in order and the first failing one ends the click: an invalid email view
            // returns silently, then a rooted device gets a message dialog instead of the captcha
            // reset.
            if (!((FrgLoginBinding) fragment.binding).eivEmailView.validate()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (app.util.PackageUtils.isRooted()) {
                // Elapsed ms since the last input; last input at 10000 and now 13500 gives 3500.
                // It is logged with the country code and phone number joined with no separator.
                long currentTimeMillis = System.currentTimeMillis() - fragment.getLastInputTimeMillis();
                AnalyticsTracker.trackDeviceRoot(currentTimeMillis, fragment.getDefaultCountryCode() + fragment.getPhoneNumber());
                DialogHelper.showMessageDialog(fragment.getActivity(), fragment.getString(R.string.device_rooted_hint), fragment.getString(R.string.ok), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn");
                // Reached only for a valid email view on a device that isRooted reports as not
                // rooted.
                LoginFragment.resetCaptchaResult(fragment);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    // Every viewType not matched above, including 3, lands here, so target must then be a
    // HomeOperationBaseView.
    default: {
        HomeOperationBaseView owner = (HomeOperationBaseView) this.target;
        HomeOperationBaseView operationView = owner;
        HomeOperationBaseView.Companion companion = HomeOperationBaseView.Companion;
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            // With a USER_MODEL entry stored, a null or empty nationality code opens the
            // GO_TO_OPEN_LIVE dialog. Otherwise, when getActivitiesInfo() is non-null, its link
            // goes to StringUtilKt.isNotNullOrEmpty with a DispatchLambda for this view. Without
            // the entry the user is sent to login.
            if (app.util.KeyValueStore.containsKey("USER_MODEL")) {
                String nationalityCode = com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo().getNationalityCode();
                if (nationalityCode == null || nationalityCode.length() == 0) {
                    HomeOperationBaseView.trackEvent("link", "open_live", "view_detail");
                    operationView.showDialog(NavigationTarget.GO_TO_OPEN_LIVE);
                } else if (operationView.getActivitiesInfo() != null) {
                    StringUtilKt.isNotNullOrEmpty(operationView.getActivitiesInfo().getLink(), new DispatchLambda(operationView, 1));
                }
            } else {
                HomeOperationBaseView.trackEvent("native", "sign_up", "view_detail");
                LoginFlow.navigateToLogin(operationView.getContext());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
}
    }
}
