/*
 * Supplies flag values from a fixed set of typed readers and offers helpers for writing and
 * reading Bundle values. Each static reader holds a distinct type code from 1 to 16, and readValue
 * switches on that code to pull one value from an underlying provider; CachedFlag.resolve calls it
 * through ValueSource and catches the IllegalStateException and SecurityException it may throw.
 * putValue and getValue work independently of the readers, storing a typed value under the key
 * "value" and reading a named field with type checking.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.gms.internal.measurement.ed_2;
import com.google.android.gms.internal.measurement.fd_2;
import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.ob_2;
import com.google.android.gms.internal.measurement.pb_2;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.internal.measurement.yc_2;
import com.google.android.gms.internal.measurement.zc_2;

import java.util.List;

public final class ValueReader implements ValueSource {
    public static final ValueReader booleanType;
    public static final ValueReader countType;
    public static final ValueReader durationType;
    public static final ValueReader eventNameType;
    public static final ValueReader eventType;
    public static final ValueReader intType;
    public static final ValueReader longType;
    public static final ValueReader parameterType;
    public static final ValueReader sessionType;
    public static final ValueReader sizeType;
    public static final ValueReader valueType;
    /**
     * Selects the branch taken in readValue; codes outside 1 to 15 all use the default branch.
     */
    public final int type;

    public static final ValueReader appIdType;
    public static final ValueReader originType;
    public static final ValueReader timestampType;
    public static final ValueReader userIdType;
    public static final ValueReader nameType;

    static {
        booleanType = new ValueReader(1);
        eventNameType = new ValueReader(2);
        appIdType = new ValueReader(3);
        originType = new ValueReader(4);
        timestampType = new ValueReader(5);
        userIdType = new ValueReader(6);
        countType = new ValueReader(7);
        sessionType = new ValueReader(8);
        eventType = new ValueReader(9);
        valueType = new ValueReader(10);
        durationType = new ValueReader(11);
        sizeType = new ValueReader(12);
        parameterType = new ValueReader(13);

        nameType = new ValueReader(14);
        intType = new ValueReader(15);
        // Code 16 has no case of its own, so longType is served by the default branch of
        // readValue.
        longType = new ValueReader(16);
    }

    public ValueReader(int type) {
        this.type = type;
    }

    /**
     * A Double is stored as double and a Long as long; anything else, such as an Integer 5, is
     * stored as its string form "5".
     */
    public static void putValue(@NonNull Bundle bundle, @NonNull Object value) {

        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static <I> I getValue(
            @NonNull Bundle bundle, String fieldName, Class<I> type, I defaultValue) {

        // A missing key and a key mapped to null both yield defaultValue.
        Object rawValue = bundle.get(fieldName);

        if (rawValue == null) {
            return defaultValue;
        } else if (!type.isAssignableFrom(rawValue.getClass())) {
            // isAssignableFrom accepts subclasses, so asking for Number.class returns a stored
            // Long, while asking for String.class throws with both type names in the message.
            throw new IllegalStateException(
                "Invalid conditional user property field type. '"
                        + fieldName
                        + "' expected ["
                        + type.getCanonicalName()
                        + "] but was ["
                        + rawValue.getClass().getCanonicalName()
                        + "]");
        }

        return (I) rawValue;
    }

    @Override
    public Object readValue() {
        switch(this.type) {
            case 1 : {
                // The provider's boolean result is boxed into a new Boolean.
                return new Boolean(((pb_2) ob_2.b.a.get()).zza());
            }
            case 2 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().zzl();
            }
            case 3 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().h();
            }
            case 4 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().Z();
            }
            case 5 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().o();
            }
            case 6 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().c();
            }
            case 7 : {
                List flags = FlagRegistry.flags;
                // The provider value is narrowed with an int cast and returned as an Integer, the
                // same as for code 11.
                return Integer.valueOf((int) ta_2.b.get().a());
            }
            case 8 : {
                List flags = FlagRegistry.flags;
                // Code 8 reads from a separate provider rather than the one shared by codes 2 to
                // 7, 9 to 12 and the default branch.
                return dc_2.b.get().zzb();
            }
            case 9 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().Q();
            }
            case 10 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().zzY();
            }
            case 11 : {
                List flags = FlagRegistry.flags;
                return Integer.valueOf((int) ta_2.b.get().V());
            }
            case 12 : {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().t();
            }
            case 13 : {
                List flags = FlagRegistry.flags;
                return ((fd_2) ed_2.b.a.get()).zzb();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                return ((zc_2) yc_2.b.a.get()).zza();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                return gc_2.b.get().zzf();
            }
            // Reached for code 16 and any other unlisted code.
            default: {
                List flags = FlagRegistry.flags;
                return ta_2.b.get().zza();
            }
        }
    }
}
