/*
 * Holds one detected face as an immutable pair of a double score and a RectF bounds, both set once
 * in the constructor and read back through getters; toString renders them as "Face[score] "
 * followed by the rectangle's own text.
 */
package com.jallelor.sdk.face.model;

import android.graphics.RectF;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class FaceFeature {
    // Opaque counters that drive the obfuscated control flow.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Stored as passed in, and getBounds returns this same RectF object, so a caller that changes
     * it changes the rectangle seen here.
     */
    private final RectF bounds;
    private final double score;

    public FaceFeature(double score, RectF bounds) {
        this.score = score;
        this.bounds = bounds;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Face[");
        stringBuilder.append(this.score);
        stringBuilder.append("] ");
        // Calls toString on bounds directly, so a FaceFeature built with null bounds throws
        // NullPointerException here.
        stringBuilder.append(this.bounds.toString());
        String stringBuilder2 = stringBuilder.toString();
        // Only the static counter is updated; the returned text does not depend on it.
        branchState = (branchSeed + 3) % 128;
        return stringBuilder2;
    }

    public final double getScore() {
        int i = branchSeed + 31;
        int i2 = i % 128;
        branchState = i2;
        double d = this.score;
        branchSeed = (i2 + 57) % 128;
        return d;
    }

    public final RectF getBounds() {
        int i = (branchState + 113) % 128;
        branchSeed = i;
        RectF rectF = this.bounds;
        branchState = (i + 55) % 128;
        return rectF;
    }
}
