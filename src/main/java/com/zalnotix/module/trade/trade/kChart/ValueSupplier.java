package com.zalnotix.module.trade.trade.kChart;

import android.graphics.Paint;


import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier. The selector fixes what invoke returns; case 0 builds a new Paint on
 * every call.
 */
public final class ValueSupplier implements Function0 {
    public final int selector;

    public ValueSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // STROKE draws outlines only.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                return paint;
            case 2:
                return Boolean.TRUE;
        }
        // Other selectors (their cases were of another version) supply nothing.
        return null;
    }
}
