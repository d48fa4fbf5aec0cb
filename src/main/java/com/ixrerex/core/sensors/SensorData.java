/*
 * Holds one timestamped reading of three float values as an immutable, serializable value object.
 * Equality and hashing both cover all four fields and both treat the floats by their bit patterns,
 * so the two stay consistent with each other.
 */
package com.ixrerex.core.sensors;

import java.io.Serializable;

public final class SensorData implements Serializable {
    public final long timestamp;
    public final float sensorValue0;
    public final float sensorValue1;
    public final float sensorValue2;

    public SensorData(long timestamp, float sensorValue0, float sensorValue1, float sensorValue2) {
        this.timestamp = timestamp;
        this.sensorValue0 = sensorValue0;
        this.sensorValue1 = sensorValue1;
        this.sensorValue2 = sensorValue2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorData)) {
            return false;
        }
        SensorData sensorData = (SensorData) other;
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f,
        // which matches floatToIntBits in hashCode.
        return this.timestamp == sensorData.timestamp && Float.compare(this.sensorValue0, sensorData.sensorValue0) == 0 && Float.compare(this.sensorValue1, sensorData.sensorValue1) == 0 && Float.compare(this.sensorValue2, sensorData.sensorValue2) == 0;
    }

    @Override
    public int hashCode() {
        long timestamp = this.timestamp;
        // The shift binds before the XOR, folding the timestamp's high half into its low half;
        // each value is then mixed in with multiplier 31, so timestamp 1 with all values 0f gives
        // (1*31)*31*31 = 29791.
        int hash = ((int) (timestamp ^ timestamp >>> 32) * 31 + Float.floatToIntBits(this.sensorValue0)) * 31;
        hash = (hash + Float.floatToIntBits(this.sensorValue1)) * 31;
        return Float.floatToIntBits(this.sensorValue2) + hash;
    }

    @Override
    public String toString() {
        return "SensorData(timestamp=" + this.timestamp + ", sensorValue0=" + this.sensorValue0 + ", sensorValue1=" + this.sensorValue1 + ", sensorValue2=" + this.sensorValue2 + ')';
    }
}
