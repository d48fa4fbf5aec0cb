// Cases 3-13 and 28 of ViewClickDispatcher from another version: nothing constructs them and they name SNSDateTimeInputLayout.g, SNSVideoIdentFragment.Y2, CountryPickerDialog.b and the SNS R8 click handlers (camera.photo.document.d_2, camera.video.a_2, esign.b_2, geo.b_2, preview.ekyc.c_2, preview.photo.mrtd.b_2, sumsubid.h, verification.a_2), and TradeActions.showOrderActions, which exist nowhere; moved out unchanged so that ViewClickDispatcher compiles. Not built.
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment;
import app.picker.TradeActions;

            /**
             * Each case casts this.target to the handler's type and hands it the clicked view,
             * then returns so that no later case runs. The case value decides which type
             * this.target must have, and a mismatch throws ClassCastException at the cast.
             */
            case 3:
                /**
                 * Cases 3 to 13 each forward to a single static handler, and unlike case 28 they
                 * call no tracker here.
                 */
                SNSDateTimeInputLayout.g((SNSDateTimeInputLayout) this.target, view);
                return;
            case 4:
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2) this.target, view);
                return;
            case 5:
                com.ixrevan.sns.internal.features.presentation.camera.video.a_2.a((com.ixrevan.sns.internal.features.presentation.camera.video.a_2) this.target, view);
                return;
            case 6:
                CountryPickerDialog.b((CountryPickerDialog) this.target, view);
                return;
            case 7:
                com.ixrevan.sns.internal.features.presentation.esign.b_2.a((com.ixrevan.sns.internal.features.presentation.esign.b_2) this.target, view);
                return;
            case 8:
                com.ixrevan.sns.internal.features.presentation.geo.b_2.a((com.ixrevan.sns.internal.features.presentation.geo.b_2) this.target, view);
                return;
            case 9:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.d((com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2) this.target, view);
                return;
            case 10:
                com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2.a((com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2) this.target, view);
                return;
            case 11:
                com.ixrevan.sns.internal.features.presentation.sumsubid.h.a((com.ixrevan.sns.internal.features.presentation.sumsubid.h) this.target, view);
                return;
            case 12:
                com.ixrevan.sns.internal.features.presentation.verification.a_2.c((com.ixrevan.sns.internal.features.presentation.verification.a_2) this.target, view);
                return;
            case 13:
                SNSVideoIdentFragment.Y2((SNSVideoIdentFragment) this.target, view);
                return;
            /**
             * Case 28 opens the order actions for a PositionsOrderInfoFragment. It does nothing
             * beyond tracking when the fragment has no activity or no orderDetailsInfo.
             */
            case 28:
                PositionsOrderInfoFragment positionsOrderInfoFragment = (PositionsOrderInfoFragment) this.target;
                PositionsOrderInfoFragment.Companion companion13 = PositionsOrderInfoFragment.Companion;
                /**
                 * The click is recorded with FTAutoTrack before the checks and with
                 * SensorsDataAutoTrackHelper after them, so it is tracked even when no actions are
                 * shown.
                 */
                FTAutoTrack.trackViewOnClick(view);
                /**
                 * getActivity() returns null while the fragment is not attached, so the actions
                 * never open on a detached fragment.
                 */
                FragmentActivity activity3 = positionsOrderInfoFragment.getActivity();
                if (activity3 != null) {
                    OrderDetailsInfo orderDetailsInfo3 = positionsOrderInfoFragment.orderDetailsInfo;
                    if (orderDetailsInfo3 != null) {
                        // The host activity, not the fragment, is passed with the order details,
                        // so this call needs both non-null values checked above.
                        TradeActions.showOrderActions(activity3, orderDetailsInfo3, false, 3, 40);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
