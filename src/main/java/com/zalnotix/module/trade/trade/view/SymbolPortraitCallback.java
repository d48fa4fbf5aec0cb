/*
 * Kotlin function adapter that passes a Boolean to the fragment's notice layout.
 */
package com.zalnotix.module.trade.trade.view;

import kotlin.jvm.functions.Function1;

public final class SymbolPortraitCallback implements Function1 {
    public final SymbolPortraitFragment fragment;

    public SymbolPortraitCallback(SymbolPortraitFragment symbolPortraitFragment) {
        this.fragment = symbolPortraitFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or the unboxing throws; the return
        // value is always null.
        this.fragment.noticeLayout.update(((Boolean) obj).booleanValue());
        return null;
    }
}
