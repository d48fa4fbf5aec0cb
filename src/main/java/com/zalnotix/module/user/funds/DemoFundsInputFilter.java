/*
 * Android InputFilter that hands every filter call to the BaseInputFilter the DemoFundsDialog
 * returns at that moment; with no callback it returns null, which Android treats as keeping the
 * typed text unchanged.
 */
package com.zalnotix.module.user.funds;

import android.text.InputFilter;
import android.text.Spanned;

import input.filter.BaseInputFilter;

public final class DemoFundsInputFilter implements InputFilter {

    public final DemoFundsDialog dialog;

    public DemoFundsInputFilter(DemoFundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        BaseInputFilter filterCallback = dialog.getFilterCallback();
        return filterCallback != null ? filterCallback.filter(source, start, end, dest, dstart, dend) : null;
    }
}
