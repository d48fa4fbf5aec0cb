/*
 * A LivenessSession that owns a state object seeded with LivenessInitialState.INSTANCE and exposes
 * it as type r1_2, not as the interface's g. Frame checks and result handling fall back to
 * LivenessSession.DefaultImpls. As a result, frames are always rejected, and results get only the
 * default handling, which leaves this state untouched.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.r1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatefulLivenessSession implements LivenessSession {

    @NotNull
    public final r1_2 state = kotlinx.coroutines.flow.i_2.a(LivenessInitialState.INSTANCE);

    @Override
    @Nullable
    public Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
        return LivenessSession.DefaultImpls.handleResult(this, livenessRepositoryResult, continuation);
    }

    @Override
    public boolean checkFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float factor) {
        return LivenessSession.DefaultImpls.checkFrame(this, imageProxy, rectF, factor);
    }

    /**
     * The covariant return type r1_2 narrows the interface's g, so callers holding this class get
     * the more specific type without a cast.
     */
    @Override
    @NotNull
    public r1_2 getState() {
        return this.state;
    }
}
