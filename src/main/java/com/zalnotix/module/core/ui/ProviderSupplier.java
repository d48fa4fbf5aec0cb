/*
 * A Kotlin Function0 whose invoke returns one of several unrelated objects, chosen by the index
 * fixed at construction. Index 1 builds a new Paint on every call, 5 returns a string resource id,
 * and 8 builds a new FaceLiveManager. Indexes 3, 6 and 7 have no case and fall to the default.
 */
package com.zalnotix.module.core.ui;

import android.graphics.Paint;

import com.zalnotix.module.base.ExceptionHandler;
import com.zalnotix.module.core.faceliveness.FaceLiveManager;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;

import kotlin.jvm.functions.Function0;

import locator.ServiceLocator2;

/**
 * Returns a value chosen by index. Indexes 0, 2 and 4 all return the user provider, and any index
 * without a case returns a new ExceptionHandler.
 */
public final class ProviderSupplier implements Function0 {
    public final int index;

    public ProviderSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ServiceLocator2.getInstance().userProvider;
            case 1:
                // Each call returns a fresh anti-aliased, left-aligned Paint, so callers may
                // change it without affecting others.
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextAlign(Paint.Align.LEFT);
                return textPaint;
            case 2:
                return ServiceLocator2.getInstance().userProvider;
            case 4:
                return ServiceLocator2.getInstance().userProvider;
            case 5:
                // This is the resource id boxed as an Integer, not the text, so callers must
                // resolve it with getString.
                return R.string.order_set_pending;
            case 8:
                return new FaceLiveManager();
            default:
                return new ExceptionHandler();
        }
    }
}
