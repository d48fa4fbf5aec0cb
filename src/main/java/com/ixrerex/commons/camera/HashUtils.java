package com.ixrerex.commons.camera;

public abstract class HashUtils {
    // Folds a boolean into a running hash using Boolean.hashCode values
    public static int hashBoolean(boolean value, int hash, int multiplier) {
        // Example: true, hash 0 and multiplier 31 give 1231 * 31 = 38161.
        return ((value ? 1231 : 1237) + hash) * multiplier;
    }
}
