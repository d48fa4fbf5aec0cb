/*
 * Copies focus changes of a lot input field into its MiLotInputView parent. It stores the
 * highlight flag, tells the optional listener, redraws the background and reformats the value when
 * focus is lost. Any kind other than 0 does nothing.
 */
package com.zalnotix.module.trade.widgets;

import android.view.View;
import android.view.ViewGroup;


/**
 * Kind 0 expects a MiLotInputView (the other kinds are in FieldFocusListenerOtherCases).
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup group;

    public FieldFocusListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                MiLotInputView miLotInputView = (MiLotInputView) group;
                miLotInputView.highlighted = hasFocus;
                MiLotInputView.LotInputListener listener = miLotInputView.listener;
                if (listener != null) {
                    listener.onActiveChanged(hasFocus);
                }
                miLotInputView.updateBackground(miLotInputView.highlighted);
                if (!hasFocus) {
                    // Formatting runs only when focus is lost, so the value is not rewritten while
                    // the user is still typing.
                    miLotInputView.formatToScale();
                    return;
                }
                return;
        }
    }
}
