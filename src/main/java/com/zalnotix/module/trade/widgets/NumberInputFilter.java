/*
 * Hands each InputFilter call to the NumberView's inputWatcher, so the view's own filter decides
 * what text is kept. The watcher is read on every call.
 */
package com.zalnotix.module.trade.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumberInputFilter implements InputFilter {
    public final NumberView numberView;

    public NumberInputFilter(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return numberView.inputWatcher.filter(source, start, end, dest, dstart, dend);
    }
}
