// Kinds 0, 1, 2, 3, 4, 7, 10, 11, 13 and the fall-through (15) of GptActionClickListener from another version: nothing constructs them (MainActivity 6, TestActivity 8, AppDialogUtils 12 and VerifyDialogs 14 are; 11, HomeRecommendFragment's row click, only the left-out ixrerex PriceRangeLoadObserverOtherCases, and it kept the listener waiting on that screen; 15 only the left-out AllVerifiedDialogs, with androidx.camera.lifecycle.a_2, which exists nowhere) and they name GptResultDialog.DEFAULT_INDEX, the SNS R8 statics SNSApplicantDataFileFieldView.a / country.picker.d_2.a / geo.b_2.a / preview.photo.e_2.b, com.fasterxml.jackson.core.io.a_2, a static OneDollarTradeAdapter.openTradeDetails, OpenPositionActivity.needSubmitOnResume and kotlin.text.p_2.c0, which exist nowhere; moved out unchanged so that GptActionClickListener compiles. Not built.
import com.zalnotix.app.home.adapter.OneDollarTradeAdapter;
import com.zalnotix.app.splash.view.DismissListener;
import com.zalnotix.module.core.model.OneDollarRecommendInfo;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.features.presentation.geo.SNSGeoViewState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.SNSPreviewPhotoDocumentViewModel;
import com.zalnotix.module.base.utils.UiUtils;
import kotlin.text.p_2;

            /**
             * Kind 0: the target is a GptResultDialog and the payload is the symbol to open. The
             * tracking event (type 16) carries the dialog's own symbol field, while
             * TradeDetailsActivity is launched from the dialog's activity with the payload symbol
             * and the sources "gpt" and "gpt_sum".
             */
            case 0: {
                GptResultDialog gptResultDialog = (GptResultDialog) target;
                String symbol = (String) payload;
                int index = GptResultDialog.DEFAULT_INDEX;
                FTAutoTrack.trackViewOnClick(view);
                EventTracker.trackActionEvent(16, "gpt_sum", "click", "symbol_kline", "", null, gptResultDialog.symbol);
                TradeDetailsActivity.launch(gptResultDialog.activity, symbol, "gpt", "gpt_sum");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // Kinds 1 to 4 cast the target and payload and hand them, with the clicked view,
                // to a static method of the target's or payload's class; unlike the other kinds
                // they make no FTAutoTrack or SensorsDataAutoTrackHelper calls.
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
            case 7: {
                // Kind 7: the target is a Dialog; it is dismissed before the payload's l is called
                // with 0, and the whole handling sits between the two tracking calls.
                Dialog dialog = (Dialog) target;
                com.fasterxml.jackson.core.io.a_2 callback = (com.fasterxml.jackson.core.io.a_2) payload;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.l(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 10: {
                // Kind 10 passes the adapter, the row's OneDollarRecommendInfo and the view to
                // OneDollarTradeAdapter.openTradeDetails, with no tracking calls of its own.
                OneDollarTradeAdapter.openTradeDetails((OneDollarTradeAdapter) target, (OneDollarRecommendInfo) payload, view);
                return;
            }
            case 13: {
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) target;
                OperationImpressionInfo operationImpressionInfo = (OperationImpressionInfo) payload;
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Kind 13: needSubmitOnResume is set on the activity before either page opens,
                // whichever branch is taken.
                openPositionActivity.needSubmitOnResume = true;
                // p_2.c0 is given linkMethod, "drawer" and true; when it returns true the link
                // opens in a TradeOperationDialogFragment shown over the activity, otherwise in
                // WebActivity.
                if (p_2.c0(operationImpressionInfo.linkMethod, "drawer", true)) {
                    String link = operationImpressionInfo.link;
                    // The DismissListener built from the activity and 3 is attached before the
                    // dialog is shown, so it is in place for any dismissal.
                    DismissListener dismissListener = new DismissListener(openPositionActivity, 3);
                    TradeOperationDialogFragment tradeOperationDialogFragment = TradeOperationDialogFragment.Companion.getInstance(link, false);
                    tradeOperationDialogFragment.setOnDismissListener(dismissListener);
                    // The dialog is shown through UiUtils.showDialogForced on the activity's
                    // support fragment manager under the tag "TradeOperationDialogFragment".
                    UiUtils.showDialogForced(tradeOperationDialogFragment, openPositionActivity.getSupportFragmentManager(), "TradeOperationDialogFragment");
                } else {
                    WebActivity.Companion.startActivity(openPositionActivity, operationImpressionInfo.link);
                }
                // The advertise click is tracked after either branch, with the link and the
                // impression's event.
                EventTracker.trackAdvertiseClick(0, "announce_ms", "create_order ", "link", operationImpressionInfo.link, operationImpressionInfo.event, "open");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
import com.zalnotix.app.home.model.HomeRecommendInfo;
import com.zalnotix.app.home.view.HomeRecommendFragment;
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity;
            case 11: {
                HomeRecommendFragment homeRecommendFragment = (HomeRecommendFragment) target;
                HomeRecommendInfo homeRecommendInfo = (HomeRecommendInfo) payload;
                HomeRecommendFragment.Companion companion = HomeRecommendFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Kind 11 opens TradeDetailsActivity from the fragment's context with the row's
                // symbol and the sources "home" and "home_recommend".
                TradeDetailsActivity.launch(homeRecommendFragment.getContext(), homeRecommendInfo.getSymbol(), "home", "home_recommend");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

        // after the switch (kind 15 and any other):
        Dialog dialog = (Dialog) target;
        /**
         * Any kind that does not return above ends up here, so the target must be a Dialog and the
         * payload this callback type for the casts to pass; the dialog is dismissed first, then
         * the payload's b is called, then the kyc_success_detain click is tracked.
         */
        androidx.camera.lifecycle.a_2 callback = (androidx.camera.lifecycle.a_2) payload;
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        callback.b();
        EventTracker.trackEvent("kyc_success_detain", "click", "", "get", "kyc_success_b");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
