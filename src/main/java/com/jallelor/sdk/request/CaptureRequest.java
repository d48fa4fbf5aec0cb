/*
 * Carries the inputs for one capture: token, user id and app id strings, a LensFacing surface, a
 * CameraApi config, an optional Double threshold and CaptureOptions. The nested Builder takes the
 * three ids up front, setSurface, setOptions and setConfig fill the rest, and build passes all its
 * fields to the constructor of a new immutable CaptureRequest. The Builder has no threshold
 * setter, so a request made through it always has a null threshold. Every getter also steps static
 * counters shared by all instances of its class.
 */
package com.jallelor.sdk.request;

import androidx.annotation.NonNull;

import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.cameray.LensFacing;
import com.jallelor.sdk.options.CaptureOptions;

public final class CaptureRequest {
    // Opaque counters that drive the obfuscated control flow.
    private static int branchState;
    private static int branchSeed = 1;
    private final CameraApi config;
    private final String appId;
    private final CaptureOptions options;
    /**
     * Boxed so it can be null when no threshold was given; callers must check before unboxing.
     */
    private final Double threshold;
    private final String token;
    private final String userId;
    private final LensFacing surface;

    /**
     * Stores every argument as is, with no null checks; calling this constructor directly is the
     * only way to give a request a non-null threshold.
     */
    public CaptureRequest(String token, String userId, String appId, LensFacing surface, CameraApi config, Double threshold, CaptureOptions options) {
        this.token = token;
        this.userId = userId;
        this.appId = appId;
        this.surface = surface;
        this.config = config;
        this.threshold = threshold;
        this.options = options;
    }

    public final String getToken() {
        String str;
        int i = branchSeed + 39;
        int i2 = i % 128;
        branchState = i2;
        if (i % 2 != 0) {
            str = this.token;
            int i3 = 43 / 0;
        } else {
            str = this.token;
        }
        int i4 = i2 + 89;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final String getUserId() {
        int i = branchSeed;
        branchState = (i + 25) % 128;
        String str = this.userId;
        branchState = (i + 69) % 128;
        return str;
    }

    public final String getAppId() {
        int i = branchState + 87;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.appId;
    }

    public final LensFacing getSurface() {
        int i = branchSeed + 5;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.surface;
    }

    public final Double getThreshold() {
        int i = branchState;
        branchSeed = (i + 15) % 128;
        Double d = this.threshold;
        int i2 = i + 45;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 59 / 0;
        }
        return d;
    }

    public final CaptureOptions getOptions() {
        int i = branchState;
        branchSeed = (i + 5) % 128;
        CaptureOptions localCaptureOptions = this.options;
        branchSeed = (i + 119) % 128;
        return localCaptureOptions;
    }

    public final CameraApi getConfig() {
        int i = branchSeed + 27;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.config;
    }

    public final boolean hasConfig() {
        boolean result = true;
        int i = branchSeed;
        int i2 = (i + 83) % 128;
        branchState = i2;
        // A null config skips this block and reaches the false return below.
        if (this.config != null) {
            int i3 = i2 + 87;
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                result = false;
            }
            i2 += 89;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                int i4 = 31 / 0;
            }
            return result;
        }
        // Null-config path: only the counter is updated before returning false.
        branchState = (i + 35) % 128;
        return false;
    }

    @NonNull
    @Override
    public final String toString() {
        // Joins only token, userId and appId with " | ", e.g. "t", "u", "a" gives "t | u | a"; a
        // null field prints as "null", and surface, config, threshold and options are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(this.token);
        sb.append(" | ");
        sb.append(this.userId);
        sb.append(" | ");
        sb.append(this.appId);
        String stringBuilder = sb.toString();
        branchSeed = (branchState + 31) % 128;
        return stringBuilder;
    }

    /**
     * Mutable staging area for a CaptureRequest; setters return this so calls chain, and each
     * build call makes a new request from the current field values.
     */
    public static final class Builder {
        // Opaque counters that drive the obfuscated control flow.
        private static int branchState;
        private static int branchSeed = 1;
        private CaptureOptions options;
        private CameraApi config;
        private String appId;
        private LensFacing surface;
        private Double threshold;
        private String token;
        private String userId;

        /**
         * The three ids have no setters afterward; surface, config, options and threshold start as
         * null.
         */
        public Builder(String token, String userId, String appId) {
            this.token = token;
            this.userId = userId;
            this.appId = appId;
        }

        public final Builder setSurface(LensFacing surface) {
            int i = branchSeed + 67;
            branchState = i % 128;
            if (i % 2 != 0) {
                this.surface = surface;
                throw null;
            }
            this.surface = surface;
            return this;
        }

        public final CaptureRequest build() {
            // Arguments follow the constructor's order: token, userId, appId, surface, config,
            // threshold, options; threshold is still null because nothing in the Builder assigns
            // it.
            CaptureRequest captureRequest = new CaptureRequest(this.token, this.userId, this.appId, this.surface, this.config, this.threshold, this.options);
            int i = branchSeed + 41;
            branchState = i % 128;
            if (i % 2 != 0) {
                int i2 = 13 / 0;
            }
            return captureRequest;
        }

        /**
         * Replaces any earlier options; passing null clears them.
         */
        public final Builder setOptions(CaptureOptions options) {
            int i = branchState + 45;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                this.options = options;
                int i2 = 62 / 0;
            } else {
                this.options = options;
            }
            return this;
        }

        /**
         * Stored as the config field that getConfig and hasConfig on the built request read.
         */
        public final Builder setConfig(CameraApi baseConfig) {
            int i = branchState + 53;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                this.config = baseConfig;
                throw null;
            }
            this.config = baseConfig;
            return this;
        }
    }
}
