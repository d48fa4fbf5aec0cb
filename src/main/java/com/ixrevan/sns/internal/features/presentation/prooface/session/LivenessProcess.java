/*
 * Contract that a liveness process exposes. run is a suspending call that takes a Continuation,
 * getState supplies its state as a Flow, and checkFrame gives a boolean verdict for each camera
 * frame, given a rectangle and a float factor.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LivenessProcess {
    boolean checkFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float factor);

    @NotNull
    kotlinx.coroutines.flow.Flow getState();

    @Nullable
    Object run(@NotNull Continuation continuation);
}
