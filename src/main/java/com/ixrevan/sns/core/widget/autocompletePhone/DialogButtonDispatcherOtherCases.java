// Cases 0 and 1 of DialogButtonDispatcher from another version: nothing built constructs them (case 1 only the left-out ChartFragment.java) and they name PhoneNumberKitV2 and com.ixrevan.sns.internal.core.domain.d_2, which exist nowhere; moved out unchanged so that DialogButtonDispatcher compiles. Also (at the end) the default, the network-log upload dialog's confirm (LambdaDispatcher, DialogUploadNetworkLogBinding): nothing constructs it (NetworkDetectionActivity wires that dialog with its own lambdas), and it made DialogButtonDispatcher wait on LambdaDispatcher. Not built.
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
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding;
import com.zalnotix.module.user.databinding.DialogUploadNetworkLogBinding;
import app.lambdas.LambdaDispatcher;
import java.util.List;
import java.util.Map;
            default:
                Dialog dialog4 = (Dialog) this.b;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.c;
                DialogUploadNetworkLogBinding dialogUploadNetworkLogBinding = (DialogUploadNetworkLogBinding) this.d;
                FTAutoTrack.trackViewOnClick(view);
                dialog4.dismiss();
                lambdaDispatcher.invoke(dialogUploadNetworkLogBinding.chbContactCs.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
