/*
 * Feeds an InputLimiter fixed answers for invalidity and input type, and takes the allowed scale
 * from the NumberView.
 */
package com.zalnotix.module.trade.widgets;

import inputfilter.InputLimiter;

public final class NumberViewConfig extends InputLimiter {
    public final NumberView view;

    public NumberViewConfig(NumberView view) {
        this.view = view;
    }

    @Override
    public boolean isInvalid() {
        return true;
    }

    @Override
    public int getInputType() {
        return 6;
    }

    @Override
    public int getScale() {
        // The field is read on every call, so later changes to maxScale take effect.
        return view.maxScale;
    }
}
