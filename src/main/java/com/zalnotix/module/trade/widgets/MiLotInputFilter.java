/*
 * Forwards every filter call for a MiLotInputView to the view's changeGuard filter, read at call
 * time; while changeGuard is null it returns null, which under the InputFilter contract keeps the
 * typed text unchanged.
 */
package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public final class MiLotInputFilter implements InputFilter {
    public final MiLotInputView inputView;

    public MiLotInputFilter(MiLotInputView miLotInputView) {
        this.inputView = miLotInputView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.inputView.changeGuard != null) {
            return this.inputView.changeGuard.filter(source, start, end, dest, dstart, dend);
        }
        return null;
    }
}
