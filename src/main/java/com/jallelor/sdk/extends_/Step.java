/*
 * A step turns a StepInput into a result of type T, which may be null, and exposes its
 * SessionComponents and CharSource.
 */
package com.jallelor.sdk.extends_;

import com.jallelor.sdk.session.SessionComponents;
import com.jallelor.sdk.source.CharSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Step<T> {
    @Nullable T process(@NotNull StepInput stepInput);

    @NotNull
    SessionComponents getCase();

    @NotNull
    CharSource getCharSource();
}
