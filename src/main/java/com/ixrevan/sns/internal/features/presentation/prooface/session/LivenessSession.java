/*
 * Common shape of liveness sessions: a state flow, a check for each frame, and a suspending
 * handler for repository results. DefaultImpls holds shared fallback bodies. Implementations call
 * them explicitly and pass themselves as the first argument.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LivenessSession {

    abstract class DefaultImpls {
        public static boolean checkFrame(@NotNull LivenessSession livenessSession, @NotNull ImageProxy imageProxy, @NotNull RectF rectF, float factor) {
            // The fallback rejects every frame and never looks at the image, the rectangle or the
            // factor.
            return false;
        }

        @Nullable
        public static Object handleResult(@NotNull LivenessSession livenessSession, @NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation) {
            // The fallback returns zh.p_2.a directly and uses neither the result nor the
            // continuation.
            return zh.p_2.a;
        }
    }

    @Nullable
    Object handleResult(@NotNull Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult, @NotNull Continuation continuation);

    @NotNull
    kotlinx.coroutines.flow.g getState();

    boolean checkFrame(@NotNull ImageProxy imageProxy, @NotNull RectF rectF, float factor);
}
