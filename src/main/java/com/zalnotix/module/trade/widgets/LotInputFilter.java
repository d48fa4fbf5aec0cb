/*
 * Forwards every InputFilter call to the mini lot view's inputGuard. The guard is read on each
 * call, so a guard set later still takes effect.
 */
package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

import input.filter.BaseInputFilter;

public final class LotInputFilter implements InputFilter {
    public final MiLotInputMiniView miniView;

    public LotInputFilter(MiLotInputMiniView miniView) {
        this.miniView = miniView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        BaseInputFilter inputFilter = miniView.inputGuard;
        if (inputFilter != null) {
            return inputFilter.filter(source, start, end, dest, dstart, dend);
        }
        // Returning null tells Android to accept the edit unchanged when no guard is set.
        return null;
    }
}
