// Kind 0 and the default of FocusChangeDispatcher: nothing constructs them (NumberView passes 1); they name MiLotInputMiniView.refreshInputState, KeyboardUtils.updateSoftInput and SNSDateTimeInputLayout, which exist nowhere.
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;
import ui.keyboard.KeyboardUtils;
            case 0:
                ((MiLotInputMiniView) group).refreshInputState();
                KeyboardUtils.updateSoftInput(view);
                return;
            default:
                SNSDateTimeInputLayout.f((SNSDateTimeInputLayout) group, view, z);
