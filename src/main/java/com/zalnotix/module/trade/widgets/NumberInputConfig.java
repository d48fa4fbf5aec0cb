/*
 * Decimal input rules for a NumberView: at most 6 integer digits, and as many decimal digits as
 * the view's scale at the moment of each check.
 */
package com.zalnotix.module.trade.widgets;

import input.filter.DecimalInputFilter;

public final class NumberInputConfig extends DecimalInputFilter {
    public final NumberView numberView;

    public NumberInputConfig(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final boolean hasIntegerLimit() {
        return true;
    }

    @Override
    public final int getMaxIntegerDigits() {
        return 6;
    }

    @Override
    public final int getDecimalDigits() {
        return numberView.scale;
    }
}
