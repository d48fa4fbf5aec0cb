package com.ixrerex.defaultui.view;

import action.PendingDialogAction;
import app.action.WebUrls;
import app.util.AppUtils;
import dialogs.ConfirmDialogCallback;
import navigation.NavigationDialog;
import prompts.PromptDialogCallback;
import app.util2.DispatchCallback;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.camera.core.n0_2;

import com.ft.sdk.FTAutoTrack;
import com.ixrerex.sdk.document.IxrerexPhysicalDocument;
import com.zalnotix.app.home.adapter.RiserFallerAdapter;
import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.app.opportunity.StrategyEntryAdapter;
import com.zalnotix.app.opportunity.model.StrategyInfo;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.SharesAdapter;
import com.zalnotix.module.core.widgets.SocialShareInfo;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.trade.trade.model.CompanyEventInfo;
import com.zalnotix.module.trade.widgets.CompanyEventView;
import com.zalnotix.module.user.setting.AboutActivity;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.ixrevan.sns.core.widget.SNSErrorBottomSheetView;
import com.ixrevan.sns.internal.core.analytics.Control;

/**
 * Click listener that forwards the click to the handler selected by {@code a}.
 */
public final class e_2 implements View.OnClickListener {
    /**
     * Selects the handler in onClick; the types of b and c depend on it, and a mismatch throws
     * ClassCastException. Values above 15 fall to the phone input case.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int i, Object owner, Object arg) {
        this.a = i;
        this.b = owner;
        this.c = arg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.a;
        Object arg = this.c;
        Object owner = this.b;
        switch (kind) {
            case 0:
                DocumentSelectionFragment.R2((DocumentSelectionFragment) owner, (IxrerexPhysicalDocument) arg, view);
                return;
            case 1:
                CompanyEventView.EventAdapter.onEventClick((CompanyEventView.EventAdapter) owner, (CompanyEventInfo.InnerEvent) arg, view);
                return;
            case 2:
                SNSErrorBottomSheetView.c((ii.a_2) owner, (SNSErrorBottomSheetView) arg, view);
                return;
            case 3:
                com.ixrevan.sns.internal.features.presentation.error.b_2.a((Control) owner,
                        (com.ixrevan.sns.internal.features.presentation.error.b_2) arg, view);
                return;
            case 4:
                com.ixrevan.sns.internal.features.presentation.restrictions.d_2.a((com.ixrevan.sns.internal.features.presentation.restrictions.d_2) owner,
                        (com.ixrevan.sns.internal.features.presentation.restrictions.e_2.a_2) arg, view);
                return;
            case 5:
                com.ixrevan.sns.internal.features.presentation.support.a_2.a((com.ixrevan.sns.internal.features.presentation.support.b_2.a_2) owner,
                        (com.ixrevan.sns.internal.features.presentation.support.a_2) arg, view);
                return;
            case 6: {
                Dialog dialog = (Dialog) owner;
                PendingDialogAction action = (PendingDialogAction) arg;
                // Dialog cases track the click with FTAutoTrack before acting and with
                // SensorsDataAutoTrackHelper after it. The dialog is dismissed before the callback
                // runs.
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                action.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                Dialog dialog = (Dialog) owner;
                com.fasterxml.jackson.core.io.a_2 listener = (com.fasterxml.jackson.core.io.a_2) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                listener.l(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                Dialog dialog = (Dialog) owner;
                ConfirmDialogCallback callback = (ConfirmDialogCallback) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                AboutActivity aboutActivity = (AboutActivity) owner;
                Dialog dialog = (Dialog) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The chat page is started before the dialog is dismissed.
                WebActivity.Companion.startActivity(aboutActivity, WebUrls.getOnlineChatUrl(), false);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                Dialog dialog = (Dialog) owner;
                PromptDialogCallback callback = (PromptDialogCallback) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 11:
                RiserFallerAdapter.openInstrumentDetails((RiserFallerAdapter) owner, (HotPopularInfo) arg, view);
                return;
            case 12: {
                SharesAdapter sharesAdapter = (SharesAdapter) owner;
                SocialShareInfo data = (SocialShareInfo) arg;
                FTAutoTrack.trackViewOnClick(view);
                // Without a listener the click is only tracked.
                SharesAdapter.OnShareClickListener onShareClickListener = sharesAdapter.itemClickListener;
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13:
                StrategyEntryAdapter.handleItemClick((StrategyEntryAdapter) owner, (StrategyInfo) arg, view);
                return;
            case 14: {
                Dialog dialog = (Dialog) owner;
                n0_2 callback = (n0_2) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.b();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 15: {
                Activity activity = (Activity) owner;
                Dialog dialog = (Dialog) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The deposit dialog is shown first, then the current dialog is dismissed; the
                // query string tags the deposit source.
                new NavigationDialog(activity, NavigationTarget.GO_TO_DEPOSIT,
                        "depositfrom=deposit_kyc_success_click").show();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                PhoneInputView phoneInputView = (PhoneInputView) owner;
                View anchor = (View) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The picker opens only when AppUtils.isDoubleClick returns true. It is kept in
                // countryPickerDialog before it is shown.
                if (AppUtils.isDoubleClick(view)) {
                    CountryPickerDialog countryPicker = new CountryPickerDialog(anchor.getContext(), phoneInputView.countryCode, phoneInputView.isPhoneLocked, new DispatchCallback(anchor, phoneInputView, 18));
                    phoneInputView.countryPickerDialog = countryPicker;
                    countryPicker.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
