/*
 * Converts Date values to and from strings for kotlinx serialization through one shared
 * SimpleDateFormat, reached via the INSTANCE singleton. Both directions lock the formatter,
 * because SimpleDateFormat keeps mutable parse state and is not thread-safe.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import decoding.Decoder;
import decoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import serialization.SchemaField;

public final class DateSerializer implements SchemaField<Date> {

    public static final DateSerializer INSTANCE = new DateSerializer();

    @NotNull
    @Override
    public Date deserialize(@NotNull Decoder decoder) {
        // Any input that fails to parse, including one without milliseconds, yields the current
        // time instead of an error. A bad date therefore cannot be told apart from now.
        final String isoDate = decoder.decodeString();
        try {
            Date result;
            synchronized (formatter) {
                result = formatter.parse(isoDate);
            }
            if (result != null) {
                return result;
            } else {
                return new Date();
            }
        } catch (Throwable error) {
            return new Date();
        }
    }

    /**
     * Output always has three fraction digits and a literal Z, so it parses back to the same
     * instant at millisecond precision.
     */
    public void writeDate(@NotNull Encoder encoder, @NotNull Date value) {
        final String text;
        synchronized (formatter) {
            text = formatter.format(value);
        }
        encoder.encodeString(text);
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Date value) {
        writeDate(encoder, value);
    }

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * 'Z' is matched as a literal, not parsed as a zone. The formatter's zone is UTC, so values
     * are read and written in UTC, and milliseconds must be present to parse.
     */
    @NotNull
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // This runs during class initialization, after the formatter field is set and before other
        // callers can use it. As a result, no value is formatted in the device's default zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


}
