/*
 * Keeps two filters, one for the score and one for the bounding box, and feeds each new
 * FaceFeature into them, returning a fresh FaceFeature built from the filtered values. Filter
 * state carries over between calls to smooth until resetFilters clears both filters.
 */
package com.jallelor.sdk.face;

import androidx.annotation.Keep;

import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.utils.DecayFilter;
import com.jallelor.sdk.utils.ScaledRect;

/**
 * This class takes successive frames of face features, performs smoothing to reduce noisiness in time series and presents the smoothed values.
 */
@Keep
public class FaceFeatureSmoother {

    // Counters driving the obfuscated control flow.
    private static int lastResult = 1;
    private static int stateFlag;
    /**
     * Filter for the score, updated on every call to smooth.
     */
    private final DecayFilter distanceSmoother = new DecayFilter(0.2);
    /**
     * Filter for the bounding box, updated only by frames that carry bounds.
     */
    private final ScaledRect rectSmoother = new ScaledRect(0.2);

    /**
     * Resets the feature smoothing filters.
     */
    public final void resetFilters() {
        int i = stateFlag;
        int i2 = i & 97;
        int i3 = -(-((i ^ 97) | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        lastResult = i4 % 128;
        int i5 = i4 % 2;
        // Both filters are cleared together so that score and box restart from the same frame.
        this.distanceSmoother.reset();
        this.rectSmoother.resetAll();
        int i6 = stateFlag;
        int i7 = i6 & 27;
        int i8 = ((i6 ^ 27) | i7) + i7;
        lastResult = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 48 / 0;
        }
    }

    /**
     * Perform smoothing on a frame's features.
     *
     * @param faceFeature non-smoothed features
     * @return smoothed features
     */
    public final FaceFeature smooth(FaceFeature faceFeature) {
        int i = lastResult;
        int i2 = i & 5;
        int i3 = ((i ^ 5) | i2) << 1;
        int i4 = -((i | 5) & (~i2));
        int i5 = (i3 & i4) + (i4 | i3);
        stateFlag = i5 % 128;
        int i6 = i5 % 2;
        faceFeature.getBounds();
        // The score is filtered even when the bounds are null.
        this.distanceSmoother.smooth(faceFeature.getScore());
        // With null bounds the box filter keeps its previous state, so the returned box reflects
        // earlier frames.
        if (faceFeature.getBounds() != null) {
            int i7 = lastResult;
            int i8 = i7 & 99;
            int i9 = ((i7 ^ 99) | i8) << 1;
            int i10 = -(((i7 | 99) & (~i8)));
            int i11 = ((i10 | i9) << 1) - (i9 ^ i10);
            stateFlag = i11 % 128;
            if (i11 % 2 != 0) {
                this.rectSmoother.setFromRect(faceFeature.getBounds());
                int i12 = 88 / 0;
            } else {
                this.rectSmoother.setFromRect(faceFeature.getBounds());
            }
        }
        // The result is built from the filters' current values rather than from the input
        // feature's own fields.
        FaceFeature faceFeature2 = new FaceFeature(this.distanceSmoother.getValue().doubleValue(), this.rectSmoother.toRectF());
        faceFeature2.getBounds();
        int i13 = lastResult;
        int i14 = i13 & 29;
        int i15 = (i13 ^ 29) | i14;
        int i16 = (i14 & i15) + (i15 | i14);
        stateFlag = i16 % 128;
        int i17 = i16 % 2;
        return faceFeature2;
    }
}
