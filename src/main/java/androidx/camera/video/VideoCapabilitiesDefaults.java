package androidx.camera.video;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.camera.core.DynamicRange;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;

/**
 * Fixed answers for VideoCapabilities queries. No method reads its arguments, so results never
 * depend on size, quality or dynamic range.
 */
public final class VideoCapabilitiesDefaults {
    /**
     * @return always {@code false}.
     */
    public static boolean isStabilizationSupported(VideoCapabilities videoCapabilities) {
        return false;
    }

    /**
     * @return always {@link Quality#NONE}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static @NonNull Quality findNearestHigherSupportedQualityFor(
            VideoCapabilities videoCapabilities,
            @NonNull Size size,
            @NonNull DynamicRange range
    ) {
        // Quality.NONE rather than null, so callers always get a non-null value to compare
        // against.
        return Quality.NONE;
    }

    /**
     * @return always {@code null}; no encoder profiles are provided for a size.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static @Nullable VideoValidatedEncoderProfilesProxy findNearestHigherSupportedEncoderProfilesFor(
            VideoCapabilities videoCapabilities,
            @NonNull Size size,
            @NonNull DynamicRange dynamicRange
    ) {
        return null;
    }

    /**
     * @return always {@code null}; no encoder profiles are provided for a quality.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static @Nullable VideoValidatedEncoderProfilesProxy getProfiles(
            VideoCapabilities videoCapabilities,
            @NonNull Quality quality,
            @NonNull DynamicRange dynamicRange
    ) {
        return null;
    }
}
