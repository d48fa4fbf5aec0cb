/*
 * Forwards InputFilter calls to the input watcher of a price view when kind is 0, and to that of a
 * trailing-stop view for any other kind. The view passed in must therefore match the kind.
 */
package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

import input.filter.BaseInputFilter;

public final class PriceInputFilter implements InputFilter {
    public final int kind;
    public final MiNumberInputView view;

    public PriceInputFilter(MiNumberInputView miNumberInputView, int kind) {
        this.kind = kind;
        this.view = miNumberInputView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0: {
                BaseInputFilter inputFilter = ((MiPriceInputView) view).getInputWatcher();
                // A null watcher gives null, which Android treats as keeping the input unchanged.
                // The watcher is read on every call.
                return inputFilter != null ? inputFilter.filter(source, start, end, dest, dstart, dend) : null;
            }
            default: {
                BaseInputFilter inputFilter = ((MiTrailingStopInputView) view).getInputWatcher();
                return inputFilter != null ? inputFilter.filter(source, start, end, dest, dstart, dend) : null;
            }
        }
    }
}
