/*
 * Finds at most one face in a bitmap with the platform android.media.FaceDetector and turns it
 * into a FaceFeature made of a size score and a square box around the eye midpoint. Each result
 * passes through a FaceFeatureSmoother owned by the instance, so successive calls are smoothed
 * together, and the platform detector is kept until the bitmap size changes.
 */
package com.jallelor.sdk.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.logging.IPLog;

import filter.FilterResultListener;

/**
 * An implementation of a face detector which is based on the standard Android {@link android.media.FaceDetector}.
 */
public class AndroidFaceDetector implements FaceDetector {

    // Counters driving the obfuscated control flow.
    private static int lastResult = 1;
    private static final String logTag = "👱 do";
    private static int stateFlag;
    /**
     * Platform detector cached between calls, together with the width and height it was built for.
     */
    private android.media.FaceDetector detector;
    private int detectorWidth;
    private int detectorHeight;
    /**
     * Smoothing state kept per instance; each path that finds no usable face resets it, so a later
     * detection does not blend with a face seen before the gap.
     */
    private final FaceFeatureSmoother featureSmoother = new FaceFeatureSmoother();

    static {
        int i = 1 & 65;
        int i2 = (~i & (1 | 65)) - ~-(-(i << 1)) - 1;
        stateFlag = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * @param bitmap The bitmap containing the face to be detected.
     * @return Face features, or null if the face could not be detected.
     */
    @Nullable
    public final FaceFeature detect(Bitmap bitmap) {
        int i = lastResult;
        int i2 = (i | 71) << 1;
        int i3 = -((~i & 71) | (i & ~71));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateFlag = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        // Created on first use with that bitmap's size and a limit of one face; later bitmaps
        // reuse it while their size matches, otherwise it is created again for the new size.
        if (this.detector == null || this.detectorWidth != bitmap.getWidth() || this.detectorHeight != bitmap.getHeight()) {
            this.detector = new android.media.FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
            this.detectorWidth = bitmap.getWidth();
            this.detectorHeight = bitmap.getHeight();
            int i5 = stateFlag + 95;
            lastResult = i5 % 128;
            int i6 = i5 % 2;
        }
        // Room for a single result, matching the one-face limit given to the detector; a null slot
        // after findFaces means no face was found.
        android.media.FaceDetector.Face[] faceArr = new android.media.FaceDetector.Face[1];
        // The platform detector works on RGB_565 bitmaps, so an immutable copy in that format is
        // searched rather than the caller's bitmap.
        Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, false);
        this.detector.findFaces(copy, faceArr);
        if (faceArr[0] == null) {
            int i7 = lastResult;
            int i8 = i7 & 19;
            int i9 = (i7 | 19) & (~i8);
            int i10 = -(-(i8 << 1));
            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
            stateFlag = i11 % 128;
            int i12 = i11 % 2;
            this.featureSmoother.resetFilters();
            int i13 = lastResult + 125;
            stateFlag = i13 % 128;
            int i14 = i13 % 2;
            return null;
        }
        // An eye distance at or below one millionth is handled the same way as no face at all.
        if (faceArr[0].eyesDistance() <= 9.999999974752427E-7d) {
            int i15 = stateFlag;
            int i16 = (i15 & 53) + (i15 | 53);
            lastResult = i16 % 128;
            int i17 = i16 % 2;
            this.featureSmoother.resetFilters();
            int i18 = stateFlag + 87;
            lastResult = i18 % 128;
            int i19 = i18 % 2;
            return null;
        }
        int normalisationFactor = FilterResultListener.normalisationFactor(bitmap.getWidth(), bitmap.getHeight());
        // The score is the eye distance divided by a factor derived from the bitmap size, times
        // 2.4; for example an eye distance of 50 with a factor of 100 gives 0.5 × 2.4 = 1.2.
        double eyesDistance = (faceArr[0].eyesDistance() / normalisationFactor) * 2.4d;
        // The eye distance is positive by this point, so a negative score can only come from a
        // negative factor; the sizes are logged and the smoother reset.
        if (eyesDistance < 0.0d) {
            StringBuilder message = android.support.v4.media.a_2.j("Negative face size (normalisationFactor=", normalisationFactor, ", bitmap size[");
            message.append(bitmap.getWidth());
            message.append(",");
            message.append(bitmap.getHeight());
            message.append("])");
            IPLog.warn(logTag, message.toString());
            this.featureSmoother.resetFilters();
            int i20 = lastResult;
            int i21 = (i20 & ~3) | (~i20 & 3);
            int i22 = (i20 & 3) << 1;
            int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
            stateFlag = i23 % 128;
            if (i23 % 2 == 0) {
                return null;
            }
            throw null;
        }
        float eyesDistance2 = (float) (faceArr[0].eyesDistance() * 2.4d);
        PointF pointF = new PointF();
        faceArr[0].getMidPoint(pointF);
        // Square box with a side of 2.4 times the eye distance, centred on the eye midpoint; an
        // eye distance of 40 at midpoint (100, 120) gives a side of 96 and bounds (52, 72, 148,
        // 168).
        RectF rectF = new RectF(pointF.x - (eyesDistance2 / 2.0f), pointF.y - (eyesDistance2 / 2.0f), pointF.x + (eyesDistance2 / 2.0f), pointF.y + (eyesDistance2 / 2.0f));
        FaceFeature smooth = this.featureSmoother.smooth(new FaceFeature(eyesDistance, rectF));
        int i24 = stateFlag + 54;
        int i25 = ~i24 + (i24 << 1);
        lastResult = i25 % 128;
        int i26 = i25 % 2;
        return smooth;
    }
}
