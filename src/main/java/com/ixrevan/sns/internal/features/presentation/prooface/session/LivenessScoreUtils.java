/*
 * Reports whether upload progress equals exactly 1.0. Any smaller value, such as 0.999f, gives
 * false.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import org.jetbrains.annotations.NotNull;

public abstract class LivenessScoreUtils {
    public static final boolean isPerfectScore(@NotNull SegmentSender.SendResult.Progress progress) {
        return progress.getProgress() == 1.0f;
    }
}
