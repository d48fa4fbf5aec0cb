/*
 * Serializes FlowActionType as a plain string. Writing emits the value from getValue, and reading
 * hands the decoded string to FlowActionType.Companion.get. Both directions go through the
 * INSTANCE singleton and share one primitive STRING descriptor.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

import decoding.Decoder;
import decoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import org.jetbrains.annotations.NotNull;

import serialization.SchemaField;

public final class FlowActionTypeSerializer implements SchemaField<FlowActionType> {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    /**
     * The serial name is the class's full name, which keeps it distinct from other string
     * descriptors.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer", PrimitiveKind.STRING.INSTANCE);

    @NotNull
    public FlowActionType deserialize(@NotNull Decoder decoder) {
        // What an unrecognised string becomes is decided by Companion.get, not here; this method
        // adds no check of its own.
        return FlowActionType.Companion.get(decoder.decodeString());
    }

    public void writeFlowActionType(@NotNull Encoder encoder, @NotNull FlowActionType value) {
        encoder.encodeString(value.getValue());
    }

    public void serialize(@NotNull Encoder encoder, @NotNull FlowActionType value) {
        writeFlowActionType(encoder, value);
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

}
