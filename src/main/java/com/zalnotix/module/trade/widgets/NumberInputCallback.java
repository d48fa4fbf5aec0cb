/*
 * Input rule for NumberView's field that accepts all input and takes its length cap from the
 * view's scale.
 */
package com.zalnotix.module.trade.widgets;

import input.DecimalInputRule;

// 数量输入控制
public final class NumberInputCallback extends DecimalInputRule {

    public final NumberView numberView;

    public NumberInputCallback(NumberView numberView) {
        this.numberView = numberView;
    }

    @Override
    public final boolean isAlwaysValid() {
        return true;
    }

    @Override
    public final int getInputType() {
        return 6;
    }

    /**
     * Reads scale on each call, so later changes to the view apply at once.
     */
    @Override
    public final int getMaxLength() {
        return numberView.scale;
    }
}
