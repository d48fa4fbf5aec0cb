/*
 * Kotlin callback that steps a number input view's current value up or down according to flag. It
 * ignores its argument.
 */
package com.zalnotix.module.trade.widgets;

import java.math.BigDecimal;

import base.VoidResult;
import kotlin.jvm.functions.Function1;

public final class NumberInputApplyFunction implements Function1 {
    public final MiNumberInputView numberInput;
    public final boolean flag;

    public NumberInputApplyFunction(MiNumberInputView miNumberInputView, boolean flag) {
        this.numberInput = miNumberInputView;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        MiNumberInputView numberInput = this.numberInput;
        BigDecimal value = numberInput.currentValue;
        // A view with no current value is left untouched, and VoidResult is still returned.
        if (value != null) {
            numberInput.stepValue(value, flag);
        }
        return VoidResult.INSTANCE;
    }
}
