/*
 * Feeds an InputLimiter whose invalidity follows the price view's focus and editing state, and
 * whose scale follows its maxScale.
 */
package com.zalnotix.module.trade.widgets;

import inputfilter.InputLimiter;

public final class PriceViewConfig extends InputLimiter {
    public final ZalnotixPriceView priceView;


    public PriceViewConfig(ZalnotixPriceView priceView) {
        this.priceView = priceView;
    }

    @Override
    public boolean isInvalid() {
        // This is false only when the view is neither focused nor editing.
        return priceView.focused || priceView.editing;
    }

    @Override
    public int getInputType() {
        return 6;
    }

    @Override
    public int getScale() {
        return priceView.maxScale;
    }
}
