/*
 * A LivenessSession that does no work of its own. Its state is a single flow object taken from
 * f_2.a when the instance is built. handleResult and checkFrame both delegate to
 * LivenessSession.DefaultImpls, passing this session as the first argument. As a result, frames
 * are always rejected and results get only the default handling.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IdleLivenessSession implements LivenessSession {

    @NotNull
    public final kotlinx.coroutines.flow.g state = kotlinx.coroutines.flow.f_2.a;

    @Override
    @Nullable
    public Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
        return LivenessSession.DefaultImpls.handleResult(this, livenessRepositoryResult, continuation);
    }

    @Override
    @NotNull
    public kotlinx.coroutines.flow.g getState() {
        return this.state;
    }

    @Override
    public boolean checkFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float factor) {
        // This always returns false through the default implementation, whatever the image,
        // rectangle or factor.
        return LivenessSession.DefaultImpls.checkFrame(this, imageProxy, rectF, factor);
    }
}
