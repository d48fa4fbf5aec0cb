package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumberInputFilter implements InputFilter {
    public final NumberView numberView;

    public NumberInputFilter(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // There is no null check here, so the view's inputFilter must be set before any text is
        // entered.
        return numberView.inputWatcher.filter(charSequence, i, i2, spanned, i3, i4);
    }
}
