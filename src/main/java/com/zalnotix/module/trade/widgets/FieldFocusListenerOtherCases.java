// Kinds 1 and default of FieldFocusListener from another version: nothing constructs them (MiLotInputView passes 0) and they name what exists nowhere (SNSDateInputLayout.e, PhoneInputView.updateState); moved out unchanged so that FieldFocusListener compiles. Not built.
import com.ixrevan.sns.core.widget.SNSDateInputLayout;
import analytics.EventTracker;
            case 1:
                SNSDateInputLayout.e((SNSDateInputLayout) group, view, z);
                return;
            default:
                PhoneInputView phoneInputView = (PhoneInputView) group;
                if (z) {
                    // Gaining focus resets the state and logs an input event. Losing focus does
                    // nothing.
                    phoneInputView.updateState(0, true);
                    EventTracker.trackActionEvent(48, "none", "none", "input", "none", null, null);
                    return;
                }
                return;
