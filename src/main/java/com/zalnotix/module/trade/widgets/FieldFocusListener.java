package com.zalnotix.module.trade.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.zalnotix.module.user.widgets.PhoneInputView;
import com.ixrevan.sns.core.widget.SNSDateInputLayout;

import analytics.EventTracker;

/**
 * Kind 0 expects a MiLotInputView, 1 a library date input layout, and other values a
 * PhoneInputView.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup group;

    public FieldFocusListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0:
                MiLotInputView miLotInputView = (MiLotInputView) group;
                miLotInputView.highlighted = z;
                MiLotInputView.LotInputListener listener = miLotInputView.listener;
                if (listener != null) {
                    listener.onActiveChanged(z);
                }
                // The background follows the highlighted flag set above, and is updated after the
                // listener has been told.
                miLotInputView.updateBackground(miLotInputView.highlighted);
                if (!z) {
                    // Only losing focus reformats the value, so text is never rewritten while the
                    // user is typing.
                    miLotInputView.formatToScale();
                    return;
                }
                return;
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
        }
    }
}
