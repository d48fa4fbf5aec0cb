package app.security.listeners;

import app.util.AppUtils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.ixrerex.core.util.StringUtilKt;
import com.ixrerex.defaultui.view.i_2;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding;
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding;
import com.zalnotix.module.user.databinding.FrgLoginBinding;
import com.zalnotix.module.user.databinding.WidgetNpsViewBinding;
import com.zalnotix.module.user.dialog.SwitchVerifyDialog;
import com.zalnotix.module.user.login.view.LoginActivity;
import com.zalnotix.module.user.login.view.LoginFragment;
import com.zalnotix.module.user.login.view.ManualRegisterActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity;
import com.zalnotix.module.user.setting.security.view.Verify2FAActivity;
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity;
import com.zalnotix.module.user.setting.security.view.VerifyPwdActivity;
import com.zalnotix.module.user.widgets.InvitationCodeView;
import com.zalnotix.module.user.widgets.NpsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.ToastUtils;
import app.util2.ViewUtils2;
import app.util2.DialogHelper;
import ui.keyboard.KeyboardUtils;
import app.util2.KeyValueStore;

import kotlin.Pair;


import kotlin.sequences.FilteringSequence;
import kotlin.sequences.IndexingSequence;
import kotlin.sequences.SequencesKt;
import app.sequence.TransformSequence;

import app.popup.LoginFlow;
import app.popup.VerifyDialogs;

import app.channel.CountryConfigManager;
import com.zalnotix.module.base.BaseApplication;
import analytics.EventTracker;
import app.ui.listener.DispatchLambda;
import locator.ServiceLocator2;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.trade.trade.view.TradingCallbackFunction;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.app.home.vm.HomeBranchFunction;

