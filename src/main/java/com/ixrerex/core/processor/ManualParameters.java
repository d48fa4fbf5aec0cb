/*
 * Value holder for a single take-image flag, compared and hashed by that flag alone.
 */
package com.ixrerex.core.processor;

public final class ManualParameters implements ProcessorParameterInterface {

    public final boolean takeImage;

    public ManualParameters(boolean takeImage) {
        this.takeImage = takeImage;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ManualParameters)) return false;
        return this.takeImage == ((ManualParameters) other).takeImage;
    }

    public final int hashCode() {
        // These are the same values Boolean.hashCode uses, which keeps hashCode consistent with
        // equals.
        return this.takeImage ? 1231 : 1237;
    }

    public final String toString() {
        return "ManualParameters(takeImage=" + this.takeImage + ')';
    }
}
