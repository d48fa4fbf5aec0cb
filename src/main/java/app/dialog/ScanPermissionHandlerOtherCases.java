// Mode 0 of app.dialog.ScanPermissionHandler (the margin-warning sheet's "margin level" click) from another version, moved out unchanged so that the class compiles: nothing constructs it (ViewClickDispatcher3 builds only mode 1), and it names androidx.camera.camera2.interop.c_2, which exists nowhere, and EventTracker's R8 mask form trackEventWithExtras. Not built.
import android.app.Dialog;
import com.zalnotix.module.trade.databinding.DialogBottomMarginLevelWarningBinding;
import analytics.EventTracker;

            case 0: {
                // The check box state is logged before the margin level dialog opens.
                EventTracker.trackEventWithExtras("margin_low", "click", "app", "margin_level", null, null, ((DialogBottomMarginLevelWarningBinding) provider).ivCheck.isSelected(), null, null, null, null, 1968);
                TradeDialogs.showMarginLevelDialog((Activity) activity, new androidx.camera.camera2.interop.c_2((Dialog) scanView, 17));
                return Unit.INSTANCE;
            }
