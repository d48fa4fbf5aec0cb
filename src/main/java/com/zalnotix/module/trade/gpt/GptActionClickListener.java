package com.zalnotix.module.trade.gpt;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.appcompat.widget.AppCompatEditText;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.home.adapter.OneDollarTradeAdapter;
import com.zalnotix.app.home.model.HomeRecommendInfo;
import com.zalnotix.app.home.view.HomeRecommendFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.splash.view.DismissListener;
import com.zalnotix.module.core.model.OneDollarRecommendInfo;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo;
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
import com.zalnotix.module.user.mine.view.TestActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.features.presentation.geo.SNSGeoViewState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel;
import analytics.EventTracker;
import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.util2.DialogHelper;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import kotlin.text.p_2;

/**
 * Shared click listener; {@code kind} selects which handler runs for the given target and payload.
 */
public final class GptActionClickListener implements View.OnClickListener {
    /**
     * kind picks the branch in onClick, and target and payload are cast to that branch's types, so
     * a mismatched trio throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public GptActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Most branches wrap their work between FTAutoTrack and SensorsData click calls so both
     * trackers record the tap; cases 1 to 4 and 10 hand the view to a static helper instead.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                GptResultDialog gptResultDialog = (GptResultDialog) target;
                String symbol = (String) payload;
                int index = GptResultDialog.DEFAULT_INDEX;
                FTAutoTrack.trackViewOnClick(view);
                // The event reports the dialog's own symbol field, while the screen that opens
                // uses the symbol passed as payload.
                EventTracker.trackActionEvent(16, "gpt_sum", "click", "symbol_kline", "", null, gptResultDialog.symbol);
                TradeDetailsActivity.launch(gptResultDialog.activity, symbol, "gpt", "gpt_sum");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                SNSApplicantDataFileFieldView.a((SNSApplicantDataFileFieldView) target, (SNSApplicantDataFileFieldView.Attachment) payload, view);
                return;
            }
            case 2: {
                com.ixrevan.sns.internal.features.presentation.country.picker.d_2.a((com.ixrevan.sns.internal.features.presentation.country.picker.d_2) target,
                        (com.ixrevan.sns.internal.features.presentation.country.a_2) payload, view);
                return;
            }
            case 3: {
                com.ixrevan.sns.internal.features.presentation.geo.b_2.a((SNSGeoViewState.ButtonSpec) target,
                        (com.ixrevan.sns.internal.features.presentation.geo.b_2) payload, view);
                return;
            }
            case 4: {
                com.ixrevan.sns.internal.features.presentation.preview.photo.e_2.b((com.ixrevan.sns.internal.features.presentation.preview.photo.e_2) target,
                        (SNSPreviewPhotoDocumentViewModel.k_2) payload, view);
                return;
            }
            case 5: {
                Dialog dialog = (Dialog) target;
                DialogBottomMarginLevelWarningBinding dialogBottomMarginLevelWarningBinding = (DialogBottomMarginLevelWarningBinding) payload;
                FTAutoTrack.trackViewOnClick(view);
                // The dialog closes before the event is sent, and the event carries whether
                // ivCheck was selected at the moment of the tap.
                dialog.dismiss();
                EventTracker.trackEvent("margin_low", "click", "", "modify", null, null,
                        String.valueOf(dialogBottomMarginLevelWarningBinding.ivCheck.isSelected()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                AgreementDetailInfo.AgreementItem agreementItem = (AgreementDetailInfo.AgreementItem) payload;
                FTAutoTrack.trackViewOnClick(view);
                WebActivity.Companion.startActivity(mainActivity, agreementItem.getUrl());
                AnalyticsTracker.trackEvent("Click_AgreementsUpdate_Detail");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 7: {
                Dialog dialog = (Dialog) target;
                com.fasterxml.jackson.core.io.a_2 callback = (com.fasterxml.jackson.core.io.a_2) payload;
                FTAutoTrack.trackViewOnClick(view);
                // The dialog is dismissed before the callback runs, so whatever the callback does
                // happens after this dialog is gone.
                dialog.dismiss();
                callback.l(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 8: {
                AppCompatEditText editText = (AppCompatEditText) target;
                TestActivity testActivity = (TestActivity) payload;
                TestActivity.Companion companion = TestActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                Editable text = editText.getText();
                String value;
                // A missing Editable or a null string becomes "", so this branch never stores a
                // null accessToken.
                if (text == null || (value = text.toString()) == null) {
                    value = "";
                }
                // The value takes effect only through NetworkConfig's shared instance, and the
                // activity finishes right after storing it.
                NetworkConfig.getInstance().accessToken = value;
                testActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 9: {
                JsResult jsPromptResult = (JsPromptResult) target;
                Dialog dialog = (Dialog) payload;
                FTAutoTrack.trackViewOnClick(view);
                // Cancelling answers the page's pending prompt. Without it the page gets no result
                // for its prompt call.
                jsPromptResult.cancel();
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                OneDollarTradeAdapter.openTradeDetails((OneDollarTradeAdapter) target, (OneDollarRecommendInfo) payload, view);
                return;
            }
            case 11: {
                HomeRecommendFragment homeRecommendFragment = (HomeRecommendFragment) target;
                HomeRecommendInfo homeRecommendInfo = (HomeRecommendInfo) payload;
                HomeRecommendFragment.Companion companion = HomeRecommendFragment.companion;
                FTAutoTrack.trackViewOnClick(view);
                TradeDetailsActivity.launch(homeRecommendFragment.getContext(), homeRecommendInfo.getSymbol(), "home", "home_recommend");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 12: {
                Dialog dialog = (Dialog) target;
                DialogHelper.PositiveCallback positiveCallback = (DialogHelper.PositiveCallback) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // The payload may be null. The dialog is dismissed whether or not a callback was
                // given.
                if (positiveCallback != null) {
                    positiveCallback.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 13: {
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) target;
                OperationImpressionInfo operationImpressionInfo = (OperationImpressionInfo) payload;
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The flag is set before either navigation path, so it is already set when the
                // activity comes back to the foreground.
                openPositionActivity.needSubmitOnResume = true;
                // When the link method matches "drawer", the link opens in a bottom dialog
                // fragment. Any other method opens it in WebActivity.
                if (p_2.c0(operationImpressionInfo.linkMethod, "drawer", true)) {
                    String link = operationImpressionInfo.link;
                    DismissListener dismissListener = new DismissListener(openPositionActivity, 3);
                    TradeOperationDialogFragment tradeOperationDialogFragment = TradeOperationDialogFragment.Companion.getInstance(link, false);
                    tradeOperationDialogFragment.setOnDismissListener(dismissListener);
                    // The tag lets the fragment manager find this dialog. The DismissListener
                    // tells the activity when the dialog is dismissed.
                    UiUtils.showDialogForced(tradeOperationDialogFragment, openPositionActivity.getSupportFragmentManager(), "TradeOperationDialogFragment");
                } else {
                    WebActivity.Companion.startActivity(openPositionActivity, operationImpressionInfo.link);
                }
                EventTracker.trackAdvertiseClick(0, "announce_ms", "create_order ", "link", operationImpressionInfo.link, operationImpressionInfo.event, "open");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 14: {
                Dialog dialog = (Dialog) target;
                Activity activity = (Activity) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                // The current dialog is closed first, and then the ID verification prompt is shown
                // on the given activity.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        // Any kind outside 0 to 14 falls through to here, so target must be a Dialog and payload
        // must match this callback type.
        Dialog dialog = (Dialog) target;
        androidx.camera.lifecycle.a_2 callback = (androidx.camera.lifecycle.a_2) payload;
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        callback.b();
        EventTracker.trackEvent("kyc_success_detain", "click", "", "get", "kyc_success_b");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
