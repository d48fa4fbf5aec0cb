/*
 * Gathers the latest sensor, lens and colour-correction values from each completed capture of a
 * camera session and hands out snapshots of them. onCaptureCompleted overwrites a field only when
 * the result carries that key. A value therefore stays from an older frame until a newer one
 * reports it. toSnapshot reads the fields, builds new colour objects through CaptureResultCopies
 * and returns a CaptureParams.
 */
package ixrerex.camerax;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;

public final class CaptureResultCollector extends CameraCaptureSession.CaptureCallback {

    /**
     * Sensor sensitivity from the latest result that reported one; it is zero until then, as are
     * exposureTime, aperture and focusDistance.
     */
    public int iso;

    /**
     * Exposure time in nanoseconds, as SENSOR_EXPOSURE_TIME reports it.
     */
    public long exposureTime;

    public float aperture;

    public float focusDistance;

    /**
     * Both colour fields stay null until a result reports them, and toSnapshot then passes null
     * through.
     */
    public ColorSpaceTransform colorTransform;

    public RggbChannelVector colorGains;

    /**
     * It is used until a result reports a mode.
     */
    public int afMode  = CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE;


    public final CaptureParams toSnapshot() {
        int iso = this.iso;
        long exposureTime = this.exposureTime;
        float aperture = this.aperture;
        int afMode = this.afMode;
        float focusDistance = this.focusDistance;
        ColorSpaceTransform colorTransform = this.colorTransform;
        ColorSpaceTransform colorTransformCopy = colorTransform != null ? CaptureResultCopies.copyColorTransform(colorTransform) : null;
        RggbChannelVector colorGains = this.colorGains;
        RggbChannelVector colorGainsCopy = colorGains != null ? CaptureResultCopies.copyColorGains(colorGains) : null;
        // The constructor takes exposure time before iso, the reverse of the field order above.
        return new CaptureParams(exposureTime, iso, aperture, afMode, focusDistance, colorTransformCopy, colorGainsCopy);
    }


    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The superclass call runs first; the fields are then updated from this result.
        super.onCaptureCompleted(session, request, result);
        Integer sensitivity = (Integer) result.get(TotalCaptureResult.SENSOR_SENSITIVITY);
        if (sensitivity != null) {
            this.iso = sensitivity.intValue();
        }

        Long exposure = (Long) result.get(TotalCaptureResult.SENSOR_EXPOSURE_TIME);
        if (exposure != null) {
            this.exposureTime = exposure.longValue();
        }

        Float lensAperture = (Float) result.get(TotalCaptureResult.LENS_APERTURE);
        if (lensAperture != null) {
            this.aperture = lensAperture.floatValue();
        }

        Integer autoFocusMode = (Integer) result.get(TotalCaptureResult.CONTROL_AF_MODE);
        if (autoFocusMode != null) {
            this.afMode = autoFocusMode.intValue();
        }

        Float lensFocusDistance = (Float) result.get(CaptureResult.LENS_FOCUS_DISTANCE);
        if (lensFocusDistance != null) {
            this.focusDistance = lensFocusDistance.floatValue();
        }

        ColorSpaceTransform transform = (ColorSpaceTransform) result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
        if (transform != null) {
            this.colorTransform = transform;
        }

        RggbChannelVector gains = (RggbChannelVector) result.get(CaptureResult.COLOR_CORRECTION_GAINS);
        if (gains != null) {
            this.colorGains = gains;
        }

    }
}
