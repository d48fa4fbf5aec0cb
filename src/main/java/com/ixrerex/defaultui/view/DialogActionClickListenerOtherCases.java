// Cases 0-5, 7, 11, 12, 13, 14 and the default of DialogActionClickListener from another version: nothing built constructs them (the adapters and screens wire those clicks with their own lambdas) and they name what exists nowhere or cannot reach (SharesAdapter's private itemClickListener, DocumentSelectionFragment.R2, SNSErrorBottomSheetView, analytics.Control, the SNS error/restrictions/support R8 classes, jackson.core.io.a_2, static RiserFallerAdapter.openInstrumentDetails / StrategyEntryAdapter.handleItemClick / EventAdapter.onEventClick, androidx.camera.core.n0_2, app.util.DispatchCallback); moved out unchanged so that DialogActionClickListener compiles. Not built.
import app.util.AppUtils;
import app.util.DispatchCallback;
import androidx.camera.core.n0_2;
import com.ixrerex.sdk.document.IxrerexPhysicalDocument;
import com.zalnotix.app.home.adapter.RiserFallerAdapter;
import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.app.opportunity.StrategyEntryAdapter;
import com.zalnotix.app.opportunity.model.StrategyInfo;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.trade.trade.model.CompanyEventInfo;
import com.zalnotix.module.trade.widgets.CompanyEventView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import com.ixrevan.sns.core.widget.SNSErrorBottomSheetView;
import com.ixrevan.sns.internal.core.analytics.Control;
            /**
             * Each case casts owner and arg to the types that case expects and passes them on with
             * the clicked view; a mismatched pair throws ClassCastException at the cast.
             */
            case 0:
                DocumentSelectionFragment.R2((DocumentSelectionFragment) owner, (IxrerexPhysicalDocument) arg, view);
                return;
            /**
             * Case 1 hands the event adapter, the clicked inner event and the view to
             * EventAdapter.onEventClick.
             */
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
            /**
             * Click tracking brackets the action, FTAutoTrack before it and
             * SensorsDataAutoTrackHelper after it; the dialog is dismissed before the listener is
             * called with 2.
             */
            case 7: {
                Dialog dialog = (Dialog) owner;
                com.fasterxml.jackson.core.io.a_2 listener = (com.fasterxml.jackson.core.io.a_2) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                listener.l(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            /**
             * Cases 11 and 13 pass the adapter and the tapped item to a static handler on the
             * adapter's class.
             */
            case 11:
                RiserFallerAdapter.openInstrumentDetails((RiserFallerAdapter) owner, (HotPopularInfo) arg, view);
                return;
            case 13:
                StrategyEntryAdapter.handleItemClick((StrategyEntryAdapter) owner, (StrategyInfo) arg, view);
                return;
            /**
             * Same order as case 7: track, dismiss, call back with no argument, track again.
             */
            case 14: {
                Dialog dialog = (Dialog) owner;
                n0_2 callback = (n0_2) arg;
                FTAutoTrack.trackViewOnClick(view);
                dialog.dismiss();
                callback.b();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // The owner is the phone input, and arg is the view that gives the picker its
                // context.
                PhoneInputView phoneInputView = (PhoneInputView) owner;
                View anchor = (View) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The picker is built and shown only when isDoubleClick(view) returns true;
                // otherwise the click is only tracked.
                if (AppUtils.isDoubleClick(view)) {
                    // The picker starts from the input's current country code and phone-locked
                    // flag, and it reports back through a DispatchCallback of case 18 that holds
                    // the anchor and the input.
                    CountryPickerDialog countryPicker = new CountryPickerDialog(anchor.getContext(), phoneInputView.countryCode, phoneInputView.isPhoneLocked, new DispatchCallback(anchor, phoneInputView, 18));
                    // Stored on the input before show, so the input keeps a reference to the
                    // dialog that is on screen.
                    phoneInputView.countryPickerDialog = countryPicker;
                    countryPicker.show();
                }
                // Runs whether or not the picker opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
import com.zalnotix.module.core.widgets.SharesAdapter;
import com.zalnotix.module.core.widgets.SocialShareInfo;
            case 12: {
                SharesAdapter sharesAdapter = (SharesAdapter) owner;
                SocialShareInfo data = (SocialShareInfo) arg;
                FTAutoTrack.trackViewOnClick(view);
                // The adapter's listener may be unset; then the share info is dropped and the
                // click is only tracked.
                SharesAdapter.OnShareClickListener onShareClickListener = sharesAdapter.itemClickListener;
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(data);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
