/*
 * Supplies fallback answers to VendorExtender queries as static methods that take the extender as
 * their first argument. Every method except n returns a fixed value (null, an empty collection, a
 * zero-length array or false), or does nothing in the case of init. None of them reads the
 * extender or its other arguments. Only n calls back into the extender, and only after its version
 * checks.
 */
package androidx.camera.extensions.internal;

import android.content.Context;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.SessionProcessor;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default results for {@link VendorExtender} queries.
 */
public final class VendorExtenderDefaults {
    /**
     * A null result means no session processor is supplied, so callers must handle null.
     */
    @Nullable
    public static SessionProcessor createSessionProcessor(VendorExtender vendorExtender, @NonNull Context context) {
        return null;
    }

    /**
     * The size is not consulted; the latency range is null for every size, including a null size.
     */
    @Nullable
    public static Range getEstimatedCaptureLatencyRange(VendorExtender vendorExtender, @Nullable Size size) {
        return null;
    }

    /**
     * Collections.EMPTY_LIST is one shared immutable list, so a caller that adds to it gets
     * UnsupportedOperationException.
     */
    @NonNull
    public static List c(VendorExtender vendorExtender) {
        return Collections.EMPTY_LIST;
    }

    @NonNull
    public static List d(VendorExtender vendorExtender) {
        return Collections.EMPTY_LIST;
    }

    @NonNull
    public static Map getSupportedPostviewResolutions(VendorExtender vendorExtender, @NonNull Size size) {
        // The same shared immutable Collections.EMPTY_MAP is returned for every size.
        return Collections.EMPTY_MAP;
    }

    @NonNull
    public static List f(VendorExtender vendorExtender) {
        return Collections.EMPTY_LIST;
    }

    @NonNull
    public static Size[] getSupportedYuvAnalysisResolutions(VendorExtender vendorExtender) {
        // A new zero-length array is allocated on each call rather than shared.
        return new Size[0];
    }

    public static void init(VendorExtender vendorExtender, @NonNull CameraInfo cameraInfo) {
    }

    public static boolean i(VendorExtender vendorExtender) {
        return false;
    }

    public static boolean j(VendorExtender vendorExtender) {
        return false;
    }

    public static boolean isExtensionAvailable(VendorExtender vendorExtender, @NonNull String cameraId, @NonNull Map captureRequestParameters) {
        return false;
    }

    public static boolean l(VendorExtender vendorExtender) {
        return false;
    }

    public static boolean m(VendorExtender vendorExtender) {
        return false;
    }

    // The extender's capture result keys are only consulted when neither version check against 1.2 passes.
    public static boolean n(VendorExtender vendorExtender) {
        Version version = Version.VERSION_1_2;
        if (ClientVersion.isMaximumCompatibleVersion(version) || ExtensionVersion.isMaximumCompatibleVersion(version)) {
            return false;
        }
        // One or more capture result keys gives true, and an empty key list gives false.
        return !vendorExtender.getSupportedCaptureResultKeys().isEmpty();
    }
}
