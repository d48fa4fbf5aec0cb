/*
 * Input rule for the price field whose length cap follows the price view's scale.
 */
package com.zalnotix.module.trade.widgets;

import input.DecimalInputRule;

// 价格输入控制
public final class PriceInputCallback extends DecimalInputRule {

    public final ZalnotixPriceView priceView;

    public PriceInputCallback(ZalnotixPriceView priceView) {
        this.priceView = priceView;
    }

    /**
     * Input counts as always valid only while the add or reduce control is pressed.
     */
    @Override
    public final boolean isAlwaysValid() {
        return priceView.addPressed || priceView.reducePressed;
    }

    @Override
    public final int getInputType() {
        return 6;
    }

    @Override
    public final int getMaxLength() {
        return priceView.scale;
    }
}
