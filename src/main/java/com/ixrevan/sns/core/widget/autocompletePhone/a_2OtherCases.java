// Cases 0 and 1 of a_2 from another version: nothing built constructs them (case 1 only the left-out ChartFragment.java) and they name PhoneNumberKitV2 and com.ixrevan.sns.internal.core.domain.d_2, which exist nowhere; moved out unchanged so that a_2 compiles. Not built.
import com.ixrevan.sns.internal.core.domain.d_2;

            case 0:
                PhoneNumberKitV2.a((Map) this.b, (List) this.c, (PhoneNumberKitV2) this.d, view);
                break;
            case 1:

                Dialog dialog = (Dialog) this.b;
                d_2 userActionInterface = (d_2) this.c;
                DialogRightAddPriceAlertBinding binding = (DialogRightAddPriceAlertBinding) this.d;
                // Each handler except case 0 calls both click trackers, one before and one after
                // its own work.
                FTAutoTrack.trackViewOnClick(view);
                // The dialog is dismissed before the checkbox state is passed to d_2.d.
                dialog.dismiss();
                userActionInterface.d(binding.chbOnlyOnce.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                break;
