/*
 * Implements SelectFactory.EMaFactory and the Play services Task Continuation. It also holds
 * static helpers that read or write Android framework fields. ema() delegates to
 * DefaultSelectFactory for its entries.
 */
package com.github.jalvitra.klinechart.interfaces;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.autofill.AutofillManager;

import com.github.jalvitra.klinechart.model.MainInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback implementation; {@code kind} selects which behaviour the multi-purpose callbacks run.
 */
public final class IndicatorCallbackHandler implements SelectFactory.EMaFactory, Continuation {
    /**
     * kind selected branches of apply(Object) and accept(Object) (now in
     * IndicatorCallbackHandlerOtherCases); ema() and then() ignore it.
     */
    public final int kind;

    public IndicatorCallbackHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Example: floatHash(0f, 1, 31) gives (0 + 1) * 31 = 31. Large sums wrap around on int
     * overflow.
     */
    public static int floatHash(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * A non-null object of another type throws ClassCastException; null passes through.
     */
    public static AutofillManager asAutofillManager(Object service) {
        return (AutofillManager) service;
    }

    /**
     * A null first or second argument is appended as the text "null".
     */
    public static StringBuilder concat(String prefix, CharSequence first, String middle, CharSequence second, String suffix) {
        return new StringBuilder(prefix).append((Object) first).append(middle).append((Object) second).append(suffix);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Ignores the task and its result, always returning the boxed Integer 403.
     */
    @Override
    public Object then(Task task) {
        return 403;
    }

    @Override
    public MainInfo[] ema() {
        return DefaultSelectFactory.defaultEmaInfos();
    }
}
