/*
 * Groups unrelated static helpers for arithmetic, routing, strings, lists and stored flags with an
 * MaFactory whose ma() hands back DefaultSelectFactory's default MainInfo array; none of these
 * methods reads kind.
 */
package com.github.jalvitra.klinechart.interfaces;

import android.view.autofill.AutofillManager;

import com.github.jalvitra.klinechart.model.MainInfo;
import com.google.android.gms.internal.fido.UserManager;

import app.util.KeyValueStore;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public final class BaseInfoHandler implements SelectFactory.MaFactory {
    // Selects which of the callback behaviours this instance performs.
    public final int kind;

    public BaseInfoHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Integer division truncates before the offset is added: value 7, multiplier 3, divisor 2,
     * offset 1, minimum 10 gives 21/2=10, plus 1 is 11, so 11; a zero divisor throws
     * ArithmeticException.
     */
    public static int scaleAtLeast(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max(value * multiplier / divisor + offset, minimum);
    }

    public static Object navigate(String path) {
        ARouter.getInstance();
        return ARouter.getInstance().build(path).navigation();
    }

    public static String concat(String prefix, StringBuilder builder) {
        // The builder's current contents, via toString, follow the prefix.
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static void addAll(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    public static boolean isEnabled(String key) {
        UserManager.getInstance();
        // The result comes only from KeyValueStore for key; the UserManager call's result is
        // discarded.
        return KeyValueStore.getBoolean(key);
    }

    public static Class autofillManagerClass() {
        return AutofillManager.class;
    }

    @Override
    public MainInfo[] ma() {
        return DefaultSelectFactory.defaultMaInfos();
    }
}
