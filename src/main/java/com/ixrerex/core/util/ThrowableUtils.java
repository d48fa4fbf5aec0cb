/*
 * Turns a throwable into printable lines: its class name without message or causes, then one
 * indented "at" line per stack frame, optionally cut short by a caller predicate.
 */
package com.ixrerex.core.util;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class ThrowableUtils {
    // Collects the class name and stack frames; stops after the first frame the predicate accepts.
    public static final String[] getStackTraceLines(final Throwable throwable, final Function1<? super StackTraceElement, Boolean> predicate) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(throwable.getClass().getName());
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            arrayList.add("\tat " + stackTraceElement);
            // The matching frame is added before the break, so it becomes the last line; a null
            // predicate keeps every frame.
            if (predicate != null && predicate.invoke(stackTraceElement).booleanValue()) {
                break;
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }
}