/**
 * One listener shared by many screens. viewType selects the branch, and target must be the type
 * that branch casts to, otherwise the click throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int viewType;
    public final Object target;

    public ViewClickListener(Object target, int viewType) {
        this.viewType = viewType;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        // Every branch starts with FTAutoTrack and calls SensorsDataAutoTrackHelper on each return
        // path, so both trackers see every click.
        switch (viewType) {
    case 0: {
        SecuritySettingActivity owner = (SecuritySettingActivity) this.target;
        SecuritySettingActivity activity = owner;
        SecuritySettingActivity.Companion companion = SecuritySettingActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // Opens the 2FA screen only when the guard passes and the host activity is still
        // available.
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
        // Clicks repeated within 500 ms are ignored.
        if (AppUtils.isFastClick(500L, view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The toggle chooses between the no-code dialog with a channel switch and the plain
        // switch-verify dialog. Only the latter sends the noPhoneReceived event.
        if (CountryConfigManager.getInstance().toggleInfo.isWhatsAppVerifyOpen()) {
            VerifyDialogs.showNoReceiveCodeDialog(activity, activity.isWhatsApp, new Verify2FAActivity.ChannelSwitchListener(activity));
        } else {
            UiUtils.showDialogForced(new SwitchVerifyDialog(activity, false, false, false), activity.getSupportFragmentManager(), "SwitchVerifyDialog");
            EventTracker.trackEvent("noPhoneReceived", "show", "none", "none");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 2: {
        VerifyEmailMobileActivity owner = (VerifyEmailMobileActivity) this.target;
        VerifyEmailMobileActivity activity = owner;
        VerifyEmailMobileActivity.Companion companion = VerifyEmailMobileActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        activity.hideKeyboard(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 3: {
        VerifyPwdActivity owner = (VerifyPwdActivity) this.target;
        VerifyPwdActivity activity = owner;
        VerifyPwdActivity.Companion companion = VerifyPwdActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            ((ActivityRegisterPwdBinding) activity.binding).pwdInputView.resetState();
            KeyboardUtils.hideSoftInput(activity);
            activity.presenterHelper.get().verifyOldPwd(activity.inputPwd);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 4: {
        LoginActivity owner = (LoginActivity) this.target;
        LoginActivity activity = owner;
        int i = LoginActivity.UNSET_VALUE;
        activity.getClass();
        FTAutoTrack.trackViewOnClick(view);
        // Both buttons dismiss the dialog, but commit first initialises Sensors data with this
        // activity.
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
        // Throttled to one accepted click per 5000 ms. An invalid email stops here without
        // requesting a code.
        if (AppUtils.isClickAllowed(5000L, view)) {
            if (!((FrgLoginBinding) fragment.binding).eivEmailView.validate()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (app.util2.PackageUtils.isRooted()) {
                // Milliseconds since the last input, for example a click at 13,500 after input at
                // 10,000 reports 3,500.
                long currentTimeMillis = System.currentTimeMillis() - fragment.lastInputTimeMillis;
                AnalyticsTracker.trackDeviceRoot(currentTimeMillis, fragment.defaultCountryCode + fragment.phoneNumber);
                // On a rooted device, a hint is shown instead of requesting a code.
                DialogHelper.showMessageDialog(fragment.getActivity(), fragment.getString(R.string.device_rooted_hint), fragment.getString(R.string.ok), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn");
                LoginFragment.resetCaptchaResult(fragment);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 6: {
        ManualRegisterActivity owner = (ManualRegisterActivity) this.target;
        ManualRegisterActivity activity = owner;
        ManualRegisterActivity.Companion companion = ManualRegisterActivity.Companion;
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isClickAllowed(5000L, view)) {
            if (!activity.isInputValid()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (app.util2.PackageUtils.isRooted()) {
                long currentTimeMillis2 = System.currentTimeMillis() - activity.lastPhoneInputTime;
                AnalyticsTracker.trackDeviceRoot(currentTimeMillis2, activity.callingCode + activity.phoneNumber);
                DialogHelper.showMessageDialog(activity, activity.getString(R.string.device_rooted_hint), activity.getString(R.string.ok), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                AnalyticsTracker.trackEvent("SignUpPhoneNum_GetVerifyCodeBtn");
                ((ActivityCommonRegisterBinding) activity.binding).verifyCodeBinding.sendCodeView.startLoading();
                ManualRegisterActivity.retryCaptcha(activity);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 7: {
        InvitationCodeView owner = (InvitationCodeView) this.target;
        InvitationCodeView codeView = owner;
        int i2 = InvitationCodeView.defaultValue;
        FTAutoTrack.trackViewOnClick(view);
        // Each click flips between expanded and collapsed.
        codeView.active = !codeView.active;
        TextView tvTopDescView = codeView.topDescView;
        Drawable d = codeView.getResources().getDrawable(codeView.active ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        // Compound drawables need bounds set, otherwise they are not drawn.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        if (tvTopDescView != null) {
            tvTopDescView.setCompoundDrawablePadding(ViewUtils2.dimenToPixelSize(R.dimen.base4dp));
        }
        if (tvTopDescView != null) {
            tvTopDescView.setCompoundDrawablesRelative(null, null, d, null);
        }
        View codeInput = codeView.codeInputView;
        if (codeInput != null) {
            // 0 is VISIBLE and 8 is GONE.
            codeInput.setVisibility(codeView.active ? 0 : 8);
        }
        View errorHintView = codeView.errorHintView;
        if (errorHintView != null) {
            // The error hint shows only when expanded and not enabled.
            errorHintView.setVisibility((!codeView.active || codeView.enabled) ? 8 : 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    case 8: {
        NpsView owner = (NpsView) this.target;
        NpsView npsView = owner;
        NpsView.Companion companion = NpsView.Companion;
        FTAutoTrack.trackViewOnClick(view);
        // Clicks repeated within 300 ms are ignored.
        if (AppUtils.isFastClick(300L, view)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The never-show flag is stored before the binding check, so the prompt is suppressed even
        // when nothing is submitted.
        KeyValueStore.putBoolean(NpsView.Companion.getNeverShowLabel(), true, true);
        WidgetNpsViewBinding widgetNpsViewBinding = npsView.binding;
        ArrayList abnormalReasonList = npsView.selectedIndexes;
        if (widgetNpsViewBinding != null) {
            String reasonNames = "";
            Pair pair;
            if (!abnormalReasonList.isEmpty()) {
                // Indexes are sorted so that the numbers and the reason names line up in the same
                // order.
                Iterable sortedIndexes = kotlin.collections.CollectionsKt.sorted(abnormalReasonList);
                // Selected indexes are reported 1-based
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedIndexes, 10));
                Iterator it = sortedIndexes.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    arrayList.add(Integer.valueOf(intValue + 1));
                }
                // For example, selected indexes {2, 0} give "1_3".
                String concat = kotlin.collections.CollectionsKt.joinToString(arrayList, "_", "", "", -1, "...", null);
                List list = npsView.reasons;
                if (list != null) {
                    kotlin.sequences.Sequence listSequence = kotlin.collections.CollectionsKt.asSequence(list);
                    TransformSequence expressionSequence = new TransformSequence(new FilteringSequence(new IndexingSequence(listSequence), true, new HomeBranchFunction(new TradingCallbackFunction(sortedIndexes, 2), 18)), new i_2(8));
                    String joined = SequencesKt.joinToString(new TransformSequence(expressionSequence, new ApiDispatchFunction(9)), "_", "", "", -1, "...", null);
                    if (joined != null) {
                        reasonNames = joined;
                    }
                }
                pair = new Pair(concat, reasonNames);
            } else {
                // With no selection, both fields are sent as empty strings.
                pair = new Pair("", "");
            }
            String indexText = (String) pair.component1();
            String nameText = (String) pair.component2();
            // The rating is truncated to an int, so 4.5 is sent as "4".
            EventTracker.trackNps("submit", String.valueOf((int) widgetNpsViewBinding.scoreBar.getRating()), indexText, nameText, String.valueOf(widgetNpsViewBinding.agreementCheckbox.isSelected()));
            ToastUtils.show(npsView.getContext().getString(R.string.toast_submited));
        }
        // The view is hidden whether or not the binding was present.
        owner.setVisibility(8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
    default: {
        HomeOperationBaseView owner = (HomeOperationBaseView) this.target;
        HomeOperationBaseView operationView = owner;
        int i3 = HomeOperationBaseView.defaultValue;
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            // When the USER_MODEL check fails, the click leads to login instead.
            if (app.util2.KeyValueStore.containsKey("USER_MODEL")) {
                String nationalityCode = com.google.android.gms.internal.fido.c_2.N().o().getNationalityCode();
                // With no nationality code, the open-live dialog is shown. With one set, nothing
                // happens unless newComerInfo is present.
                if (nationalityCode == null || nationalityCode.length() == 0) {
                    HomeOperationBaseView.trackEvent("link", "open_live", "view_detail");
                    operationView.showDialog(NavigationTarget.GO_TO_OPEN_LIVE);
                } else if (operationView.newComerInfo != null) {
                    StringUtilKt.isNotNullOrEmpty(operationView.newComerInfo.getLink(), new DispatchLambda(operationView, 1));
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
